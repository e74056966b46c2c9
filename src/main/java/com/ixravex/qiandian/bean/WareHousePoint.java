/*
 * Mutable holder for a warehouse picked on the map: its id, name and image.
 */
package com.ixravex.qiandian.bean;

/**
 * A warehouse tapped on the web map (AndroidtoJs.clickPoint): what ConsumeTypeActivity needs to
 * open its goods.
 */
public class WareHousePoint {

    /**
     * Every field has a setter, so the object can be filled one field at a time; all three fields
     * start null.
     */
    private String id;
    private String name;
    private String imgUrl;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
