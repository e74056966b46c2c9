// Stand-in for PictureSelector 2.x (served only as AndroidX): only the members this app calls; picking uses the device's own picker.
package com.luck.picture.lib.widget.longimage;

import android.graphics.PointF;

/** The initial scale, centre and orientation; the stand-in view always starts fitted. */
public class ImageViewState {
    public ImageViewState(float scale, PointF center, int orientation) {
    }
}
