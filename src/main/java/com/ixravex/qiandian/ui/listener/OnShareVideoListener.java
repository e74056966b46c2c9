/*
 * Four callbacks with no arguments, one for each entry of the video share sheet.
 */
package com.ixravex.qiandian.ui.listener;

/**
 * Share sheet entries for a short video: WeChat friend, Moments, download and report.
 */
public interface OnShareVideoListener {

    void onWx();

    void onCircle();

    void onDownload();

    void onReport();
}
