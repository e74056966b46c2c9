/*
 * Callback for a tips dialog that offers both a submit and a cancel action.
 */
package com.ixravex.qiandian.ui.dialog;

public interface OnTipsListener {
    void onSubmit();

    void onCancel();
}
