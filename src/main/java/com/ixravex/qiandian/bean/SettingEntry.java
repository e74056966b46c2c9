/*
 * Holds a flat set of app-wide settings, nearly all as strings, plus a msg and int code pair. Only
 * openMessage() adds logic: it reads the openMessage string as an on/off switch after an empty
 * check from the imported StringUtils. Every other getter returns its field as set, with no
 * default, and the class is not Serializable.
 */
package com.ixravex.qiandian.bean;

import com.aliyun.common.utils.StringUtils;

public class SettingEntry {

    private String autoCancelOrderTime;
    private String platformCustomerServiceTelephone;
    private String msg;
    /**
     * The code is 0 on a new object, and nothing in this class reads it.
     */
    private int code;
    private String isShowShareApp;
    private String isShowContactCustomer;
    private String carouselCpace;
    private String turn;
    private String openMessage;
    private String defaultCity;
    /**
     * The coordinates are kept as strings, so callers that need numbers must parse them and must
     * handle null or non-numeric text themselves.
     */
    private String cityDefaultLatitude;
    private String cityDefaultLongitude;

    public String getAutoCancelOrderTime() {
        return autoCancelOrderTime;
    }

    public void setAutoCancelOrderTime(String autoCancelOrderTime) {
        this.autoCancelOrderTime = autoCancelOrderTime;
    }

    public String getPlatformCustomerServiceTelephone() {
        return platformCustomerServiceTelephone;
    }

    public void setPlatformCustomerServiceTelephone(String platformCustomerServiceTelephone) {
        this.platformCustomerServiceTelephone = platformCustomerServiceTelephone;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getIsShowShareApp() {
        return isShowShareApp;
    }

    public void setIsShowShareApp(String isShowShareApp) {
        this.isShowShareApp = isShowShareApp;
    }

    public String getIsShowContactCustomer() {
        return isShowContactCustomer;
    }

    public void setIsShowContactCustomer(String isShowContactCustomer) {
        this.isShowContactCustomer = isShowContactCustomer;
    }

    public String getCarouselCpace() {
        return carouselCpace;
    }

    public void setCarouselCpace(String carouselCpace) {
        this.carouselCpace = carouselCpace;
    }

    public String getTurn() {
        return turn;
    }

    public void setTurn(String turn) {
        this.turn = turn;
    }

    public String getOpenMessage() {
        return openMessage;
    }

    /**
     * Shares its name with the field but returns a boolean. Null or empty gives false, and after
     * that only the exact text "1" gives true. So "0", " 1" and "true" all give false.
     */
    public boolean openMessage(){
        if (StringUtils.isEmpty(openMessage)){
            return false;
        }else {
            return "1".equals(openMessage);
        }
    }



    public void setOpenMessage(String openMessage) {
        this.openMessage = openMessage;
    }

    public String getDefaultCity() {
        return defaultCity;
    }

    public void setDefaultCity(String defaultCity) {
        this.defaultCity = defaultCity;
    }

    public String getCityDefaultLatitude() {
        return cityDefaultLatitude;
    }

    public void setCityDefaultLatitude(String cityDefaultLatitude) {
        this.cityDefaultLatitude = cityDefaultLatitude;
    }

    public String getCityDefaultLongitude() {
        return cityDefaultLongitude;
    }

    public void setCityDefaultLongitude(String cityDefaultLongitude) {
        this.cityDefaultLongitude = cityDefaultLongitude;
    }
}
