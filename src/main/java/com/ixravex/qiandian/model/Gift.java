/*
 * Describes one gift with an id, name, price, icon and send count, plus an optional svga value, an
 * optional receive_mi_currency and a mutable checked flag. The three constructors differ only in
 * how many optional fields they fill. The five-argument one leaves receive_mi_currency and svga
 * null, and the six-argument one leaves svga null.
 */
package com.ixravex.qiandian.model;

public class Gift {
    private final String id;
    private final String name;
    private final String price;
    private final String icon;
    private String svga;
    /**
     * Read through getCount, not through a getter named after the field.
     */
    private final String send_count;
    private String receive_mi_currency;

    /**
     * Starts false and changes only through setChecked.
     */
    private boolean checked;

    public Gift(String id, String name, String price, String icon, String send_count) {
        this.id = id;
        this.name = name;
        this.price = price;
        this.icon = icon;
        this.send_count=send_count;
    }

    public Gift(String id, String name, String price, String icon, String send_count,String receive_mi_currency) {
        this.id = id;
        this.name = name;
        this.price = price;
        this.icon = icon;
        this.send_count=send_count;
        this.receive_mi_currency=receive_mi_currency;
    }

    public Gift(String id, String name, String price, String icon, String send_count,String receive_mi_currency, String svga) {
        this.id = id;
        this.name = name;
        this.price = price;
        this.icon = icon;
        this.send_count=send_count;
        this.receive_mi_currency=receive_mi_currency;
        this.svga = svga;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getIcon() {
        return icon;
    }

    public String getSvga() {
        return svga;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isChecked() {
        return checked;
    }

    public String getCount() {
        return send_count;
    }

    public String getReceive_mi_currency() {
        return receive_mi_currency;
    }
}
