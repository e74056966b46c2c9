/*
 * Wrapping row layout. onMeasure walks visible children, measures each with margins, and starts a
 * new row when the next one would pass the available width, summing row heights; onLayout repeats
 * the same walk and rule to place children, so positions agree with the measured size. The
 * layout-params overrides make every child carry MarginLayoutParams, which both passes cast to.
 */
package com.ixravex.baseui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children out left to right and starts a new row when the next child no longer fits.
 * Each row is as tall as its tallest child; child margins are honoured.
 */
public class FlowLayout extends ViewGroup {

    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Available line width is the spec size minus horizontal padding.
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // With no width limit everything stays on one row.
        int maxLineWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();

        int width = 0;
        int height = 0;
        int lineWidth = 0;
        int lineHeight = 0;
        // width is the widest finished row, height the sum of finished row heights, and lineWidth
        // and lineHeight track the open row.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // GONE children take no space and are skipped in both passes.
            if (child.getVisibility() == GONE) continue;
            // Each child is measured against the full parent spec, with no width already used
            // counted.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            if (lineWidth > 0 && lineWidth + childWidth > maxLineWidth) {
                width = Math.max(width, lineWidth);
                height += lineHeight;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
        }
        // The last row is never closed inside the loop, so it is added here; with no visible
        // children both stay 0 and only padding is measured.
        width = Math.max(width, lineWidth);
        height += lineHeight;

        // resolveSize keeps the result within the parent's limits, taking the spec size for
        // EXACTLY and the smaller of content and spec for AT_MOST.
        setMeasuredDimension(
                resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        // Right edge in this view's own coordinates, since children are laid out relative to the
        // parent's left and top.
        int right = r - l - getPaddingRight();
        int x = left;
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // Same wrapping rule as onMeasure, so the rows match the measured height.
            if (x > left && x + childWidth > right) {
                x = left;
                y += lineHeight;
                lineHeight = 0;
            }
            // Margins offset the child inside its slot; the slot itself advances by the child's
            // width plus both margins.
            int cl = x + lp.leftMargin;
            int ct = y + lp.topMargin;
            child.layout(cl, ct, cl + child.getMeasuredWidth(), ct + child.getMeasuredHeight());
            x += childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        // Default and converted params are MarginLayoutParams, so the casts in onMeasure and
        // onLayout never fail.
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Reads layout_margin attributes from XML for children inflated into this layout.
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        // Params of another type are rejected, so addView converts them through
        // generateLayoutParams.
        return p instanceof MarginLayoutParams;
    }
}
