// Stand-in for SVGAPlayer's SVGAParser (not served): there is no SVGA renderer here, so every
// decode reports onError on the main thread.
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.net.URL;

public class SVGAParser {

    public SVGAParser(Context context) {
    }

    public void decodeFromURL(URL url, final ParseCompletion callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onError();
            }
        });
    }

    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }
}
