/*
 * Holds one Activity and shares an image, built from the given string, to a chosen platform
 * through Umeng's ShareAction.
 */
package com.ixravex.qiandian.util;

import android.app.Activity;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

public class ShareUtil {
    Activity mActivity;

    public static ShareUtil newInstance(Activity activity) {
        ShareUtil shareUtil = new ShareUtil();
        shareUtil.mActivity = activity;
        return shareUtil;
    }

    public void toShareImage(SHARE_MEDIA share_media, String str) {
        UMImage uMImage = new UMImage(this.mActivity, str);
        // The image is set as its own thumbnail, so no separate preview is built.
        uMImage.setThumb(uMImage);
        new ShareAction(this.mActivity).setPlatform(share_media).withMedia(uMImage).share();
    }
}
