package com.ixravex.baseui.widget.wheel;

/**
 * Items shown by a WheelView.
 */
public abstract class WheelAdapter {

    protected abstract int getItemsCount();

    protected abstract String getItemText(int index);

    /**
     * Position of the item with this text, or -1 when there is none.
     */
    protected abstract int indexOf(String text);
}
