// Stand-in for Umeng U-Share (not served): only the members this app calls; nothing is shared or signed in.
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class PlatformConfig {
    private static final Platform WEIXIN = new Platform();

    public static void setWeixin(String appId, String appSecret) {
        // appSecret is ignored; U-Share keeps it with the app id.
        WEIXIN.appId = appId;
    }

    public static Platform getPlatform(SHARE_MEDIA media) {
        return media == SHARE_MEDIA.WEIXIN || media == SHARE_MEDIA.WEIXIN_CIRCLE ? WEIXIN : null;
    }

    public static class Platform {
        public String appId;
    }
}
