/*
 * Startup screen that plays an entry animation on the logo and starts the app's startup requests.
 * Once App calls back from the agreement dialog, a system-info request runs, then a video-playback
 * config request, and only then MainActivity opens after one second. Settings, custom page styles,
 * XfConfig and map-type requests run alongside and store any non-null results in the App singleton
 * without blocking navigation. If either of the two chained requests fails, a retry dialog
 * appears: confirming restarts the chain at sysInitI, and cancelling exits the app.
 */
package com.ixravex.qiandian.ui.login;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.StringUtils;
import com.lzy.okgo.model.Response;
import com.ixravex.base.listener.OnDialogSubmitListener;
import com.ixravex.base.model.BaseModel;
import com.ixravex.base.net.JsonCallback;
import com.ixravex.qiandian.App;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.bean.SettingCollageHome;
import com.ixravex.qiandian.bean.SettingOrder;
import com.ixravex.qiandian.bean.SettingSystem;
import com.ixravex.qiandian.bean.SettingVoucherHome;
import com.ixravex.qiandian.bean.XfConfig;
import com.ixravex.qiandian.model.PlaySts;
import com.ixravex.qiandian.model.SysInfo;
import com.ixravex.qiandian.model.TypeModel;
import com.ixravex.qiandian.net.JsonNetWorker;
import com.ixravex.qiandian.net.NetWorker;
import com.ixravex.qiandian.net.OkCallBack;
import com.ixravex.qiandian.ui.dialog.SimpleDialog;
import com.ixravex.qiandian.util.NotchUtil;

/**
 * Function: 启动页
 */
public class SplashActivity extends AppCompatActivity {

    @BindView(R.id.pic)
    ImageView iv;

    private SysInfo sysInfo;
    private SimpleDialog dialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // 异形屏适配
        if (NotchUtil.isNotch() && android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // 全屏显示
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            // Set on the window attributes before super.onCreate, and only on notched devices at
            // API 28 or higher, where layoutInDisplayCutoutMode exists.
            lp.layoutInDisplayCutoutMode = 1;
            getWindow().setAttributes(lp);
        }
        super.onCreate(savedInstanceState);

