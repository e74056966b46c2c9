/*
 * An image view that takes its width from the measure spec and picks a height that keeps the
 * drawable's aspect ratio; it measures normally when there is no drawable.
 */
package com.ixravex.qiandian.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.View;

public class ResizableImageView extends AppCompatImageView {

    public ResizableImageView(Context context) {
        super(context);
    }

    public ResizableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable d = getDrawable();
        if (d != null) {
            int width = View.MeasureSpec.getSize(widthMeasureSpec);
            // The height is rounded up. For example, width 1080 with a 400x300 drawable gives
            // ceil(1080*300/400) = 810. The spec's mode is not read.
            int height = (int) Math.ceil((float) width * (float) d.getIntrinsicHeight() / (float) d.getIntrinsicWidth());
            setMeasuredDimension(width, height);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
