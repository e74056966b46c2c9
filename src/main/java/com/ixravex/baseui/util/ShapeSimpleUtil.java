/*
 * Restyles a view's existing GradientDrawable background in place. It sets the fill color and
 * corner radius, and the second method also sets a stroke.
 */
package com.ixravex.baseui.util;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

public class ShapeSimpleUtil {

    public static void setShapeCorner2Color(View view, int color, float cornerRadius) {
        if (view == null) return;
        // mutate() gives this view its own drawable state, so other views sharing the background
        // resource keep their look. The cast throws if the background is not a GradientDrawable.
        GradientDrawable gradientDrawable = (GradientDrawable) view.getBackground().mutate();
        gradientDrawable.setColor(color);
        gradientDrawable.setCornerRadius(cornerRadius);
    }


    public static void setShapeCorner2Color2Stroke(View view, int colorFill, float cornerRadius,
                                                   int colorStroke, int stroke) {
        if (view == null) return;
        GradientDrawable gradientDrawable = (GradientDrawable) view.getBackground().mutate();
        gradientDrawable.setColor(colorFill);
        gradientDrawable.setCornerRadius(cornerRadius);
        // setStroke takes the width first and the color second, the reverse of this method's
        // parameter order.
        gradientDrawable.setStroke(stroke, colorStroke);
    }
}
