/*
 * Supplies a wheel picker with the names of SelectTypeBean entries. setData must run before any
 * count, text or lookup call, because the list starts null.
 */
package com.ixravex.qiandian.ui.adapter;

import com.ixravex.baseui.widget.wheel.WheelAdapter;
import com.ixravex.qiandian.bean.SelectTypeBean;

import java.util.ArrayList;

public class IndustryWheelAdapter extends WheelAdapter {
    private ArrayList<SelectTypeBean> data;

    public void setData(ArrayList<SelectTypeBean> data) {
        this.data = data;
    }

    @Override
    protected int getItemsCount() {
        return data.size();
    }

    @Override
    protected String getItemText(int index) {
        return data.get(index).getName();
    }

    public SelectTypeBean getItem(int index) {
        return data.get(index);
    }

    /**
     * A linear scan returns the first entry whose name equals text, so duplicates resolve to the
     * lowest index; it returns -1 when none match.
     */
    @Override
    protected int indexOf(String text) {
        for (int i = 0; i < data.size(); i++) {
            if (text.equals(data.get(i).getName())) return i;
        }
        return -1;
    }
}
