/*
 * Holds one entry of a focus or fans list as plain strings. The two flags is_focus and is_double
 * become booleans through BaseUtil.checkTrue. They are the only fields with setters, so
 * FocusFragment can flip them in place to "1" or "0" while a follow request is in flight.
 */
package com.ixravex.qiandian.ui.personal;

import com.ixravex.base.util.BaseUtil;

public class FocusDto {
    private String id;
    private String name;
    private String logo;
    private String nickname;
    private String avatar;
    private String is_focus;
    private String is_double;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getIs_focus() {
        return is_focus;
    }

    public boolean isFocus() {
        return BaseUtil.checkTrue(is_focus);
    }

    public void setIs_focus(String is_focus) {
        this.is_focus = is_focus;
    }

    public String getIs_double() {
        return is_double;
    }

    public boolean isDouble() {
        return BaseUtil.checkTrue(is_double);
    }

    public void setIs_double(String is_double) {
        this.is_double = is_double;
    }
}
