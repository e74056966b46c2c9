// Stand-in for Umeng U-Share (not served): only the members this app calls; nothing is shared or signed in.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class UMImage {
    private final Object source;
    private UMImage thumb;

    public UMImage(Context context, String url) {
        source = url;
    }

    public UMImage(Context context, Bitmap bitmap) {
        source = bitmap;
    }

    public UMImage(Context context, int resId) {
        source = resId;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }
}
