/*
 * Common base for screens. onCreate inflates the subclass layout, binds views, makes the status
 * bar transparent with dark text, builds a spinner HUD and then hands control to afterCreated.
 * openGps asks for coarse and fine location permission, and initLocation lazily creates one
 * MapUtil per activity. onDestroy stops that MapUtil along with OkGo requests tagged with this
 * activity. Refuse and error listeners live in fields set by the four-argument openGps, so later
 * calls reuse them.
 */
package com.ixravex.base.base;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.BarUtils;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.lzy.okgo.OkGo;
import com.ixravex.base.listener.LocationAgreeListener;
import com.ixravex.base.listener.LocationErrorListener;
import com.ixravex.base.listener.LocationListener;
import com.ixravex.base.listener.LocationRefuseListener;
import com.ixravex.base.model.User;
import com.ixravex.base.util.MapUtil;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

public abstract class BaseActivity extends AppCompatActivity {
    public KProgressHUD progressBar;
    MapUtil mapUtil;
    protected boolean statusBarTextWhite;
    private LocationRefuseListener locationRefuseListener;
    private LocationErrorListener locationErrorListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Android 8.0 rejects a fixed orientation on translucent or floating activities. On API 26
        // only, the recorded orientation is cleared before super.onCreate reads it.
        if (Build.VERSION.SDK_INT == 26 && isTranslucentOrFloating()) {
            fixOrientation();
        }
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this);//类似于fragment的bind要在super.onCreate(savedInstanceState);后
        // A non-null bundle means the activity is being recreated from saved state. The app is
        // sent back to its splash flow, though the rest of onCreate still runs.
        if (savedInstanceState != null) {
            BaseApplication.getInstance().toSplash();
        }
        // A transparent bar with dark icons is the default. onResume flips the icons to light for
        // subclasses that set statusBarTextWhite.
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT);
        BarUtils.setStatusBarLightMode(this, true);
        View viewAddMargin = getViewAddMargin();
        if (viewAddMargin != null) {
            BarUtils.addMarginTopEqualStatusBarHeight(viewAddMargin);
        }
        // The HUD is built before afterCreated so subclasses may show progressBar from there.
        setProgressBar();
        afterCreated();
        initAliYun();
    }

    protected void initAliYun() {

    }


    protected abstract int getLayoutId();

    protected abstract void afterCreated();

    protected abstract View getViewAddMargin();

    @Override
    protected void onResume() {
        // The flag is checked on every resume and only ever turns light mode off. Nothing here
        // restores dark text.
        if (statusBarTextWhite) BarUtils.setStatusBarLightMode(this, false);
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        if (mapUtil != null) {
            mapUtil.destroyLocation();
        }
        OkGo.getInstance().cancelTag(this);
        if (progressBar != null && progressBar.isShowing()) {
            progressBar.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void finish() {
        if (progressBar != null && progressBar.isShowing()) {
            progressBar.dismiss();
        }
        super.finish();
    }

    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        // This is the same API 26 translucent case as in onCreate. Requests are dropped silently
        // instead of being passed to the platform.
        if (Build.VERSION.SDK_INT == 26 && isTranslucentOrFloating()) {

            return;
        } else {
            super.setRequestedOrientation(requestedOrientation);
        }
    }

    /**
     * 进度提示视图
     */
    protected void setProgressBar() {
        // The HUD is only configured here; callers show and dismiss it. It cannot be cancelled
        // with the back key and does not dim the screen.
        progressBar = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(false)//是否可以按返回键取消
                .setAnimationSpeed(2)//旋转动画速度
                .setDimAmount(0f);//背景色深度
    }

    /**
     * Reads the window style attributes through the internal styleable array, then calls the
     * hidden ActivityInfo.isTranslucentOrFloating by reflection. Any failure is printed and
     * reported as false, which leaves orientation handling unchanged.
     */
    private boolean isTranslucentOrFloating() {
        boolean result = false;
        try {
            int[] styleableRes = (int[]) Class.forName("com.android.internal.R$styleable").getField("Window").get(null);
            final TypedArray ta = obtainStyledAttributes(styleableRes);
            Method m = ActivityInfo.class.getMethod("isTranslucentOrFloating", TypedArray.class);
            m.setAccessible(true);
            result = (boolean) m.invoke(null, ta);
            m.setAccessible(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    private boolean fixOrientation() {
        try {
            // Sets the activity's own ActivityInfo.screenOrientation to -1,
            // SCREEN_ORIENTATION_UNSPECIFIED, by reflection. Returns false if the field cannot be
            // reached.
            Field field = Activity.class.getDeclaredField("mActivityInfo");
            field.setAccessible(true);
            ActivityInfo o = (ActivityInfo) field.get(this);
            o.screenOrientation = -1;
            field.setAccessible(false);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Logged-out state is judged by a null LoginInfo, not by an empty token.
     */
    public boolean noLogin() {
        return BaseApplication.getInstance().getLoginInfo() == null;
    }

    public String getToken() {
        return BaseApplication.getInstance().getToken();
    }

    public User getUser_2() {
        return BaseApplication.getInstance().getUser_2();
    }

    public void setLocationListener(LocationListener locationListener) {
        initLocation(locationListener);
    }


    /**
     * Requests permission but never checks whether GPS is on. Refusal goes through toRefuse, which
     * uses whatever refuse listener an earlier four-argument call stored; if none was stored, a
     * denial has no effect.
     */
    public void openGps(@NonNull final LocationListener locationListener) {
        XXPermissions.with(this)
                .permission(Permission.ACCESS_COARSE_LOCATION)
                .permission(Permission.ACCESS_FINE_LOCATION)
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // all is false when only some of the requested permissions were granted,
                        // and that counts as a refusal.
                        if (all) {
                            initLocation(locationListener);
                        } else {
                            toRefuse();
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        toRefuse();

                    }
                });
    }


    public void openGps(final LocationAgreeListener locationAgreeListener, final LocationRefuseListener locationRefuseListener, @NonNull final LocationListener locationListener, final LocationErrorListener locationErrorListener) {
        // These are stored in fields because toRefuse and initLocation read them later, outside
        // this call.
        this.locationErrorListener = locationErrorListener;
        this.locationRefuseListener = locationRefuseListener;
        XXPermissions.with(this)
                .permission(Permission.ACCESS_COARSE_LOCATION)
                .permission(Permission.ACCESS_FINE_LOCATION)
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            // The agree callback fires as soon as permission is granted, before
                            // the GPS check. If the GPS provider is off, location is not started
                            // and no listener is told.
                            if (locationAgreeListener != null)
                                locationAgreeListener.onAgree();
                            if (isServiceLocationOpen()) {
                                initLocation(locationListener);
                            }

                        } else {
                            toRefuse();
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        toRefuse();

                    }
                });
    }

    /**
     * Checks only the GPS provider, so a device with only network location enabled reports false.
     */
    public boolean isServiceLocationOpen() {
        LocationManager locationManager = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);

        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }


    private void toRefuse() {
        if (locationRefuseListener != null) {
            locationRefuseListener.onRefuse();
        }
    }


    /**
     * Reuses one MapUtil per activity. A null listener keeps whatever listener MapUtil already
     * has, and the error listener comes from the field set by the four-argument openGps.
     */
    public void initLocation(LocationListener locationListener) {
        if (mapUtil == null) {
            mapUtil = MapUtil.newInstance(this);
        }
        if (locationListener != null)
            mapUtil.setLocationListener(locationListener);
        if (locationErrorListener != null) {
            mapUtil.setLocationErrorListener(locationErrorListener);
        }
        mapUtil.initLocation();
    }

    /**
     * Empty hook for subclasses to override.
     */
    public void paySuccess(){

    }
}
