/*
 * Redeclares the wheel adapter's item count, item text and index lookup as abstract, so every
 * subclass must implement all three itself.
 */
package com.ixravex.qiandian.ui.listener;

import com.ixravex.baseui.widget.wheel.WheelAdapter;

/**
 * Items of a PickWheelView. Subclasses supply the count, the text of each item and the lookup by
 * text.
 */
public abstract class PickWheelAdapter extends WheelAdapter {

    @Override
    protected abstract int getItemsCount();

    @Override
    protected abstract String getItemText(int index);

    @Override
    protected abstract int indexOf(String selected);
}
