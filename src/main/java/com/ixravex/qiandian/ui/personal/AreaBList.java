/*
 * Top-level holder of the area tree; list stays null until setList runs, so check it before
 * iterating.
 */
package com.ixravex.qiandian.ui.personal;

import java.util.ArrayList;

/**
 * Root of area.json: {"list": [provinces]}.
 */
public class AreaBList {

    private ArrayList<AreaBean> list;

    public ArrayList<AreaBean> getList() {
        return list;
    }

    public void setList(ArrayList<AreaBean> list) {
        this.list = list;
    }
}
