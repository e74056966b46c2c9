package com.ixravex.qiandian.model;

import java.util.ArrayList;

/**
 * One index group: a charindex and the names under it.
 */
public class CityIndexModel {
   private String charindex;
   private ArrayList<String> names;

    public String getCharindex() {
        return charindex;
    }

    public ArrayList<String> getNames() {
        return names;
    }
}
