/*
 * One browsing-history entry for a sku, with its image, title, price and sales as read-only
 * strings.
 */
package com.ixravex.qiandian.bean;

public class FootMark {

    private String id;
    private String skuId;
    private String skuImage;
    private String title;
    private String price;
    private String sales;
    /**
     * The only mutable field. It starts false and changes only through setChecked, so a list can
     * track selection on the items themselves.
     */
    private boolean checked;

    public String getId() {
        return id;
    }

    public String getSkuId() {
        return skuId;
    }

    public String getSkuImage() {
        return skuImage;
    }

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }

    public String getSales() {
        return sales;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
