/*
 * Requests the device location through one of three location SDKs and turns the result into stored
 * address fields. initLocation picks the SDK from BaseApplication's map type: "2" for Tencent, "3"
 * for Baidu, and anything else, including empty, for AMap. Each SDK reports to its own callback,
 * which stops the running clients on success and then calls toSuccess, or calls toError otherwise.
 * Instances must come from newInstance so context is set, listeners should be set before
 * initLocation, and destroyLocation releases the AMap client and the Tencent listener.
 */
package com.ixravex.base.util;

import android.content.Context;
import android.os.Looper;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.MapsInitializer;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.ixravex.base.base.BaseApplication;
import com.ixravex.base.listener.LocationErrorListener;
import com.ixravex.base.listener.LocationListener;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;

/**
 * 定位工具类（高德、腾讯、百度）
 */

public class MapUtil {
    /**
     * Set only by newInstance. Every SDK client and manager below is built from it.
     */
    Context context;

    LocationClientOption locationOption;
    /**
     * Baidu client and options, created only by initBD. stopLocation checks for null so the other
     * SDK paths can call it safely.
     */
    LocationClient locationClient;

    /**
     * Both listeners are optional. When one is null, the matching success or error notice is
     * simply skipped.
     */
    private LocationListener locationListener;
    private LocationErrorListener locationErrorListener;

    //声明AMapLocationClient类对象
    private AMapLocationClient aMapLocationClient;
    //声明AMapLocationClientOption对象
    private AMapLocationClientOption aMapLocationClientOption;

    public static MapUtil newInstance(Context context) {
        MapUtil mapUtil = new MapUtil();
        mapUtil.context = context;
        return mapUtil;
    }

    public void setLocationListener(LocationListener locationListener) {
        this.locationListener = locationListener;
    }

    public void setLocationErrorListener(LocationErrorListener locationErrorListener) {
        this.locationErrorListener = locationErrorListener;
    }


    /**
     * 初始化定位
     */
    public void initLocation() {
        // Empty or unrecognised values fall back to AMap, so initGD is the default for two
        // separate branches.
        String mapType = BaseApplication.getInstance().getMapType();
        if (StringUtils.isEmpty(mapType)) {
            initGD();
        } else {
            if (mapType.equals("2")) {
                initTencent();
            } else if (mapType.equals("3")) {
                initBD();
            } else {
                initGD();
            }
        }
    }

    /**
     * The Baidu client is not limited to one fix. It keeps reporting to MyLocationListener until a
     * result counts as a success and stopLocation stops it. High-accuracy mode and the address and
     * description options are set so address fields are present in the result.
     */
    public void initBD() {
        locationClient = new LocationClient(context);
        locationOption = new LocationClientOption();
        MyLocationListener myListener = new MyLocationListener();
        locationClient.registerLocationListener(myListener);
        locationOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        locationOption.setIsNeedAddress(true);
        locationOption.setNeedNewVersionRgc(true);
        locationOption.setIsNeedLocationDescribe(true);
        locationClient.setLocOption(locationOption);
        locationClient.start();
    }

