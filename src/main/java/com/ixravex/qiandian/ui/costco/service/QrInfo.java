/*
 * Holds a shop's name, logo and two QR picture values with getters only; every field is null
 * unless it is set from outside the class.
 */
package com.ixravex.qiandian.ui.costco.service;

/**
 * A shop's payment QR code: qrcode is shown, qrcodesave is the picture offered for saving.
 */
public class QrInfo {
    private String name;
    private String logo;
    private String qrcode;
    private String qrcodesave;

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public String getQrcode() {
        return qrcode;
    }

    public String getQrcodesave() {
        return qrcodesave;
    }
}
