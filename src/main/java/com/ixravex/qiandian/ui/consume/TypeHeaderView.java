/*
 * Draws a pull-down header for SmoothRefreshLayout: one centered gray text line inside a
 * RelativeLayout, 40dp tall. getType returns 0, while the footer view returns 1. onRefreshPrepare
 * shows a pull-down prompt followed by typeName, and onRefreshBegin shows a fixed success message;
 * no other callback changes the text. typeName should be set first, or the prompt ends in "null".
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

public class TypeHeaderView<T extends IIndicator> extends RelativeLayout implements IRefreshView<T> {
    private final TextView tvName;
    private String typeName;

    public TypeHeaderView(Context context) {
        this(context, null);
    }

    public TypeHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        tvName = new TextView(context);
        tvName.setTextSize(12);
        tvName.setTextColor(Color.parseColor("#666666"));
        // -2 means WRAP_CONTENT both ways; with CENTER_IN_PARENT the text sits in the middle of
        // the header.
        RelativeLayout.LayoutParams params = new LayoutParams(-2, -2);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        this.addView(this.tvName, params);
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    @Override
    public int getCustomHeight() {
        // The height in pixels depends on screen density; 40dp is 80px on a screen with density
        // 2.0.
        return PixelUtl.dp2px(this.getContext(), 40.0F);
    }

    @Override
    public void onRefreshBegin(SmoothRefreshLayout frame, T indicator) {
        // Replaces the prompt, and nothing clears it afterwards, since onRefreshComplete and
        // onReset are empty.
        this.tvName.setText("加载成功");
    }

    @Override
    public void onRefreshPrepare(SmoothRefreshLayout frame) {
        this.tvName.setText("下拉加载 " + typeName);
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

    // header
    @Override
    public int getType() {
        return 0;
    }

    @Override
    public View getView() {
        return this;
    }
}
