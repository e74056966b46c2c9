/*
 * Declares three no-argument callbacks: two for agreeing and one for refusing.
 */
package com.ixravex.baseui.listener;

public interface OnGuideClickListener {
    void onAgree();

    void agreeI();

    void onRefuse();
}
