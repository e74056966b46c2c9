/*
 * Holds a read-only id, name and image URL, plus a check flag that is the only mutable field.
 */
package com.ixravex.qiandian.ui.costco;

/**
 * An outlets brand or category. check is the list's selection state.
 */
public class OutBand {
    private int id;
    private String name;
    private String imageUrl;
    /**
     * A new instance starts as false until setCheck changes it.
     */
    private boolean check;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
