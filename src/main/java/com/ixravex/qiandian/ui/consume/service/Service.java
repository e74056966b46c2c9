/*
 * Carries the profile of one service as a Serializable bean, with plain getters and setters over
 * its fields. Several string getters turn a null field into an empty string, and
 * getBusiness_imgurl also trims. IsPerfect and isFocus read two of the flags as booleans.
 * getDistanceRange is the one getter that depends on outside state: it asks the App singleton
 * whether location permission is open and picks between two fields. List getters return the stored
 * list itself, so changes a caller makes show up in this object.
 */
package com.ixravex.qiandian.ui.consume.service;

import com.blankj.utilcode.util.StringUtils;
import com.ixravex.base.util.BaseUtil;
import com.ixravex.qiandian.App;

import java.io.Serializable;
import java.util.ArrayList;

public class Service implements Serializable {

    /** id : service id */
    private String id;
    /** name : 服务名称 */
    private String name;
    /** district : 区县 */
    private String district;
    /** city : 城市 */
    private String city;
    /** province : 省份 */
    private String province;
    /** address : 地址 */
    private String address;
    /** phone : 电话 手机号码 */
    private String phone;
    /** contacts : 联系人 */
    private String contacts;
    /** typeId : 服务大类id */
    private int typeId;
    /** typeName : 服务大类名字 */
    private String typeName;
    /** lng : 经度 */
    private String lng;
    /** lat : 纬度 */
    private String lat;
    /** logo : 服务logo */
    private String logo;
    /**
     * These flags and counts are kept as strings exactly as set; isFocus is the only one given a
     * boolean reading here.
     */
    private String is_owner;
    private String is_focus;
    private String focus_num;
    private String project_count;
    private String reply_total_point;
    /**
     * Unset int fields default to 0, so isPerfect and isEvaluable read as 0 until set.
     */
    private int isPerfect;
    private int isEvaluable;
    private String distance;
    /**
     * state and status are separate int fields, each with its own accessor pair; nothing here
     * relates them.
     */
    private int state;
    private String ali_video_id, video_cover;
    private String business_license;
    private String service_check_reason;
    private int status;
    /**
     * images and images_urls are independent lists; setting one does not touch the other.
     */
    private ArrayList<String> images, images_urls;
    private ArrayList<String> id_card, id_imgurl;
    private String business_imgurl;

    /**
     * These three client fields are returned as stored, with no empty-string default for null.
     */
    private String client_id;
    private String client_avatar;
    private String client_nickname;

    /**
     * Both certificate URLs are returned as stored, with no null handling.
     */
    private String mixCertificateUrl, maxCertificateUrl;
    private String distanceRange;

    /**
     * True only when isPerfect is exactly 1; 0, 2 or -1 all give false. getIsPerfect returns the
     * raw value instead.
     */
    public boolean IsPerfect() {
        return isPerfect == 1;
    }


    public int getIsPerfect() {
        return isPerfect;
    }

    public void setIsPerfect(int isPerfect) {
        this.isPerfect = isPerfect;
    }

    public int getIsEvaluable() {
        return isEvaluable;
    }

    public void setIsEvaluable(int isEvaluable) {
        this.isEvaluable = isEvaluable;
    }

    public String getDistanceRange() {
        // With permission open this returns distanceRange as stored. Otherwise it returns the raw
        // city field, which can be null, unlike getCity. Example: distanceRange set and permission
        // closed gives the city value, or null if no city was set.
        return App.getInstance().isPermissionLocationOpen() ? distanceRange : city;
    }

    public void setDistanceRange(String distanceRange) {
        this.distanceRange = distanceRange;
    }

    public String getReply_total_point() {
        return reply_total_point;
    }

    public void setReply_total_point(String reply_total_point) {
        this.reply_total_point = reply_total_point;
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

    public String getVideo_cover() {
        return video_cover;
    }

    public void setVideo_cover(String video_cover) {
        this.video_cover = video_cover;
    }

    public String getCity() {
        // Null becomes "", so callers can concatenate or compare without a null check. The
        // province, address, phone, district, name, contacts, typeName and check reason getters
        // follow the same rule.
        return city == null ? "" : city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getFocus_num() {
        return focus_num;
    }

    public void setFocus_num(String focus_num) {
        this.focus_num = focus_num;
    }

    public String getTypeName() {
        return typeName == null ? "" : typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getBusiness_license() {
        return business_license;
    }

    public void setBusiness_license(String business_license) {
        this.business_license = business_license;
    }

    public String getAli_video_id() {
        return ali_video_id;
    }

    public void setAli_video_id(String ali_video_id) {
        this.ali_video_id = ali_video_id;
    }

    public String getProvince() {
        return province == null ? "" : province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getAddress() {
        return address == null ? "" : address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getIs_owner() {
        return is_owner;
    }

    public void setIs_owner(String is_owner) {
        this.is_owner = is_owner;
    }

    public String getPhone() {
        return phone == null ? "" : phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getIs_focus() {
        return is_focus;
    }

    public boolean isFocus() {
        // Reads the raw is_focus string through BaseUtil.checkTrue; getIs_focus still exposes the
        // untouched string.
        return BaseUtil.checkTrue(is_focus);
    }

    public void setIs_focus(String is_focus) {
        this.is_focus = is_focus;
    }

    public String getDistrict() {
        return district == null ? "" : district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getService_check_reason() {
        return service_check_reason == null ? "" : service_check_reason;
    }

    public void setService_check_reason(String service_check_reason) {
        this.service_check_reason = service_check_reason;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public String getContacts() {
        return contacts == null ? "" : contacts;
    }

    public void setContacts(String contacts) {
        this.contacts = contacts;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public ArrayList<String> getId_card() {
        // Returns the stored list itself, or null if it was never set; no copy is made.
        return id_card;
    }

    public void setId_card(ArrayList<String> id_card) {
        this.id_card = id_card;
    }

    public ArrayList<String> getImages_urls() {
        return images_urls;
    }

    public void setImages_urls(ArrayList<String> images_urls) {
        this.images_urls = images_urls;
    }

    public ArrayList<String> getId_imgurl() {
        return id_imgurl;
    }

    public void setId_imgurl(ArrayList<String> id_imgurl) {
        this.id_imgurl = id_imgurl;
    }

    public String getBusiness_imgurl() {
        // StringUtils.isEmpty treats null and a zero-length string as empty, giving "". Any other
        // value is trimmed, so " a.png " becomes "a.png", and a whitespace-only value such as "
        // " also ends up as "" after trimming.
        return StringUtils.isEmpty(business_imgurl) ? "" : business_imgurl.trim();
    }

    public void setBusiness_imgurl(String business_imgurl) {
        this.business_imgurl = business_imgurl;
    }

    public String getProject_count() {
        return project_count;
    }

    public void setProject_count(String project_count) {
        this.project_count = project_count;
    }

    public String getClient_id() {
        return client_id;
    }

    public void setClient_id(String client_id) {
        this.client_id = client_id;
    }

    public String getClient_avatar() {
        return client_avatar;
    }

    public void setClient_avatar(String client_avatar) {
        this.client_avatar = client_avatar;
    }

    public String getClient_nickname() {
        return client_nickname;
    }

    public void setClient_nickname(String client_nickname) {
        this.client_nickname = client_nickname;
    }

    public String getDistance() {
        // Returns the raw distance field, independent of the permission check used by
        // getDistanceRange.
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public ArrayList<String> getImages() {
        return images;
    }

    public void setImages(ArrayList<String> images) {
        this.images = images;
    }
}
