/*
 * Holds the invite data that InviteActivity fetches and displays, read only through getters.
 */
package com.ixravex.qiandian.ui.personal.v104;

import java.util.ArrayList;

/**
 * 邀请信息
 */
public class InviteInfo {
    private String mm_no;
    private String description;
    private String qrcode;
    private String qrcode_link;
    private ArrayList<String> images;

    /**
     * Adds the prefix "CU" to the stored code, so "123" is shown and copied as "CU123".
     */
    public String getMm_no() {
        return "CU" + mm_no;
    }

    public String getDescription() {
        return description;
    }

    public String getQrcode() {
        return qrcode;
    }

    public String getQrcode_link() {
        return qrcode_link;
    }

    public ArrayList<String> getImages() {
        return images;
    }
}
