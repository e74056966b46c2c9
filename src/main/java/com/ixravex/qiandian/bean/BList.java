/*
 * Generic envelope for a paged reply: the same status fields as BEntry, rows held in either list
 * or data, and several counters. Every field is read-only and never assigned here.
 */
package com.ixravex.qiandian.bean;

import java.util.ArrayList;

/**
 * Paged list reply, read directly by OkCallBack.
 * code, error_code, success and msg are the reply status that OkCallBack reads.
 */
public class BList<T> {

    private int code;
    private String error_code;
    private boolean success;
    private String msg;
    /**
     * There are two row holders, and the getters return them as they are. Either may be null when
     * the reply fills only the other, so callers must check both before iterating.
     */
    private ArrayList<T> list;
    private ArrayList<T> data;
    /**
     * total and totalPage are primitives, so they read 0 when absent. praiseTotal, hasImgTotal and
     * badTotal are further counts that travel with the rows.
     */
    private int total;
    private int totalPage;
    private int praiseTotal;
    private int hasImgTotal;
    private int badTotal;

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

    public ArrayList<T> getData() {
        return data;
    }

    public int getTotal() {
        return total;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public int getPraiseTotal() {
        return praiseTotal;
    }

    public int getHasImgTotal() {
        return hasImgTotal;
    }

    public int getBadTotal() {
        return badTotal;
    }
}
