/*
 * One item of the goods or project collection lists. Every field except checked is read-only here,
 * and price and sell_num stay strings, so no number parsing happens in this class.
 */
package com.ixravex.qiandian.ui.personal;

/**
 * A collected goods or project. checked is the list's selection state while editing.
 */
public class CollectConsume {
    private String id;
    private String title;
    private String image_url;
    private String price;
    private String sell_num;
    /**
     * Starts false; only setChecked changes it.
     */
    private boolean checked;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImage_url() {
        return image_url;
    }

    public String getPrice() {
        return price;
    }

    public String getSell_num() {
        return sell_num;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
