/*
 * Clips the image to a rectangle with a separately sized curve at each corner. setRadius takes dp
 * and stores pixels, onLayout caches the view size, and onDraw builds the clip path from both.
 * When the radii do not fit the view, the image is drawn unclipped. setRadius does not request a
 * redraw, so new radii appear on the next draw.
 */
package com.ixravex.baseui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.blankj.utilcode.util.SizeUtils;

public class CornerImageView extends AppCompatImageView {
    private int leftTopRadius = 0;
    private int rightTopRadius = 0;
    private int rightBottomRadius = 0;
    private int leftBottomRadius = 0;
    /**
     * Set in onLayout. Before the first layout both are 0, so onDraw never clips.
     */
    private int width;
    private int height;

    public CornerImageView(Context context) {
        super(context);
    }

    public CornerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        width = getWidth();
        height = getHeight();
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        // Skips clipping when opposite corners would overlap. For example, width 100 with left
        // radii 40 and 30 and right radii 70 and 20 gives 40+70=110 > 100. Height uses <=, so a
        // height exactly equal to its sum also skips.
        if (width < Math.max(leftTopRadius, leftBottomRadius) + Math.max(rightTopRadius, rightBottomRadius) ||
                height <= Math.max(leftTopRadius, rightTopRadius) + Math.max(leftBottomRadius, rightBottomRadius)) {
        } else {
            Path path = new Path();
            path.moveTo(leftTopRadius, 0);
            path.lineTo(width - rightTopRadius, 0);
            // Each corner is a quadratic curve with the view's corner as control point, which
            // approximates a circular arc but is not exact.
            path.quadTo(width, 0, width, rightTopRadius);
            path.lineTo(width, height - rightBottomRadius);
            path.quadTo(width, height, width - rightBottomRadius, height);
            path.lineTo(leftBottomRadius, height);
            path.quadTo(0, height, 0, height - leftBottomRadius);
            path.lineTo(0, leftTopRadius);
            path.quadTo(0, 0, leftTopRadius, 0);
            canvas.clipPath(path);
        }
        super.onDraw(canvas);
    }

    /**
     * 统一设置圆角 传入的为dp值
     */
    public void setRadius(int radius) {
        // Converted here, so every radius field holds pixels.
        radius = SizeUtils.dp2px(radius);
        this.leftTopRadius = radius;
        this.rightTopRadius = radius;
        this.rightBottomRadius = radius;
        this.leftBottomRadius = radius;
    }

    /**
     * 分开设置圆角 传入的为dp值
     */
    public void setRadius(int leftTopRadius, int rightTopRadius, int rightBottomRadius, int leftBottomRadius) {
        this.leftTopRadius = SizeUtils.dp2px(leftTopRadius);
        this.rightTopRadius = SizeUtils.dp2px(rightTopRadius);
        this.rightBottomRadius = SizeUtils.dp2px(rightBottomRadius);
        this.leftBottomRadius = SizeUtils.dp2px(leftBottomRadius);
    }
}
