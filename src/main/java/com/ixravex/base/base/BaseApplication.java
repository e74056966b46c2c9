/*
 * Process-wide singleton holding the login state and device details. setLoginInfo keeps the token
 * in step with LoginInfo and persists LoginInfo as JSON under the login key. readLoginInfo
 * restores it at start-up through the same path. Navigation and address saving are left to
 * subclasses.
 */
package com.ixravex.base.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.ixravex.base.SpApi;
import com.ixravex.base.model.LoginInfo;
import com.ixravex.base.model.User;
import com.ixravex.base.net.JsonConvert;

public abstract class BaseApplication extends Application {
    private static Context mAppContext;
    private static BaseApplication application;
    protected LoginInfo loginInfo;
    protected User user;
    private String token;
    private String device_no;
    private String device_name;
    private String brand;

    public String getToken() {
        return token;
    }

    /**
     * Each device getter falls back to a DeviceUtils value when its field is empty.
     */
    public String getDevice_no() {
        return StringUtils.isEmpty(device_no) ? DeviceUtils.getUniqueDeviceId() : device_no;
    }

    public String getDevice_name() {
        return StringUtils.isEmpty(device_name) ? DeviceUtils.getModel() : device_name;
    }

    public String getBrand() {
        return StringUtils.isEmpty(brand) ? DeviceUtils.getManufacturer() : brand;
    }

    public String getDevice_type() {
        return "2";
    }


    @Override
    public void onCreate() {
        super.onCreate();
        // getInstance and getAppContext return null until this has run.
        application = this;
        mAppContext = getApplicationContext();
    }

    public static Context getAppContext() {
        return mAppContext;
    }


    public static BaseApplication getInstance() {
        return application;
    }

    public User getUser_2() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public LoginInfo getLoginInfo() {
        return loginInfo;
    }

    /**
     * Passing null logs out: the token becomes empty and an empty string is stored, so
     * readLoginInfo later yields null.
     */
    public void setLoginInfo(LoginInfo loginInfo) {
        this.loginInfo = loginInfo;
        String loginJson = "";
        if (loginInfo == null) {
            token = "";
        } else {
            token = loginInfo.getToken();
            loginJson = JsonConvert.toJson(loginInfo);
        }
        SPUtils.getInstance().put(SpApi.SP_LOGIN_INFO_CODE, loginJson);
    }

    /**
     * Unlike checkLogin, an empty token here also opens the login flow before returning false.
     */
    public boolean isLogin() {
        if (StringUtils.isEmpty(getToken())) {
            toLogin();
            return false;
        }
        return true;
    }

    public boolean checkLogin(){
        if (StringUtils.isEmpty(getToken())) {
            return false;
        }
        return true;
    }

    public abstract void toLogin();

    public abstract void toLogin(String msg);

    /**
     * Ends by calling setLoginInfo, which also derives the token and writes the JSON back. For
     * example, an empty stored value gives a null LoginInfo and an empty token, and an empty
     * string is written again.
     */
    public void readLoginInfo() {
        String loginJson = SPUtils.getInstance().getString(SpApi.SP_LOGIN_INFO_CODE);
        if (StringUtils.isEmpty(loginJson)) {
            loginInfo = null;
        } else {
            loginInfo = JsonConvert.fromJson(loginJson, LoginInfo.class);
        }
        setLoginInfo(loginInfo);
    }

    public abstract void toSplash();

    public abstract Class<? extends Activity> reStartApp();

    public abstract void toTip(String msg);

    public abstract void savaAddressOnline(String province, String city, String district, String street, String address);

    public abstract String getMapType();
}
