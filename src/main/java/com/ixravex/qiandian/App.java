package com.ixravex.qiandian;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.Uri;
import android.speech.tts.TextToSpeech;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.aliyun.player.source.StsInfo;
import com.aliyun.qupai.editor.AliyunIVodCompose;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.igexin.sdk.PushManager;
import com.ixravex.base.SpApi;
import com.ixravex.base.base.BaseApplication;
import com.ixravex.base.model.BaseModel;
import com.ixravex.base.net.JsonCallback;
import com.ixravex.baseui.listener.OnGuideClickListener;
import com.ixravex.qiandian.bean.SettingCollageHome;
import com.ixravex.qiandian.bean.SettingEntry;
import com.ixravex.qiandian.bean.SettingHome;
import com.ixravex.qiandian.bean.SettingHomeTab;
import com.ixravex.qiandian.bean.SettingOrder;
import com.ixravex.qiandian.bean.SettingSystem;
import com.ixravex.qiandian.bean.SettingVoucherHome;
import com.ixravex.qiandian.getui.CuIntentService;
import com.ixravex.qiandian.model.GoodsRelation;
import com.ixravex.qiandian.model.PlaySts;
import com.ixravex.qiandian.model.SysInfo;
import com.ixravex.qiandian.model.WebDto;
import com.ixravex.qiandian.net.JsonNetWorker;
import com.ixravex.qiandian.net.NetWorker;
import com.ixravex.qiandian.net.OkCallBack;
import com.ixravex.qiandian.ui.dialog.GuideDialog;
import com.ixravex.qiandian.ui.dialog.NoticeDialog;
import com.ixravex.qiandian.ui.login.SplashActivity;
import com.ixravex.qiandian.ui.login.WebActivity;
import com.ixravex.qiandian.ui.login.LoginActivity;
import com.ixravex.qiandian.ui.costco.service.HelpManualActivity;
import com.ixravex.qiandian.ui.supplier.SupplierDto;
import com.ixravex.qiandian.ui.supplier.SupplierEditActivity;
import com.ixravex.qiandian.uniappmodule.TestModule;
import com.ixravex.qiandian.uniappmodule.WXLaunchMiniUtil;
import com.ixravex.qiandian.util.ComposeFactory;
import com.ixravex.qiandian.util.ToastUtil;
import com.ixravex.qiandian.util.UploadUtil;
import com.lzy.okgo.model.Response;
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;

import io.dcloud.feature.sdk.DCUniMPSDK;

/**
 * The application: holds the session (token, user, login info), the settings loaded at start,
 * the location, the push client id and the SDK objects.
 */
public class App extends BaseApplication {

    public static boolean isColdLaunch = true;
    public static UploadUtil uploadUtil;
    /**
     * Minutes before an unpaid order is cancelled, from settings/getSettings.json.
     */
    public String SETTING_ORDER_OUT_TIME = "30";

    private SysInfo sysInfo;
    private PlaySts playSts;
    private SettingOrder settingOrder;
    private SettingHome settingHome;
    private SettingHomeTab settingHomeTab;
    private SettingSystem settingSystem;
    private SettingCollageHome settingCollageHome;
    private SettingVoucherHome settingVoucherHome;
    private SettingEntry settingEntry;
    private GoodsRelation goodsRelation;
    private String cid;
    private String mapType;
    private boolean cartSubmit;
    private boolean showLocationSwitch = true;
    private boolean showHomeBall;
    private IWXAPI msgApi;
    private TextToSpeech tts;

