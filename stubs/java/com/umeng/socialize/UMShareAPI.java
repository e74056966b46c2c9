// Stand-in for Umeng U-Share (not served): only the members this app calls; nothing is shared or signed in.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.handler.UMSSOHandler;
import com.umeng.socialize.handler.UMWXHandler;

public class UMShareAPI {
    private static final UMShareAPI INSTANCE = new UMShareAPI();
    private final UMWXHandler wxHandler = new UMWXHandler();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void release() {
    }

    /**
     * Does nothing, while U-Share passes the result on to the platform that started the sign-in or
     * share.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void setShareConfig(UMShareConfig config) {
    }

    /** Sign-in is not available here: reports onStart, then onError. */
    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        listener.onError(platform, 0, new Throwable("not signed in"));
    }

    public UMSSOHandler getHandler(SHARE_MEDIA platform) {
        return platform == SHARE_MEDIA.WEIXIN || platform == SHARE_MEDIA.WEIXIN_CIRCLE ? wxHandler : null;
    }
}
