/*
 * Four share callbacks with no arguments, one per target, so no data is passed.
 */
package com.ixravex.qiandian.ui.listener;

/**
 * Share targets for goods: WeChat friend, Moments, a post (onCu) or a video (onVideo).
 */
public interface OnShareGoodsListener {

    void onWx();

    void onCircle();

    void onCu();

    void onVideo();
}
