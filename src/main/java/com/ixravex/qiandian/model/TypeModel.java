/*
 * Shared entry type for several lists. Different replies fill different subsets of its fields, and
 * only id, name and checked can be changed after creation.
 */
package com.ixravex.qiandian.model;

import java.io.Serializable;

/**
 * Category, area or channel entry. Serializable: it travels as an Intent extra.
 * actionType/actionValue route a channel; checked is list selection state.
 */
public class TypeModel implements Serializable {

    private String id;
    private String name;
    /**
     * Both name and title exist; GoodGiftVpAdapter shows title and falls back to name when title
     * is empty.
     */
    private String title;
    private String content;
    private String icon;
    /**
     * There are two image fields under different key spellings; a reply fills whichever key it
     * uses, and the other field stays null.
     */
    private String image_url;
    private String imgUrl;
    private String level;
    private String type;
    /**
     * actionType defaults to 0 when the reply does not carry it.
     */
    private int actionType;
    private String actionValue;
    private boolean checked;

    public TypeModel() {
    }

    /**
     * Builds an entry in code with only id and title; every other field stays null, 0 or false.
     */
    public TypeModel(String id, String title) {
        this.id = id;
        this.title = title;
    }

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

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getIcon() {
        return icon;
    }

    public String getImage_url() {
        return image_url;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getLevel() {
        return level;
    }

    public String getType() {
        return type;
    }

    public int getActionType() {
        return actionType;
    }

    public String getActionValue() {
        return actionValue;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
