package com.ixravex.qiandian.model;

import java.util.ArrayList;

/**
 * Hot cities plus indexed groups. Both lists may be null.
 */
public class CityListModel {

    private ArrayList<String> hotCitys;
    private ArrayList<CityIndexModel> listItems;

    public ArrayList<String> getHotCitys() {
        return hotCitys;
    }

    public ArrayList<CityIndexModel> getListItems() {
        return listItems;
    }
}
