package com.ixravex.baseui.widget.wheel;

import java.util.ArrayList;

/**
 * Wheel adapter over a list of strings. Until setData is called it has no items.
 */
public class DataWheelAdapter extends WheelAdapter {

    private ArrayList<String> data;

    /**
     * The list is kept by reference, so later changes to it show on the next redraw.
     */
    public void setData(ArrayList<String> data) {
        this.data = data;
    }

    @Override
    protected int getItemsCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    protected String getItemText(int index) {
        return data.get(index);
    }

    @Override
    protected int indexOf(String text) {
        return data == null ? -1 : data.indexOf(text);
    }
}
