/*
 * Holds a user record as plain String fields with matching getters and setters. Every flag, count
 * and amount is kept as text, so callers parse or compare the strings themselves. The only logic
 * is the "CU" prefix that getMm_no adds, and two boolean helpers that pass flag text to
 * BaseUtil.checkTrue.
 */
package com.ixravex.base.model;

import com.ixravex.base.util.BaseUtil;

/**
 * There is no equals, hashCode or toString override, so two instances with the same id compare as
 * unequal and hash by identity.
 */
public class User {

    /**
     * Each field starts as null. No setter validates, trims or converts its input, so an unset
     * value stays null rather than becoming "0" or "".
     */
    private String age;
    /**
     * This flag is read as a boolean only through IsAgent. getIs_agent returns the raw text.
     */
    private String is_agent;
    /**
     * Agent level and its image are independent of is_agent; IsAgent reads only is_agent.
     */
    private String agent_level;
    private String agent_level_image;
    private String avatar;
    /**
     * Age and birthday are stored separately, and neither is derived from the other.
     */
    private String birthday;
    private String city;
    private String constellation;
    /**
     * The count fields are text, so sorting or comparing them as strings puts "10" before "9".
     * Parse them before doing arithmetic.
     */
    private String coupon_count;
    private String credit_num;
    private String fans_count;
    private String feeaccount;
    private String focus_count;
    private String friend_count;
    private String gift_count;
    private String id;
    private String is_blank;
    private String nickname;
    private String is_focus;
    private String is_open_live;
    private String is_open_service;
    private String is_open_shop;
    /**
     * These two certificate URLs are separate fields; setting one leaves the other unchanged.
     */
    private String mixCertificateUrl;
    private String maxCertificateUrl;
    private String is_plus;
    /**
     * This flag is read as a boolean only through IsRealName.
     */
    private String is_realname;
    private String is_vip;
    /**
     * Stored without a prefix; getMm_no adds "CU" when the value is read.
     */
    private String mm_no;
    private String province;
    private String self_sign;
    private String send_gift_count;
    private String service_id;
    private String sex;
    private String shop_id;
    private String short_video_count;
    private String team_count;
    private String top_count;
    private String topic_count;
    /**
     * The amount is held as text, so no numeric rounding or formatting happens in this class.
     */
    private String total_amount;
    private String vip_count;
    private String vip_level;
    private String love_count;
    private String is_agree_sign;
    private String username;
    private String phone;
    private String wxNickname;
    private String is_pay_password;
    private String toDoPayment;
    private String toDoDeliver;
    private String toDoReceiving;
    private String toDoEvaluated;
    private String toDoRefund;

    public String getToDoPayment() {
        return toDoPayment;
    }

    public void setToDoPayment(String toDoPayment) {
        this.toDoPayment = toDoPayment;
    }

    public String getToDoDeliver() {
        return toDoDeliver;
    }

    public void setToDoDeliver(String toDoDeliver) {
        this.toDoDeliver = toDoDeliver;
    }

    public String getToDoReceiving() {
        return toDoReceiving;
    }

    public void setToDoReceiving(String toDoReceiving) {
        this.toDoReceiving = toDoReceiving;
    }

    public String getToDoEvaluated() {
        return toDoEvaluated;
    }

    public void setToDoEvaluated(String toDoEvaluated) {
        this.toDoEvaluated = toDoEvaluated;
    }

    public String getToDoRefund() {
        return toDoRefund;
    }

    public void setToDoRefund(String toDoRefund) {
        this.toDoRefund = toDoRefund;
    }

    public String getAgent_level_image() {
        return agent_level_image;
    }

    public void setAgent_level_image(String agent_level_image) {
        this.agent_level_image = agent_level_image;
    }

    public String getWxNickname() {
        return wxNickname;
    }

