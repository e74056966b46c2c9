/*
 * Read-only order voucher: id, numeric type, the voucher text and a display flag.
 */
package com.ixravex.qiandian.bean;

/**
 * Order voucher offered after a shared order; showEnable says whether to offer it.
 */
public class Voucher {

    private String id;
    private int type;
    private String voucher;
    private boolean showEnable;

    public String getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getVoucher() {
        return voucher;
    }

    /**
     * Returns false when the reply omits the flag, because a boolean field defaults to false.
     */
    public boolean showEnable() {
        return showEnable;
    }
}
