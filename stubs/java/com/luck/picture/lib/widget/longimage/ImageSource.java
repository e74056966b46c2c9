// Stand-in for PictureSelector 2.x (served only as AndroidX): only the members this app calls; picking uses the device's own picker.
package com.luck.picture.lib.widget.longimage;

import android.graphics.Bitmap;

public final class ImageSource {
    final Bitmap bitmap;

    private ImageSource(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public static ImageSource cachedBitmap(Bitmap bitmap) {
        return new ImageSource(bitmap);
    }
}
