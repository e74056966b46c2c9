/*
 * Generic paged reply: status fields, two item lists of which a call fills one, and a total count.
 */
package com.ixravex.qiandian.model;

import java.util.ArrayList;

/**
 * Page of items. Some calls fill list, others listItems.
 * code, error_code, success and msg are the reply status that OkCallBack reads.
 */
public class ListModel<T> {

    private int code;
    private String error_code;
    private boolean success;
    private String msg;
    /**
     * Either list can be null when the reply used the other key; callers must read the one their
     * call fills and null-check it.
     */
    private ArrayList<T> list;
    private ArrayList<T> listItems;
    /**
     * totalCount is a string, so convert it before comparing it with a list size.
     */
    private String totalCount;

    public int getCode() {
        return code;
    }

    public String getError_code() {
        return error_code;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public ArrayList<T> getList() {
        return list;
    }

    public ArrayList<T> getListItems() {
        return listItems;
    }

    public String getTotalCount() {
        return totalCount;
    }
}
