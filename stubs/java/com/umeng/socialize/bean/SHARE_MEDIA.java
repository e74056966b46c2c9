// Stand-in for Umeng U-Share (not served): only the members this app calls; nothing is shared or signed in.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE
}