    /**
     * 高德定位
     */
    public void initGD() {
        // The privacy display and agreement calls come before the client is created, because the
        // SDK enforces privacy compliance at client construction. Any exception from setup is
        // printed and leaves the request unstarted.
        MapsInitializer.updatePrivacyShow(context, true, true);
        MapsInitializer.updatePrivacyAgree(context, true);
        try {
            //初始化定位
            aMapLocationClient = new AMapLocationClient(context);
            //初始化定位参数
            aMapLocationClientOption = new AMapLocationClientOption();
            //设置单次定位
            aMapLocationClientOption.setOnceLocation(true);
            //设置定位参数
            aMapLocationClient.setLocationOption(aMapLocationClientOption);
            //设置定位回调
            aMapLocationClient.setLocationListener(aMapLocationListener);
            //启动定位
            aMapLocationClient.startLocation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 腾讯定位
     */
    private void initTencent() {
        TencentLocationRequest request = null;// 可传递 null
        TencentLocationManager locationManager = TencentLocationManager.getInstance(context);
        // Asks for one fresh fix, delivered to tencentLocationListener on the main thread.
        locationManager.requestSingleFreshLocation(request, tencentLocationListener, Looper.getMainLooper());
    }


    /**
     * 停止定位
     */
    public void stopLocation() {
        // Stops only the AMap and Baidu clients. The Tencent request is single-shot and is removed
        // in destroyLocation. Each success callback calls this before toSuccess so no further
        // results arrive.
        if (null != aMapLocationClient) {
            aMapLocationClient.stopLocation();
        }
        if (null != locationClient) {
            locationClient.stop();
        }


    }

    public void destroyLocation() {
        if (null != aMapLocationClient) {
            /**
             * 如果AMapLocationClient是在当前Activity实例化的，
             * 在Activity的onDestroy中一定要执行AMapLocationClient的onDestroy
             */
            aMapLocationClient.onDestroy();
            // The fields are cleared so a later stopLocation or destroyLocation skips the
            // destroyed client.
            aMapLocationClient = null;
            aMapLocationClientOption = null;
        }
        TencentLocationManager locationManager = TencentLocationManager.getInstance(context);
        locationManager.removeUpdates(tencentLocationListener);
    }


    private void toError() {
        if (null != locationErrorListener) {
            locationErrorListener.onError();
        }
    }

    /**
     * The coordinates are written to SPUtils before the city check, so even a result that ends in
     * toError overwrites the stored lng and lat.
     */
    private void toSuccess(String province, String city, String district, String street, String addStr, String lng, String lat) {
        SPUtils.getInstance().put("lng", String.valueOf(lng));
        SPUtils.getInstance().put("lat", String.valueOf(lat));

        if (!StringUtils.isEmpty(province)) {
            SPUtils.getInstance().put("loc_province", province);
        }

        if (!StringUtils.isEmpty(district)) {
            SPUtils.getInstance().put("loc_district", district);
        }
        if (!StringUtils.isEmpty(street)) {
            SPUtils.getInstance().put("loc_street", street);
        }
        if (!StringUtils.isEmpty(addStr)) {
            SPUtils.getInstance().put("loc_address", addStr);
        }
        // A result with an empty city counts as a failure: no success notice and no upload.
        // Otherwise the stored "city" key is written only when empty, so a value already saved
        // there is kept, while "loc_city" always takes the fresh value.
        if (!StringUtils.isEmpty(city)) {
            SPUtils.getInstance().put("loc_city", city);
            if (StringUtils.isEmpty(SPUtils.getInstance().getString("city"))) {
                SPUtils.getInstance().put("city", city);
            }
            if (null != locationListener) {
                locationListener.onSuccess();
            }
            BaseApplication.getInstance().savaAddressOnline(province, city, district, street, addStr);
        } else {
            toError();
        }
    }

    /*****
     * 百度定位结果回调
     *
     */
    public class MyLocationListener extends BDAbstractLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            if (location != null) {
                LogUtils.e("location---" + location);
                LogUtils.e("location---" + new Gson().toJson(location));
                int index = location.getLocType();
                String address = location.getAddrStr();
                //获取定位类型、定位错误返回码，具体信息可参照类参考中BDLocation类中的常量说明
                if (index == BDLocation.TypeNetWorkLocation && address != null) {
                    //定位成功
                    stopLocation();
                    toSuccess(location.getProvince(), location.getCity(), location.getDistrict(), location.getStreet(), location.getAddrStr(), String.valueOf(location.getLongitude()), String.valueOf(location.getLatitude()));
                } else {
                    //定位失败
                    toError();
                }
                location.getLocType();

            }else {
                toError();
            }
        }
    }

    /**
     * 高德定位
     */
    private final AMapLocationListener aMapLocationListener = aMapLocation -> {
        if (null != aMapLocation) {
            //errCode等于0代表定位成功，其他的为定位失败
            if (aMapLocation.getErrorCode() == 0) {
                LogUtils.e("aMapLocation--" + aMapLocation);
                stopLocation();
                //定位成功
                toSuccess(aMapLocation.getProvince(), aMapLocation.getCity(), aMapLocation.getDistrict(), aMapLocation.getStreet(), aMapLocation.getAddress(), String.valueOf(aMapLocation.getLongitude()), String.valueOf(aMapLocation.getLatitude()));
            } else {
                //定位失败
                toError();
                LogUtils.e("code：" + aMapLocation.getErrorCode());
            }
        } else {
            toError();
        }
    };

    /**
     * 腾讯定位
     */
    private TencentLocationListener tencentLocationListener = new TencentLocationListener() {
        /**
         * 位置变化会被调用，位置描述通过location对象获取
         */
        @Override
        public void onLocationChanged(TencentLocation location, int error, String reason) {
            LogUtils.e(location);
            // Success needs both ERROR_OK and a non-null location. Any other error code goes
            // straight to toError, and the reason text is not used.
            if (error == TencentLocation.ERROR_OK) {
                if (location != null) {
                    stopLocation();
                    //定位成功
                    toSuccess(location.getProvince(), location.getCity(), location.getDistrict(), location.getStreet(), location.getAddress(), String.valueOf(location.getLongitude()), String.valueOf(location.getLatitude()));
                } else {
                    toError();
                }
            } else {
                // 定位失败
                toError();
            }
        }

        @Override
        public void onStatusUpdate(String name, int status, String desc) {

        }
    };


}