    public void setWxNickname(String wxNickname) {
        this.wxNickname = wxNickname;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * "1" once a payment password is set, "0" before.
     */
    public String getIs_pay_password() {
        return is_pay_password;
    }

    /**
     * Any string is stored as given; nothing enforces the two values described on the getter.
     */
    public void setIs_pay_password(String is_pay_password) {
        this.is_pay_password = is_pay_password;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getAgent_level() {
        return agent_level;
    }

    public void setAgent_level(String agent_level) {
        this.agent_level = agent_level;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getConstellation() {
        return constellation;
    }

    public void setConstellation(String constellation) {
        this.constellation = constellation;
    }

    public String getCoupon_count() {
        return coupon_count;
    }

    public void setCoupon_count(String coupon_count) {
        this.coupon_count = coupon_count;
    }

    public String getCredit_num() {
        return credit_num;
    }

    public void setCredit_num(String credit_num) {
        this.credit_num = credit_num;
    }

    public String getFans_count() {
        return fans_count;
    }

    public void setFans_count(String fans_count) {
        this.fans_count = fans_count;
    }

    public String getFeeaccount() {
        return feeaccount;
    }

    public void setFeeaccount(String feeaccount) {
        this.feeaccount = feeaccount;
    }

    public String getFocus_count() {
        return focus_count;
    }

    public void setFocus_count(String focus_count) {
        this.focus_count = focus_count;
    }

    public String getFriend_count() {
        return friend_count;
    }

    public void setFriend_count(String friend_count) {
        this.friend_count = friend_count;
    }

    public String getGift_count() {
        return gift_count;
    }

    public void setGift_count(String gift_count) {
        this.gift_count = gift_count;
    }

    /**
     * The id is compared as text, so "007" and "7" are different ids to any caller using
     * String.equals.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIs_agent() {
        return is_agent;
    }

    public void setIs_agent(String is_agent) {
        this.is_agent = is_agent;
    }

    public String getIs_agree_sign() {
        return is_agree_sign;
    }

    public void setIs_agree_sign(String is_agree_sign) {
        this.is_agree_sign = is_agree_sign;
    }

    public String getIs_blank() {
        return is_blank;
    }

    public void setIs_blank(String is_blank) {
        this.is_blank = is_blank;
    }

    public String getIs_focus() {
        return is_focus;
    }

    public void setIs_focus(String is_focus) {
        this.is_focus = is_focus;
    }

    public String getIs_open_live() {
        return is_open_live;
    }

    public void setIs_open_live(String is_open_live) {
        this.is_open_live = is_open_live;
    }

    public String getIs_open_service() {
        return is_open_service;
    }

    public void setIs_open_service(String is_open_service) {
        this.is_open_service = is_open_service;
    }

    public String getIs_open_shop() {
        return is_open_shop;
    }

    public void setIs_open_shop(String is_open_shop) {
        this.is_open_shop = is_open_shop;
    }

    public String getIs_plus() {
        return is_plus;
    }

    public void setIs_plus(String is_plus) {
        this.is_plus = is_plus;
    }

    public String getIs_realname() {
        return is_realname;
    }

    public void setIs_realname(String is_realname) {
        this.is_realname = is_realname;
    }

    public String getIs_vip() {
        return is_vip;
    }

    public void setIs_vip(String is_vip) {
        this.is_vip = is_vip;
    }

    public String getLove_count() {
        return love_count;
    }

    public void setLove_count(String love_count) {
        this.love_count = love_count;
    }

    public String getMixCertificateUrl() {
        return mixCertificateUrl;
    }

    public void setMixCertificateUrl(String mixCertificateUrl) {
        this.mixCertificateUrl = mixCertificateUrl;
    }

    public String getMaxCertificateUrl() {
        return maxCertificateUrl;
    }

    public void setMaxCertificateUrl(String maxCertificateUrl) {
        this.maxCertificateUrl = maxCertificateUrl;
    }

    public String getMm_no() {
        // This is the only getter that changes its field. Because of the string concatenation it
        // never returns null: an unset field yields "CUnull", and an empty one yields "CU".
        return "CU" + mm_no;
    }

    /**
     * Pass the bare value. Feeding back a getMm_no result doubles the prefix, so "CU123" is stored
     * and read as "CUCU123".
     */
    public void setMm_no(String mm_no) {
        this.mm_no = mm_no;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getSelf_sign() {
        return self_sign;
    }

    public void setSelf_sign(String self_sign) {
        this.self_sign = self_sign;
    }

    public String getSend_gift_count() {
        return send_gift_count;
    }

    public void setSend_gift_count(String send_gift_count) {
        this.send_gift_count = send_gift_count;
    }

    public String getService_id() {
        return service_id;
    }

    public void setService_id(String service_id) {
        this.service_id = service_id;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getShop_id() {
        return shop_id;
    }

    public void setShop_id(String shop_id) {
        this.shop_id = shop_id;
    }

    public String getShort_video_count() {
        return short_video_count;
    }

    public void setShort_video_count(String short_video_count) {
        this.short_video_count = short_video_count;
    }

    public String getTeam_count() {
        return team_count;
    }

    public void setTeam_count(String team_count) {
        this.team_count = team_count;
    }

    public String getTop_count() {
        return top_count;
    }

    public void setTop_count(String top_count) {
        this.top_count = top_count;
    }

    public String getTopic_count() {
        return topic_count;
    }

    public void setTopic_count(String topic_count) {
        this.topic_count = topic_count;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public void setTotal_amount(String total_amount) {
        this.total_amount = total_amount;
    }

    public String getVip_count() {
        return vip_count;
    }

    public void setVip_count(String vip_count) {
        this.vip_count = vip_count;
    }

    public String getVip_level() {
        return vip_level;
    }

    public void setVip_level(String vip_level) {
        this.vip_level = vip_level;
    }

    public String getMi_currency() {
        return mi_currency;
    }

    /**
     * Plain assignment like the other setters; the field is declared below, which Java allows.
     */
    public void setMi_currency(String mi_currency) {
        this.mi_currency = mi_currency;
    }

    /**
     * Declared after its accessors; field order has no effect on behaviour.
     */
    private String mi_currency;


    public boolean IsAgent() {
        // Which strings count as true is decided inside BaseUtil.checkTrue. A null field is passed
        // to it as is.
        return BaseUtil.checkTrue(is_agent);
    }

    public boolean IsRealName() {
        // Same conversion as IsAgent, applied to is_realname; the raw text stays available through
        // getIs_realname.
        return BaseUtil.checkTrue(is_realname);
    }
}
