// Stand-in for SVGAPlayer's SVGAImageView (not served): a plain ImageView; with no renderer,
// startAnimation draws nothing.
package com.opensource.svgaplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SVGAImageView extends ImageView {
    private SVGACallback callback;
    private SVGAVideoEntity videoItem;

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCallback(SVGACallback callback) {
        this.callback = callback;
    }

    public void setVideoItem(SVGAVideoEntity videoItem) {
        this.videoItem = videoItem;
    }

    /**
     * Never calls the callback, so onFinished never comes; SVGAImageView calls it when playback
     * ends.
     */
    public void startAnimation() {
    }
}