        // 避免app被拉起多次
        if (!isTaskRoot()) {
            // When this activity is not the root of its task, it finishes here, and the return
            // skips layout inflation and every startup request, so the existing task is not
            // restarted.
            finish();
            return;
        }
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT);
        BarUtils.setStatusBarLightMode(this, true);
        Animation loadAnimation = AnimationUtils.loadAnimation(this, R.anim.splash_in);
        iv.startAnimation(loadAnimation);

        // The whole navigation chain starts from this listener, so MainActivity is reached only if
        // App invokes it.
        App.getInstance().showAgreementGuideDialog(this, view -> sysInitI());

        // 获取配置
        App.getInstance().getSetting();
        // 获取页面自定义配置
        getCustomStyle();
    }

    /**
     * 开启主页
     */
    private void toMain() {
        // Posted on the image view with a 1000 ms delay. finish runs after the start, so Back from
        // MainActivity does not return to the splash.
        iv.postDelayed(() -> {
            ActivityUtils.startActivity(MainActivity.class);
            finish();
        }, 1000);
    }

    /**
     * Sends three requests at once, and only the init response continues toward MainActivity. The
     * XfConfig and map callbacks override only onSuccess and ignore null data. The retry dialog
     * calls this again, which resends all three.
     */
    private void sysInitI() {
        // 获取系统配置
        NetWorker.tag(this).init(new JsonCallback<BaseModel<SysInfo>>() {
            @Override
            public void onSuccess(Response<BaseModel<SysInfo>> response) {
                sysInfo = response.body().getInfor();
                // The server's page size is replaced with 20 before the object is stored in App.
                sysInfo.setSys_pagesize(20);
                // 保存到APP
                App.getInstance().setSysInfo(sysInfo);
                // 获取视频接口配置
                stsGetI();
            }

            @Override
            public void onError(Response<BaseModel<SysInfo>> response) {
                super.onError(response);
                showNetDialog();
            }
        });
        // 获取讯飞配置
        JsonNetWorker.tag(this).getXfAuth(new OkCallBack<BaseModel<XfConfig>>() {
            @Override
            public void onSuccess(Response<BaseModel<XfConfig>> response) {
                XfConfig infor = response.body().getData();
                if (infor != null) {
                    App.getInstance().initXf(infor.getAPPID());
                }
            }
        });
        // 获取地图类型
        JsonNetWorker.tag(this).getMapSetting(new OkCallBack<BaseModel<TypeModel>>() {
            @Override
            public void onSuccess(Response<BaseModel<TypeModel>> response) {
                TypeModel infor = response.body().getData();
                if (infor != null && !StringUtils.isEmpty(infor.getType())) {
                    App.getInstance().setMapType(infor.getType());
                }
            }
        });
    }

    /**
     * Second step of the chain. On success it stores PlaySts in App as received, then calls
     * toMain, which is the only route to MainActivity.
     */
    private void stsGetI() {
        NetWorker.tag(this).playStsGet(new JsonCallback<BaseModel<PlaySts>>() {
            @Override
            public void onSuccess(Response<BaseModel<PlaySts>> response) {
                PlaySts infor = response.body().getInfor();
                App.getInstance().setPlaySts(infor);
                toMain();
            }

            @Override
            public void onError(Response<BaseModel<PlaySts>> response) {
                super.onError(response);
                showNetDialog();
            }
        });
    }

    /**
     * Four independent requests. Each stores its data in App only when it is non-null, so a
     * failure leaves the earlier App value in place and does not affect navigation.
     */
    private void getCustomStyle() {
        JsonNetWorker.tag(this).getCustomStyle(new OkCallBack<BaseModel<SettingSystem>>() {
            @Override
            public void onSuccess(Response<BaseModel<SettingSystem>> response) {
                SettingSystem suc = response.body().getData();
                if (suc != null) {
                    App.getInstance().setSettingSystem(suc);
                }
            }
        });

        // 获取订单页自定义
        JsonNetWorker.tag(this).getOrderSetting(new OkCallBack<BaseModel<SettingOrder>>() {
            @Override
            public void onSuccess(Response<BaseModel<SettingOrder>> response) {
                SettingOrder data = response.body().getData();
                if (data != null) App.getInstance().setSettingOrder(data);
            }
        });
        // 获取优惠券页设置
        JsonNetWorker.tag(this).getGoodsListSetting("1", new OkCallBack<BaseModel<SettingVoucherHome>>() {
            @Override
            public void onSuccess(Response<BaseModel<SettingVoucherHome>> response) {
                SettingVoucherHome data = response.body().getData();
                if (data != null) App.getInstance().setSettingVoucherHome(data);
            }
        });
        // 获取拼团页设置
        JsonNetWorker.tag(this).getCollageSetting(new OkCallBack<BaseModel<SettingCollageHome>>() {
            @Override
            public void onSuccess(Response<BaseModel<SettingCollageHome>> response) {
                SettingCollageHome data = response.body().getData();
                if (data != null) App.getInstance().setSettingCollageHome(data);
            }
        });
    }

    /**
     * A single dialog instance is reused, and its listener is replaced on each call. Submit
     * restarts from the system-info step even when only the playback request failed, and cancel
     * closes the whole app.
     */
    private void showNetDialog() {
        if (dialog == null) {
            dialog = new SimpleDialog(SplashActivity.this);
        }
        dialog.setTitle("网络加载失败，请重新加载");
        dialog.setListener(new OnDialogSubmitListener() {
            @Override
            public void onSubmit(Object object) {
                sysInitI();
            }

            @Override
            public void onCancel() {
                AppUtils.exitApp();
            }
        });
        dialog.show();
    }

}
