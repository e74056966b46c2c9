/*
 * Subclass of WheelView that adds no behaviour. Its three constructors pass straight through to
 * WheelView, so it can be created in code or inflated from XML, with or without a default style
 * attribute.
 */
package com.ixravex.qiandian.ui.listener;

import android.content.Context;
import android.util.AttributeSet;

import com.ixravex.baseui.widget.wheel.WheelView;

/**
 * The wheel used by the app's pick dialogs; it takes a PickWheelAdapter like any WheelAdapter.
 */
public class PickWheelView extends WheelView {

    public PickWheelView(Context context) {
        super(context);
    }

    public PickWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PickWheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
