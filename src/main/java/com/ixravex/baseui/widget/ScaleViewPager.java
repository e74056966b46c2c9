package com.ixravex.baseui.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * ViewPager whose side pages shrink as they move away from the centre. Side pages show only when
 * the pager has left and right padding and clipToPadding is off.
 */
public class ScaleViewPager extends ViewPager {

    private float minScale = 1f;

    public ScaleViewPager(Context context) {
        super(context);
    }

    public ScaleViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * How far neighbouring pages overlap, in pixels; a negative value leaves a gap of that size.
     */
    public void setCoverWidth(int coverWidth) {
        setPageMargin(-coverWidth);
    }

    /**
     * Scale of a page one full page away from the centre; e.g. 0.8 shows the neighbours at 80%.
     */
    public void setMinScale(float minScale) {
        this.minScale = minScale;
        setPageTransformer(false, this::transformPage);
    }

    private void transformPage(View page, float position) {
        // ViewPager measures the position from the left edge including the padding, so the page
        // centred between the paddings is shifted back to 0.
        int clientWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        if (clientWidth > 0) {
            position -= (float) getPaddingLeft() / clientWidth;
        }
        float distance = Math.min(Math.abs(position), 1f);
        float scale = 1f - distance * (1f - minScale);
        page.setScaleX(scale);
        page.setScaleY(scale);
    }
}
