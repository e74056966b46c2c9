/*
 * Draws a pull-up footer for SmoothRefreshLayout: one centered gray text line inside a
 * RelativeLayout, 40dp tall. Only two callbacks change the text. onRefreshPrepare shows a pull-up
 * prompt followed by typeName, and onRefreshBegin shows a fixed success message; the other
 * callbacks leave the text as it is. Call setTypeName before the prompt appears, or string
 * concatenation shows "null".
 */
package com.ixravex.qiandian.ui.consume;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import me.dkzwm.widget.srl.SmoothRefreshLayout;
import me.dkzwm.widget.srl.extra.IRefreshView;
import me.dkzwm.widget.srl.indicator.IIndicator;
import me.dkzwm.widget.srl.util.PixelUtl;

public class TypeFooterView<T extends IIndicator> extends RelativeLayout implements IRefreshView<T> {
    private final TextView tvName;
    private String typeName;

    public TypeFooterView(Context context) {
        this(context, null);
    }

    public TypeFooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        tvName = new TextView(context);
        tvName.setTextSize(12);
        tvName.setTextColor(Color.parseColor("#666666"));
        // -2 is WRAP_CONTENT for width and height, so the text keeps its own size and
        // CENTER_IN_PARENT centers it.
        RelativeLayout.LayoutParams params = new LayoutParams(-2, -2);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        this.addView(this.tvName, params);
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    @Override
    public int getCustomHeight() {
        // Converts 40dp to pixels for this view's display density on each call.
        return PixelUtl.dp2px(this.getContext(), 40.0F);
    }

    @Override
    public void onRefreshBegin(SmoothRefreshLayout frame, T indicator) {
        // This text stays until the next onRefreshPrepare, because onRefreshComplete and onReset
        // do not touch it.
        this.tvName.setText("加载成功");
    }

    @Override
    public void onRefreshPrepare(SmoothRefreshLayout frame) {
        this.tvName.setText("上拉加载 " + typeName);
    }

    @Override
    public void onFingerUp(SmoothRefreshLayout frame, T indicator) {

    }

    @Override
    public void onRefreshPositionChanged(SmoothRefreshLayout frame, byte status, T indicator) {

    }

    @Override
    public void onRefreshComplete(SmoothRefreshLayout frame, boolean isSuccessful) {
    }

    @Override
    public void onPureScrollPositionChanged(SmoothRefreshLayout frame, byte status, T indicator) {

    }

    @Override
    public void onReset(SmoothRefreshLayout frame) {
    }


    @Override
    public int getStyle() {
        return 0;
    }

    // footer
    @Override
    public int getType() {
        return 1;
    }

    @Override
    public View getView() {
        return this;
    }
}
