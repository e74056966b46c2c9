/*
 * One recharge option: the coin amount and price as received, plus a checked flag that marks the
 * current pick.
 */
package com.ixravex.qiandian.model;

import java.io.Serializable;

/**
 * Recharge option: coins and price. Serializable because WalletInfo carries it in an Intent.
 */
public class Currency implements Serializable {

    private String mi_currency;
    private String price;
    /**
     * checked starts false and is the only field with a setter, so selection is the one value that
     * changes after parsing.
     */
    private boolean checked;

    public String getMi_currency() {
        return mi_currency;
    }

    public String getPrice() {
        return price;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
