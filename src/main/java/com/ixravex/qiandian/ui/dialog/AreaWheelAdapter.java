/*
 * Feeds a wheel picker from a list of pick beans and shows each item's getValue text. Every method
 * reads data, so setData must run before the wheel asks for a count or a text. indexOf returns the
 * first position whose value equals the given text, or -1 when none does.
 */
package com.ixravex.qiandian.ui.dialog;

import com.ixravex.qiandian.ui.listener.AbstractPickBean;
import com.ixravex.qiandian.ui.listener.PickWheelAdapter;

import java.util.ArrayList;

public class AreaWheelAdapter<T extends AbstractPickBean>  extends PickWheelAdapter {
    private ArrayList<T> data;

    @Override
    protected int getItemsCount() {
        return data.size();
    }

    @Override
    protected String getItemText(int index) {
        return data.get(index).getValue();
    }

    public void setData(ArrayList<T> data) {
        this.data = data;
    }

    protected T getItem(int i){
        return data.get(i);
    }

    @Override
    protected int indexOf(String selected) {
        for (int i = 0; i < data.size(); i++) {
            if (selected.equals(data.get(i).getValue())){
                return i;
            }
        }
        return -1;
    }
}
