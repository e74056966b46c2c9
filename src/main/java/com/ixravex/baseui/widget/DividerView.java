/*
 * Draws one dashed line through the middle of the view, either horizontal or vertical. The
 * constructor reads gap, dash length, thickness, color and orientation from XML attributes, with
 * defaults of 5, 5 and 3 px and black, and sets them on one Paint that onDraw reuses.
 */
package com.ixravex.baseui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.ixravex.baseui.R;

//分割线
public class DividerView extends View {
    private Paint mPaint;
    /**
     * Values of the divider_orientation attribute; onDraw draws vertically for any value other
     * than 0.
     */
    private static final int ORIENTATION_HORIZONTAL = 0x00;
    private static final int ORIENTATION_VERTICAL = 0x01;
    private int orientation;

    public DividerView(Context context) {
        // Passes null attributes, so every default applies.
        this(context, null);
    }

    public DividerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        //默认间距大小
        int dashGap;
        //默认长度
        int dashLength;
        //默认宽度
        int dashThickness;
        //默认颜色
        int lineColor;

        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.DividerView,
                0, 0);

        try {
            //获取属性设置值
            dashGap = a.getDimensionPixelSize(R.styleable.DividerView_dashGap, 5);
            dashLength = a.getDimensionPixelSize(R.styleable.DividerView_dashLength, 5);
            dashThickness = a.getDimensionPixelSize(R.styleable.DividerView_dashThickness, 3);
            lineColor = a.getColor(R.styleable.DividerView_divider_line_color, Color.BLACK);
            orientation = a.getInt(R.styleable.DividerView_divider_orientation, ORIENTATION_HORIZONTAL);
        } finally {
            // Recycled in finally so the TypedArray goes back to its pool even if reading an
            // attribute throws.
            a.recycle();
        }

        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(lineColor);
        mPaint.setStyle(Paint.Style.STROKE);
        // The dash effect below alternates length on and gap off along this stroke; the defaults
        // give 5 px of line, then 5 px of space.
        mPaint.setStrokeWidth(dashThickness);
        //设置画笔类型 决定了画出的虚线样子
        //画笔形状 间隔比较均匀 大小一致
        /**
         * PathDashPathEffect
         * ComposePathEffect
         * CornerPathEffect
         * DashPathEffect
         * DiscretePathEffect
         * SumPathEffect
         * **/
        mPaint.setPathEffect(new DashPathEffect(new float[]{dashLength, dashGap}, 0));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (orientation == ORIENTATION_HORIZONTAL) {
            // The line runs through the center, so a thick stroke is not cut at the edge as long
            // as the view is at least dashThickness tall.
            float center = 0.5f * getHeight();
            canvas.drawLine(0, center, getWidth(), center, mPaint);
        } else {
            float center = 0.5f * getWidth();
            canvas.drawLine(center, 0, center, getHeight(), mPaint);
        }

    }
}