    public static App getInstance() {
        return (App) BaseApplication.getInstance();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        readLoginInfo();
        PushManager.getInstance().initialize(this);
        PushManager.getInstance().registerPushIntentService(this, CuIntentService.class);
        DCUniMPSDK.getInstance().registerUniModule("TestModule", TestModule.class);
        TestModule.setOnModuleClickListener(new TestModule.OnModuleClickListener() {
            @Override
            public void toEditSupplier(String token) {
                openSupplierEdit(token);
            }

            @Override
            public void toHelpCenter(String token) {
                // Type 1: the supplier's help manual (the service shop's is type 2).
                startActivity(new Intent(App.this, HelpManualActivity.class).putExtra("type", 1)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        });
        WXLaunchMiniUtil.setApi(getMsgApi());
    }

    /**
     * The supplier back office (uni-app) asks to complete the supplier information: the
     * application is read with the token the mini-program holds and opened in SupplierEditActivity.
     */
    private void openSupplierEdit(String token) {
        NetWorker.tag(this).supplierGet(StringUtils.isEmpty(token) ? getToken() : token, new JsonCallback<BaseModel<SupplierDto>>() {
            @Override
            public void onSuccess(Response<BaseModel<SupplierDto>> response) {
                SupplierDto dto = response.body().getInfor();
                if (dto == null) return;
                startActivity(new Intent(App.this, SupplierEditActivity.class).putExtra("dto", dto)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        });
    }

    /**
     * Shows the privacy-consent dialog once; after consent (now or earlier) the listener runs.
     * Refusing leaves the app.
     */
    public void showAgreementGuideDialog(Context context, View.OnClickListener listener) {
        if (SPUtils.getInstance().getBoolean(SpApi.SP_VIDEO_GUIDE_SHOW_CODE)) {
            listener.onClick(null);
            return;
        }
        GuideDialog dialog = new GuideDialog(context);
        dialog.setOnGuideClickListener(new OnGuideClickListener() {
            @Override
            public void onAgree() {
                listener.onClick(null);
            }

            @Override
            public void agreeI() {
                NetWorker.tag(context).agreementGet(new JsonCallback<BaseModel<WebDto>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<WebDto>> response) {
                        WebDto dto = response.body().getInfor();
                        if (dto == null) return;
                        context.startActivity(new Intent(context, WebActivity.class)
                                .putExtra("title", dto.getTitle())
                                .putExtra("url", dto.getLink()));
                    }
                });
            }

            @Override
            public void onRefuse() {
                AppUtils.exitApp();
            }
        });
        dialog.show();
    }

    public void getSetting() {
        getSetting(null);
    }

    /**
     * Loads the app settings; the listener hears whether the contact entry is to be shown.
     */
    public void getSetting(OnSettingListener listener) {
        JsonNetWorker.tag(this).getSettings(new OkCallBack<SettingEntry>() {
            @Override
            public void onSuccess(Response<SettingEntry> response) {
                SettingEntry entry = response.body();
                if (entry == null) return;
                settingEntry = entry;
                if (!StringUtils.isEmpty(entry.getAutoCancelOrderTime())) {
                    SETTING_ORDER_OUT_TIME = entry.getAutoCancelOrderTime();
                }
                AppConfig.LOCAL_AREA = entry.getDefaultCity();
                AppConfig.LOCAL_LNG = entry.getCityDefaultLongitude();
                AppConfig.LOCAL_LAT = entry.getCityDefaultLatitude();
                if (listener != null) listener.onSetting("1".equals(entry.getIsShowContactCustomer()));
            }
        });
    }

    public interface OnSettingListener {
        void onSetting(boolean show);
    }

    public static int getSysPageSize() {
        SysInfo info = getInstance().sysInfo;
        return info == null || info.getSysPageSize() <= 0 ? AppConfig.PAGE_SIZE : info.getSysPageSize();
    }

    public String getLat() {
        return SPUtils.getInstance().getString(SpApi.SP_LAT_CODE, AppConfig.LOCAL_LAT);
    }

    public String getLng() {
        return SPUtils.getInstance().getString(SpApi.SP_LNG_CODE, AppConfig.LOCAL_LNG);
    }

    public String getCity() {
        return SPUtils.getInstance().getString(SpApi.SP_CITY_CODE, AppConfig.LOCAL_AREA);
    }

    public boolean isPermissionLocationOpen() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    public boolean isServiceLocationOpen() {
        LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        return manager != null && (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }

    public boolean isFirstGetPermissionLocation() {
        return SPUtils.getInstance().getBoolean(SpApi.SP_PERMISSION_LOCATION, true);
    }

    public void setFirstGetPermissionLocation(boolean first) {
        SPUtils.getInstance().put(SpApi.SP_PERMISSION_LOCATION, first);
    }

    public void setShowLocationSwitch(boolean show) {
        showLocationSwitch = show;
    }

    public boolean isShowHomeBall() {
        return showHomeBall;
    }

    public void setShowHomeBall(boolean showHomeBall) {
        this.showHomeBall = showHomeBall;
    }

    @Override
    public void savaAddressOnline(String province, String city, String district, String street, String address) {
        if (!checkLogin()) return;
        JsonNetWorker.tag(this).savaAddressOnline(province, city, district, street, address, new OkCallBack<BaseModel<Void>>() {
            @Override
            public void onSuccess(Response<BaseModel<Void>> response) {
            }
        });
    }

    @Override
    public String getMapType() {
        return mapType;
    }

    public void setMapType(String mapType) {
        this.mapType = mapType;
    }

    public IWXAPI getMsgApi() {
        if (msgApi == null) {
            msgApi = WXAPIFactory.createWXAPI(this, AppConfig.APPID_WEIXIN, true);
            msgApi.registerApp(AppConfig.APPID_WEIXIN);
        }
        return msgApi;
    }

    public void initUm() {
        PlatformConfig.setWeixin(AppConfig.APPID_WEIXIN, "YOUR_WEIXIN_APP_SECRET");
        UMShareAPI.get(this);
    }

    /**
     * WeChat customer service.
     */
    public void toWxChat() {
        WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
        req.corpId = "YOUR_WORK_WEIXIN_CORP_ID";
        req.url = "YOUR_WORK_WEIXIN_SERVICE_URL";
        getMsgApi().sendReq(req);
    }

    /**
     * Dials the platform's customer-service number from the settings.
     */
    public void callContact() {
        if (settingEntry == null || StringUtils.isEmpty(settingEntry.getPlatformCustomerServiceTelephone())) return;
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + settingEntry.getPlatformCustomerServiceTelephone()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Starts the speech engine that reads payment notices aloud; here the platform's
     * text-to-speech engine, which needs no app id.
     */
    public void initXf(String appId) {
        if (tts == null) tts = new TextToSpeech(this, status -> {
        });
    }

    public void speaking(String text) {
        if (tts != null) tts.speak(text, TextToSpeech.QUEUE_ADD, null, text);
    }

    public static void getUploadUtil(UploadUtil.OnUploadFinishListener listener, AliyunIVodCompose.AliyunIVodUploadCallBack callBack) {
        uploadUtil = new UploadUtil(ComposeFactory.INSTANCE.getAliyunVodCompose(), listener, callBack);
    }

    public static void startUpload(ArrayList<String> list, UploadUtil.OnUploadFinishListener listener) {
        uploadUtil.startUpload(list, listener);
    }

    public static void setUploadDestroy() {
        if (uploadUtil != null) uploadUtil.onDestroy();
    }

    public StsInfo getStsInfo() {
        StsInfo stsInfo = new StsInfo();
        if (playSts != null) {
            stsInfo.setAccessKeyId(playSts.getAccess_key_id());
            stsInfo.setAccessKeySecret(playSts.getAccess_key_secret());
            stsInfo.setSecurityToken(playSts.getSecurity_token());
        }
        return stsInfo;
    }

    @Override
    public void toLogin() {
        toLogin(null);
    }

    /**
     * Opens the login screen from outside any activity, showing msg first when there is one. A
     * login screen already on top is left as it is, so parallel expired-token replies open one.
     */
    @Override
    public void toLogin(String msg) {
        if (!StringUtils.isEmpty(msg)) ToastUtil.showShort(msg);
        if (ActivityUtils.getTopActivity() instanceof LoginActivity) return;
        Intent intent = new Intent(this, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public void toSplash() {
        Intent intent = new Intent(this, reStartApp());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public Class<? extends Activity> reStartApp() {
        return SplashActivity.class;
    }

    @Override
    public void toTip(String msg) {
        Activity top = ActivityUtils.getTopActivity();
        if (top != null) new NoticeDialog(top, msg).show();
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getInvite_code() {
        return SPUtils.getInstance().getString(SpApi.SP_INVITE_CODE);
    }

    public void setInvite_code(String invite_code) {
        SPUtils.getInstance().put(SpApi.SP_INVITE_CODE, invite_code);
    }

    public boolean isCartSubmit() {
        return cartSubmit;
    }

    public void setCartSubmit(boolean cartSubmit) {
        this.cartSubmit = cartSubmit;
    }

    public GoodsRelation getGoodsRelation() {
        return goodsRelation;
    }

    public void setGoodsRelation(GoodsRelation goodsRelation) {
        this.goodsRelation = goodsRelation;
    }

    public SysInfo getSysInfo() {
        return sysInfo;
    }

    public void setSysInfo(SysInfo sysInfo) {
        this.sysInfo = sysInfo;
    }

    public void setPlaySts(PlaySts playSts) {
        this.playSts = playSts;
    }

    public SettingOrder getSettingOrder() {
        return settingOrder;
    }

    public void setSettingOrder(SettingOrder settingOrder) {
        this.settingOrder = settingOrder;
    }

    public SettingHome getSettingHome() {
        return settingHome;
    }

    public void setSettingHome(SettingHome settingHome) {
        this.settingHome = settingHome;
    }

    public SettingHomeTab getSettingHomeTab() {
        return settingHomeTab;
    }

    public void setSettingHomeTab(SettingHomeTab settingHomeTab) {
        this.settingHomeTab = settingHomeTab;
    }

    public SettingSystem getSettingSystem() {
        return settingSystem;
    }

    public void setSettingSystem(SettingSystem settingSystem) {
        this.settingSystem = settingSystem;
    }

    public SettingCollageHome getSettingCollageHome() {
        return settingCollageHome;
    }

    public void setSettingCollageHome(SettingCollageHome settingCollageHome) {
        this.settingCollageHome = settingCollageHome;
    }

    public SettingVoucherHome getSettingVoucherHome() {
        return settingVoucherHome;
    }

    public void setSettingVoucherHome(SettingVoucherHome settingVoucherHome) {
        this.settingVoucherHome = settingVoucherHome;
    }
}
