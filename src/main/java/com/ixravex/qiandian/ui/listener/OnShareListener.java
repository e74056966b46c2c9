/*
 * Two callbacks with no arguments, one for each share target.
 */
package com.ixravex.qiandian.ui.listener;

/**
 * Share targets of the share sheet: WeChat friend or Moments.
 */
public interface OnShareListener {

    void onWx();

    void onCircle();
}
