/*
 * Holds one date with its description and two string lists. Only getters exist, so every field
 * stays null unless it is filled outside these methods.
 */
package com.ixravex.qiandian.ui.consume.service;

import java.util.ArrayList;

public class ProjectTime {
    private String date;
    private String date_desc;
    private ArrayList<String> times;
    private ArrayList<String> is_fulls;

    public String getDate() {
        return date;
    }

    public String getDate_desc() {
        return date_desc;
    }

    public ArrayList<String> getTimes() {
        return times;
    }

    public ArrayList<String> getIs_fulls() {
        return is_fulls;
    }
}
