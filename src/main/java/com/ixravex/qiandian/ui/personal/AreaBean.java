/*
 * Tree node of the area picker: a name plus its sub-areas, where children is never null because
 * both the field initializer and setChildren fall back to an empty list.
 */
package com.ixravex.qiandian.ui.personal;

import com.ixravex.qiandian.ui.listener.AbstractPickBean;

import java.util.ArrayList;

/**
 * A province, city or district of area.json; children are the next level down (empty for a
 * district).
 */
public class AreaBean extends AbstractPickBean {

    private String name;
    private ArrayList<AreaBean> children = new ArrayList<>();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ArrayList<AreaBean> getChildren() {
        return children;
    }

    public void setChildren(ArrayList<AreaBean> children) {
        // A missing "children" key keeps the empty list, so the wheels can read its size.
        this.children = children == null ? new ArrayList<>() : children;
    }

    /**
     * The picker shows each node by this value, which is simply the area name.
     */
    @Override
    public String getValue() {
        return name;
    }
}
