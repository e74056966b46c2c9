/*
 * Callback for a tips dialog that only reports that it was submitted.
 */
package com.ixravex.qiandian.ui.dialog;

public interface OnTipsSubmitListener {
    void onSubmit();
}
