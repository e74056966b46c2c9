/*
 * Holds one client profile as it comes in, with every field kept as a string. A few setters let
 * callers change the follow state, the fan and follow counts, the is_blank flag and the shop name
 * after loading. Flag fields stay as raw strings, and boolean accessors turn them into true or
 * false through BaseUtil.checkTrue.
 */
package com.ixravex.qiandian.ui.client;

import com.ixravex.base.util.BaseUtil;

public class ClientDto {

    private String id;
    private String nickname;
    /**
     * Raw follow flag. isFocus turns it into a boolean, and setIs_focus lets a caller change it
     * locally after a follow action.
     */
    private String is_focus;
    private String focus_count;
    private String fans_count;
    private String avatar;
    private String sex;
    private String province;
    private String city;
    private String district;
    private String constellation;
    private String is_open_shop;
    private String is_open_service;
    private String is_blank;
    private String self_sign;
    private String top_count;
    private String gift_count;
    private String age;
    private String shop_id;
    private String service_id;
    private String mm_no;

    private String short_video_count;
    private String topic_count;

    /**
     * Uses camelCase unlike the other fields, and has both a getter and a setter.
     */
    private String shopName;

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getIs_focus() {
        return is_focus;
    }

    /**
     * Gives the boolean meaning of is_focus, deciding truth with BaseUtil.checkTrue rather than
     * comparing strings here.
     */
    public boolean isFocus(){
        return BaseUtil.checkTrue(is_focus);
    }

    public String getAvatar() {
        return avatar;
    }

    public String getSex() {
        return sex;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getConstellation() {
        return constellation;
    }

    public String getIs_open_shop() {
        return is_open_shop;
    }

    public String getIs_open_service() {
        return is_open_service;
    }

    /**
     * Turns is_open_service into a boolean with the same BaseUtil.checkTrue rule as isFocus.
     */
    public boolean isOpenService(){
        return BaseUtil.checkTrue(is_open_service);
    }

    public String getSelf_sign() {
        return self_sign;
    }

    public String getTop_count() {
        return top_count;
    }

    public String getFans_count() {
        return fans_count;
    }

    public String getFocus_count() {
        return focus_count;
    }

    public String getGift_count() {
        return gift_count;
    }

    public String getAge() {
        return age;
    }

    public String getShop_id() {
        return shop_id;
    }

    public String getService_id() {
        return service_id;
    }

    /**
     * Always puts "CU" in front of the stored value. Because Java string concatenation turns null
     * into the text null, a missing mm_no comes back as "CU" followed by null.
     */
    public String getMm_no() {
        return "CU" + mm_no;
    }

    public void setIs_focus(String is_focus) {
        this.is_focus = is_focus;
    }

    public void setFocus_count(String focus_count) {
        this.focus_count = focus_count;
    }

    public void setFans_count(String fans_count) {
        this.fans_count = fans_count;
    }

    public String getIs_blank() {
        return is_blank;
    }

    /**
     * Reads the is_blank field, so setIs_blank changes what this returns.
     */
    public boolean isBlack() {
        return BaseUtil.checkTrue(is_blank);
    }

    public String getShort_video_count() {
        return short_video_count;
    }

    public String getTopic_count() {
        return topic_count;
    }

    public void setIs_blank(String is_blank) {
        this.is_blank = is_blank;
    }
}
