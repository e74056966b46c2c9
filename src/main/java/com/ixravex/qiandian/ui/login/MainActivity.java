/*
 * Runs the app's main screen: a five-tab bottom bar whose taps swap lazily created fragments
 * inside one container, styled from a SettingHomeTab config taken from App or fetched once.
 * Startup work happens in afterCreated: tab config, push and share setup, EventBus registration,
 * user info, and an AliPlayer handed to MediaSystem. A chain of startup popups then runs from the
 * install or wake-up link (getShareInstall) through checkVersion, showUpdateAfterDialog and the
 * register gift or newcomer calls to the custom activity dialog, each step gated by
 * App.isColdLaunch and updateDialogShow. EventBus events drive login, logout, push setup with chat
 * login, and tab changes.
 */
package com.ixravex.qiandian.ui.login;

import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.hyphenate.EMCallBack;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.EaseUI;
import com.hyphenate.easeui.model.EaseNotifier;
import com.inspur.fkh.video.player.MediaSystem;
import com.lzy.okgo.model.Response;
import com.ixravex.base.base.BaseActivity;
import com.ixravex.base.model.BaseModel;
import com.ixravex.base.model.LoginInfo;
import com.ixravex.base.model.User;
import com.ixravex.base.net.JsonCallback;
import com.ixravex.base.util.ImageWorker;
import com.ixravex.qiandian.App;
import com.ixravex.qiandian.AppConfig;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.bean.BList;
import com.ixravex.qiandian.bean.HomeCoupon;
import com.ixravex.qiandian.bean.HomeCustomAct;
import com.ixravex.qiandian.bean.Newcomer;
import com.ixravex.qiandian.bean.NewcomerActivity;
import com.ixravex.qiandian.bean.SettingHomeTab;
import com.ixravex.qiandian.bean.Voucher;
import com.ixravex.qiandian.getui.UpPushPoint;
import com.ixravex.qiandian.model.ListModel;
import com.ixravex.qiandian.model.PlaySts;
import com.ixravex.qiandian.model.ShortVideo;
import com.ixravex.qiandian.model.SysInfo;
import com.ixravex.qiandian.model.TopicMsg;
import com.ixravex.qiandian.net.JsonNetWorker;
import com.ixravex.qiandian.net.NetWorker;
import com.ixravex.qiandian.net.OkCallBack;
import com.ixravex.qiandian.ui.act.GoodsSecKillListActivity;
import com.ixravex.qiandian.ui.circle.CircleFragment;
import com.ixravex.qiandian.ui.circle.ServiceListActivity;
import com.ixravex.qiandian.ui.collage.CollageHomeActivity;
import com.ixravex.qiandian.ui.consume.CartFragment;
import com.ixravex.qiandian.ui.consume.service.ProjectDetailActivity;
import com.ixravex.qiandian.ui.consume.shop.CuCouponActivity;
import com.ixravex.qiandian.ui.consume.shop.GoodsDetailActivity;
import com.ixravex.qiandian.ui.consume.shop.GoodsListActActivity;
import com.ixravex.qiandian.ui.coupon.CouponHomeActivity;
import com.ixravex.qiandian.ui.dialog.HomeCustomActDialog;
import com.ixravex.qiandian.ui.dialog.NewcomerDetailDialog;
import com.ixravex.qiandian.ui.dialog.NewcomerDialog;
import com.ixravex.qiandian.ui.dialog.NoticeDoDialog;
import com.ixravex.qiandian.ui.dialog.RegisterGiftDialog;
import com.ixravex.qiandian.ui.dialog.VoucherDialog;
import com.ixravex.qiandian.ui.personal.v104.MineFragment;
import com.ixravex.qiandian.ui.personal.v104.PointActivity;
import com.ixravex.qiandian.ui.search.SearchResultActivity;
import com.ixravex.qiandian.ui.video.VideoHomeFragment;
import com.ixravex.qiandian.ui.video.VideoPlayActivity;
import com.ixravex.qiandian.util.EventModel;
import com.ixravex.qiandian.util.EventType;
import com.ixravex.qiandian.util.NotchUtil;
import com.ixravex.qiandian.util.OkGoUpdateHttpUtil;
import com.ixravex.qiandian.util.ToastUtil;
import com.ixravex.qiandian.util.UniWgtUtil;
import com.sh.sdk.shareinstall.ShareInstall;
import com.sh.sdk.shareinstall.listener.AppGetWakeUpListener;
import com.umeng.socialize.UMShareAPI;
import com.vector.update_app.UpdateAppBean;
import com.vector.update_app.UpdateAppManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Tab selection is held in pageCurrent as one of the TYPE_* values; each tab fragment, once
 * created, is only shown or hidden, never replaced.
 */
public class MainActivity extends BaseActivity {
    /**
     * Set through setOnAddressListener; getAddress calls toSuccess or toFail depending on which
     * location branch fires, and calls neither when permission is off after the first request.
     */
    public interface OnAddressListener {
        void toFail();

        void toSuccess();
    }

    public static final String TAG = "MainActivity";
    @BindView(R.id.iv_tab_home)
    AppCompatImageView ivTabHome;
    @BindView(R.id.iv_tab_circle)
    AppCompatImageView ivTabCircle;
    @BindView(R.id.iv_tab_video)
    AppCompatImageView ivTabVideo;
    @BindView(R.id.iv_tab_cart)
    AppCompatImageView ivTabCart;
    @BindView(R.id.iv_tab_mine)
    AppCompatImageView ivTabMine;

    @BindView(R.id.tv_tab_home)
    AppCompatTextView tvTabHome;
    @BindView(R.id.tv_tab_circle)
    AppCompatTextView tvTabCircle;
    @BindView(R.id.tv_tab_video)
    AppCompatTextView tvTabVideo;
    @BindView(R.id.tv_tab_cart)
    AppCompatTextView tvTabCart;
    @BindView(R.id.tv_tab_mine)
    AppCompatTextView tvTabMine;

    @BindView(R.id.v_bottom)
    LinearLayout vBottom;
    @BindView(R.id.v_tab_circle)
    LinearLayout vTabCircle;
    @BindView(R.id.v_tab_video)
    LinearLayout vTabVideo;
    @BindView(R.id.v_tab_cart)
    LinearLayout vTabCart;
    @BindView(R.id.v_tab_mine)
    LinearLayout vTabMine;
    @BindView(R.id.container)
    FrameLayout container;
    /**
     * Created lazily by the click* methods and kept for the life of the activity.
     */
    private HomeFragment shopFragment;
    private CartFragment cartFragment;
    private VideoHomeFragment videoFragment;
    private CircleFragment circleFragment;
    private MineFragment personalFragment;
    /**
     * Time in ms of the last back press on the home tab; a second press less than 2000 ms later
     * exits.
     */
    private long exitTimeInterval = 0L;
    /**
     * True only between a successful chat login and logout; onDestroy uses it to decide whether
     * the message listener must be removed.
     */
    private boolean chatInit;
    @BindView(R.id.iv_tab_home_big)
    ScrollView ivTabHomeBig;
    @BindView(R.id.iv_tab_home_big1)
    AppCompatImageView ivTabHomeBig1;
    @BindView(R.id.iv_tab_home_big2)
    AppCompatImageView ivTabHomeBig2;
    @BindView(R.id.iv_tab_home_l)
    LinearLayout ivTabHomeL;

    /**
     * Ids of custom activity popups already shown, loaded from and saved to SPUtils under spActIds
     * as a JSON array.
     */
    ArrayList<String> actPicIds = new ArrayList<>();
    /**
     * SPUtils key for actPicIds.
     */
    String spActIds = "SP_ACT_IDS";
    /**
     * Set once the user closes the update dialog; afterwards getHomeCustomAct and the newcomer
     * step in tipsRegisterSend are skipped for this launch.
     */
    boolean updateDialogShow = false;
    /**
     * Lets getAddress offer the location settings dialog only once per activity instance.
     */
    boolean locationServiceFirst = true;

    private OnAddressListener onAddressListener;
    private final int GPS_SHOP_LIST = 1111;//附近门店
    private final int GPS_CIRCLE_HOME = 1112;//地址定位

    /**
     * Added to the chat manager after chatLogin succeeds and removed on logout or destroy.
     */
    private final EMMessageListener messageListener = new EMMessageListener() {
        @Override
        public void onMessageReceived(List<EMMessage> list) {

        }

        @Override
        public void onCmdMessageReceived(List<EMMessage> list) {

        }

        @Override
        public void onMessageRead(List<EMMessage> list) {

        }

        @Override
        public void onMessageDelivered(List<EMMessage> list) {

        }

        @Override
        public void onMessageRecalled(List<EMMessage> list) {

        }

        @Override
        public void onMessageChanged(EMMessage emMessage, Object o) {
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void afterCreated() {
        Log.e(TAG, "---是否是冷启动：" + (App.isColdLaunch ? "是冷启动" : "非冷启动"));
        // Both branches end in clickTabBt(TYPE_CU): setSetting calls it directly, and
        // getHomeTabSetting calls it on success, rejection or error, so the home tab is selected
        // once the config is settled.
        settingHomeTab = App.getInstance().getSettingHomeTab();
        if (settingHomeTab == null){
            getHomeTabSetting();
        }else{
            setSetting();
        }
        UpPushPoint.newInstance(getIntent(), this);
        App.getInstance().initUm();

        // The first run after install reads install parameters, later runs read wake-up parameters
        // from the launch intent; either way the JSON goes to getShareInstall, which starts the
        // popup chain.
        if (ShareInstall.getInstance().isFirstInstall()) {
            //第一次安装app
            shareInstall();
        } else {
            ShareInstall.getInstance().getWakeUpParams(getIntent(), wakeUpListener);
        }

        EventBus.getDefault().register(this);
        if (App.getInstance().checkLogin()) {
            getInfoI();
        }

        // One player per activity instance, given to MediaSystem as its player and released in
        // onDestroy.
        normalPlayer = AliPlayerFactory.createAliPlayer(this, "normal");
        MediaSystem.setMediaPlayer(normalPlayer);

        // Fetches play credentials now; STS_OVERTIME events fetch them again.
        playStsI();
    }
    @Override
    protected void onPause() {
        // Any pause, including opening another activity from this one, ends the cold-launch
        // window, so every popup step gated by App.isColdLaunch stops after it.
        App.isColdLaunch = false;
        super.onPause();
        Log.e("COLD_BOOT","COLD_BOOT");
    }

    private void getIntentStr(String cls){
        Intent intent = new Intent();
        intent.setPackage("com.ixravex.qiandian");
        intent.setComponent(new ComponentName("com.ixravex.qiandian",cls));
        intent.setAction("android.intent.action.gtpush");
        Log.e(TAG, intent.toUri(Intent.URI_INTENT_SCHEME));
    }
    private void getIntentStr1(String cls){
        Intent intent = new Intent();
        intent.setPackage("com.ixravex.qiandian");
        intent.setComponent(new ComponentName("com.ixravex.qiandian",cls));
        intent.putExtra("id","ID");
        intent.setAction("android.intent.action.gtpush");
        Log.e(TAG, intent.toUri(Intent.URI_INTENT_SCHEME));
    }
    private AliPlayer normalPlayer;

    @Override
    public void onDestroy() {
        // The listener was only added if chat login succeeded, which chatInit records.
        if (chatInit) {
            EMClient.getInstance().chatManager().removeMessageListener(messageListener);
        }
        normalPlayer.release();
        EventBus.getDefault().unregister(this);
        ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).cancelAll();
        UMShareAPI.get(this).release();
        if (circleFragment != null) {
            circleFragment.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back on any tab other than home returns to the home tab instead of leaving.
        if (pageCurrent != 1) {
            clickTabBt(TYPE_CU);
            return;
        }
        // Example: a press at 10000 ms stores that time and shows a toast; a press at 11500 ms is
        // 1500 ms later, under 2000, so the activity closes; a press at 12500 ms would instead
        // show the toast again and restart the wait.
        if (TimeUtils.getNowMills() - exitTimeInterval < 2000) {
            super.onBackPressed();
        } else {
            ToastUtil.showShort("再按一次退出");
            exitTimeInterval = TimeUtils.getNowMills();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        boolean forwardToShare = false;
        // GPS_CIRCLE_HOME is the code used by openService(); returning from the location settings
        // retries getAddress whatever the result code.
        if (requestCode == GPS_CIRCLE_HOME) {
            getAddress();
        } else if (requestCode == GPS_SHOP_LIST) {
            toNearbyShopList();
        } else {
            forwardToShare = true;
        }
        // Only codes not claimed above go to UMShareAPI, which delivers share results through this
        // call.
        if (forwardToShare) {
            UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        }
    }

    @OnClick({R.id.v_tab_home, R.id.v_tab_cart, R.id.v_tab_video, R.id.v_tab_mine, R.id.v_tab_circle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.v_tab_home:
                // Every tab except the circle tab first calls cancel() on the circle fragment when
                // it exists.
                if (circleFragment != null) {
                    circleFragment.cancel();
                }
                // A second tap on the already open home tab scrolls both the header layout and the
                // fragment back to the top instead of reselecting.
                if (pageCurrent == 1 && shopFragment != null) {
                    ivTabHomeL.scrollTo(0,0);
                    shopFragment.scrollToTop();
                } else {
                    clickTabBt(TYPE_CU);
                }
                break;
            case R.id.v_tab_circle:
                clickTabBt(TYPE_CIRCLE);
                break;
            case R.id.v_tab_cart:
                if (circleFragment != null) {
                    circleFragment.cancel();
                }
                clickTabBt(TYPE_CART);
                break;
            case R.id.v_tab_video:
                if (circleFragment != null) {
                    circleFragment.cancel();
                }
                clickTabBt(TYPE_VIDEO);
                break;
            case R.id.v_tab_mine:
                if (circleFragment != null) {
                    circleFragment.cancel();
                }
                clickTabBt(TYPE_MINE);
                break;
            default:
                break;
        }
    }

    /**
     * Values stored in pageCurrent and passed to clickTabBt; TYPE_CU is the home tab. The APP_HOME
     * event and processExtraData accept only 1 to 4, so the cart tab (5) can't be opened from
     * them.
     */
    public static final int TYPE_CU = 1;
    public static final int TYPE_CIRCLE = 2;
    public static final int TYPE_VIDEO = 3;
    public static final int TYPE_MINE = 4;
    public static final int TYPE_CART = 5;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventModel event) {
        if (event.getType() == EventType.LOGIN) {
            tipsRegisterSend();
        } else if (event.getType() == EventType.LOGOUT) {
            // Logout returns to the home tab before the chat client signs out.
            clickTabBt(TYPE_CU);
            chatLogout();
        } else if (event.getType() == EventType.INFO_HIDE) {
            // The bottom bar hide request is ignored when the short video layout type is 2.
            if (NotchUtil.getShortVideoLayoutType() != 2) {
                vBottom.setVisibility(View.GONE);
            }
        } else if (event.getType() == EventType.INFO_SHOW) {
            vBottom.setVisibility(View.VISIBLE);
        } else if (event.getType() == EventType.STS_OVERTIME) {
            playStsI();
        } else if (event.getType() == EventType.PUSH_INIT) {
            // The push client id arrives as the event object; it is saved when non-empty, and chat
            // is set up on this event whatever the id.
            String cid = (String) event.getObject();
            Log.e("tagtag",  "cid---" + cid);
            if (!StringUtils.isEmpty(cid)) {
                deviceSave(cid);
            }
            initChat();
        } else if (event.getType() == EventType.APP_HOME) {
            // The event object must be an Integer; cart (5) and unknown values are ignored.
            int tab = (int) event.getObject();
            if (tab == TYPE_CU || tab == TYPE_CIRCLE
                    || tab == TYPE_VIDEO || tab == TYPE_MINE) {
                clickTabBt(tab);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        UniWgtUtil.newInstance(this).upgradePack();
        // On each resume while logged in, the push id is sent again and the news flag is fetched.
        if (App.getInstance().checkLogin()) {
            if (!StringUtils.isEmpty(App.getInstance().getCid())) {
                deviceSave(App.getInstance().getCid());
            }
            getMsg();
        }
        // If any cached location value is empty, the settings are loaded again.
        if (StringUtils.isEmpty(AppConfig.LOCAL_AREA) ||
                StringUtils.isEmpty(AppConfig.LOCAL_LNG) ||
                StringUtils.isEmpty(AppConfig.LOCAL_LAT)) {
            App.getInstance().getSetting();
        }
    }

    private void clickCu() {
        // Created and added once; later calls only show it.
        if (shopFragment == null) {
            shopFragment = HomeFragment.newInstance();
            shopFragment.setOnPageSecondListener(new HomeFragment.OnPageSecondListener() {
                @Override
                public void toFirst() {
                    // runOnUiThread keeps the scroll on the main thread whichever thread calls the
                    // listener; toFirst resets the offset.
                    runOnUiThread(() -> ivTabHomeL.scrollTo(0,0));
                }

                @Override
                public void toSecond() {
                    // toSecond moves ivTabHomeL by half its height, e.g. a height of 300 px gives
                    // an offset of 150 px.
                    runOnUiThread(() -> ivTabHomeL.scrollTo(0,ivTabHomeL.getHeight()/2));
                }
            });
            FragmentUtils.add(getSupportFragmentManager(), shopFragment, R.id.container);
        }
        List<Fragment> fragments = FragmentUtils.getFragments(getSupportFragmentManager());
        // showHide shows the chosen fragment and hides every other fragment in the manager, so
        // hidden tabs keep their state.
        FragmentUtils.showHide(shopFragment, fragments);
    }

    private void clickCircle() {
        if (circleFragment == null) {
            circleFragment = CircleFragment.newInstance();
            FragmentUtils.add(getSupportFragmentManager(), circleFragment, R.id.container);
        }
        List<Fragment> fragments = FragmentUtils.getFragments(getSupportFragmentManager());
        FragmentUtils.showHide(circleFragment, fragments);
    }

    private void clickVideo() {
        if (videoFragment == null) {
            videoFragment = VideoHomeFragment.newInstance();
            FragmentUtils.add(getSupportFragmentManager(), videoFragment, R.id.container);
        }
        List<Fragment> fragments = FragmentUtils.getFragments(getSupportFragmentManager());
        FragmentUtils.showHide(videoFragment, fragments);
    }


    private void clickCart() {
        if (cartFragment == null) {
            cartFragment = CartFragment.newInstance();
            FragmentUtils.add(getSupportFragmentManager(), cartFragment, R.id.container);
        }
        List<Fragment> fragments = FragmentUtils.getFragments(getSupportFragmentManager());
        FragmentUtils.showHide(cartFragment, fragments);
    }

    private void clickMy() {
        if (personalFragment == null) {
            personalFragment = MineFragment.newInstance();
            FragmentUtils.add(getSupportFragmentManager(), personalFragment, R.id.container);
        }
        List<Fragment> fragments = FragmentUtils.getFragments(getSupportFragmentManager());
        FragmentUtils.showHide(personalFragment, fragments);
    }

    /**
     * Current tab, one of the TYPE_* values; 0 until the first clickTabBt call.
     */
    public int pageCurrent;

    @Override
    public View getViewAddMargin() {
        return null;
    }

    public int getPageCurrent() {
        return pageCurrent;
    }

    public void clickTabBt(int pageCurrent) {
        // Stored first so the setTab*Ui calls in the runnable, which read the field, see the new
        // tab.
        this.pageCurrent = pageCurrent;

        // runOnUiThread runs the restyling at once on the main thread and posts it otherwise; the
        // fragment switch below runs directly on the calling thread.
        runOnUiThread(() -> {
            // These colors stay null until setSetting copies them from the config, so without
            // config the bar keeps its layout colors. Each must be a string Color.parseColor
            // accepts, such as #RRGGBB, or it throws.
            if (backgroundColor != null && selectTextColor != null && defaultTextColor != null) {
                // On the video tab the bar and the home header take the fully transparent color
                // #00000000 instead of the config background.
                vBottom.setBackgroundColor(Color.parseColor((pageCurrent == TYPE_VIDEO) ? "#00000000" : backgroundColor));
                ivTabHomeBig.setBackgroundColor(Color.parseColor((pageCurrent == TYPE_VIDEO) ? "#00000000" : backgroundColor));
                ivTabHomeL.setBackgroundColor(Color.parseColor((pageCurrent != TYPE_VIDEO) ? backgroundColor : "#00000000"));
                tvTabHome.setTextColor(Color.parseColor((pageCurrent == TYPE_CU ? selectTextColor : defaultTextColor)));
                tvTabCircle.setTextColor(Color.parseColor((pageCurrent == TYPE_CIRCLE ? selectTextColor : defaultTextColor)));
                tvTabVideo.setTextColor(Color.parseColor((pageCurrent == TYPE_VIDEO ? selectTextColor : defaultTextColor)));
                tvTabCart.setTextColor(Color.parseColor((pageCurrent == TYPE_CART ? selectTextColor : defaultTextColor)));
                tvTabMine.setTextColor(Color.parseColor(pageCurrent == TYPE_MINE ? selectTextColor : defaultTextColor));
            }
            setTabHomeUi();
            setTabCircleUi();
            setTabVideoUi();
            setTabCartUi();
            setTabMineUi();
        });

        // Values outside the five TYPE_* constants only restyle the bar and switch no fragment.
        switch (pageCurrent) {
            case TYPE_CIRCLE:
                clickCircle();
                break;
            case TYPE_VIDEO:
                clickVideo();
                break;
            case TYPE_MINE:
                clickMy();
                break;
            case TYPE_CART:
                clickCart();
                break;
            case TYPE_CU:
                clickCu();
                break;
        }
    }

    /**
     * Copied from the tab config by setSetting; null means no config was applied.
     */
    String backgroundColor;
    String selectTextColor;
    String defaultTextColor;

    /**
     * Per-tab config in the order setSetting reads it: home, circle, video, cart, mine. A tab
     * whose bean is null gets an empty bean the first time it is styled.
     */
    SettingHomeTab.AppBottomNavigationsBean settingHome;
    SettingHomeTab.AppBottomNavigationsBean settingCircle;
    SettingHomeTab.AppBottomNavigationsBean settingVideo;
    SettingHomeTab.AppBottomNavigationsBean settingCart;
    SettingHomeTab.AppBottomNavigationsBean settingMine;
    private SettingHomeTab settingHomeTab;

    private void setTabHomeUi() {
        if (settingHome == null) {
            settingHome = new SettingHomeTab.AppBottomNavigationsBean();
        }
        // The label shows when the switch for the tab's current state equals 1: selectSwitch while
        // selected, defaultSwitch otherwise.
        boolean isShow = (pageCurrent == TYPE_CU ? settingHome.getSelectSwitch() == 1 : settingHome.getDefaultSwitch() == 1);
        tvTabHome.setVisibility(isShow ? View.VISIBLE : View.GONE);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ivTabHome.getLayoutParams();
        // With a label the icon is 22 dp with a 7 dp top margin; without one it grows to 40 dp
        // with a 5 dp margin.
        layoutParams.width = SizeUtils.dp2px(isShow ? 22 : 40);
        layoutParams.height = SizeUtils.dp2px(isShow ? 22 : 40);
        layoutParams.topMargin = SizeUtils.dp2px(isShow ? 7 : 5);
        ivTabHome.setLayoutParams(layoutParams);
        // Loads the config image for the current state, with the bundled checked or plain icon as
        // fallback.
        ImageWorker.loadPic(this, pageCurrent == TYPE_CU ? settingHome.getSelectImage() : settingHome.getDefaultIcon(), pageCurrent == TYPE_CU ? R.mipmap.radio_main_home_check : R.mipmap.radio_main_home, ivTabHome);
        ImageWorker.loadPic(this, settingHome.getSelectImage(), ivTabHomeBig1);
        ImageWorker.loadPic(this, settingHome.getSecondImage(), ivTabHomeBig2);
        // While home is selected and its selectSwitch is not 1, the large home images are shown in
        // place of the label; on any other tab they are hidden.
        ivTabHomeBig.setVisibility(pageCurrent == TYPE_CU ? (settingHome.getSelectSwitch() == 1 ? View.GONE : View.VISIBLE) : View.GONE);
        ivTabHomeL.setVisibility(pageCurrent == TYPE_CU ? (settingHome.getSelectSwitch() == 1 ? View.GONE : View.VISIBLE) : View.GONE);
    }

    private void setTabCircleUi() {
        if (settingCircle == null) {
            settingCircle = new SettingHomeTab.AppBottomNavigationsBean();
        }
        // Same label and icon rule as the home tab, without the large images.
        boolean isShow = (pageCurrent == TYPE_CIRCLE ? settingCircle.getSelectSwitch() == 1 : settingCircle.getDefaultSwitch() == 1);
        tvTabCircle.setVisibility(isShow ? View.VISIBLE : View.GONE);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ivTabCircle.getLayoutParams();
        layoutParams.width = SizeUtils.dp2px(isShow ? 22 : 40);
        layoutParams.height = SizeUtils.dp2px(isShow ? 22 : 40);
        layoutParams.topMargin = SizeUtils.dp2px(isShow ? 7 : 5);
        ivTabCircle.setLayoutParams(layoutParams);
        ImageWorker.loadPic(this, pageCurrent == TYPE_CIRCLE ? settingCircle.getSelectImage() : settingCircle.getDefaultIcon(), pageCurrent == TYPE_CIRCLE ? R.mipmap.radio_main_circle_check : R.mipmap.radio_main_circle, ivTabCircle);
    }

    private void setTabCartUi() {
        if (settingCart == null) {
            settingCart = new SettingHomeTab.AppBottomNavigationsBean();
        }
        // Same label and icon rule as the home tab, without the large images.
        boolean isShow = (pageCurrent == TYPE_CART ? settingCart.getSelectSwitch() == 1 : settingCart.getDefaultSwitch() == 1);
        tvTabCart.setVisibility(isShow ? View.VISIBLE : View.GONE);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ivTabCart.getLayoutParams();
        layoutParams.width = SizeUtils.dp2px(isShow ? 22 : 40);
        layoutParams.height = SizeUtils.dp2px(isShow ? 22 : 40);
        layoutParams.topMargin = SizeUtils.dp2px(isShow ? 7 : 5);
        ivTabCart.setLayoutParams(layoutParams);
        ImageWorker.loadPic(this, pageCurrent == TYPE_CART ? settingCart.getSelectImage() : settingCart.getDefaultIcon(), pageCurrent == TYPE_CART ? R.mipmap.radio_main_cart_check : R.mipmap.radio_main_cart, ivTabCart);
    }

    private void setTabVideoUi() {
        if (settingVideo == null) {
            settingVideo = new SettingHomeTab.AppBottomNavigationsBean();
        }
        // Same label and icon rule as the home tab, without the large images.
        boolean isShow = (pageCurrent == TYPE_VIDEO ? settingVideo.getSelectSwitch() == 1 : settingVideo.getDefaultSwitch() == 1);
        tvTabVideo.setVisibility(isShow ? View.VISIBLE : View.GONE);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ivTabVideo.getLayoutParams();
        layoutParams.width = SizeUtils.dp2px(isShow ? 22 : 40);
        layoutParams.height = SizeUtils.dp2px(isShow ? 22 : 40);
        layoutParams.topMargin = SizeUtils.dp2px(isShow ? 7 : 5);
        ivTabVideo.setLayoutParams(layoutParams);
        ImageWorker.loadPic(this, pageCurrent == TYPE_VIDEO ? settingVideo.getSelectImage() : settingVideo.getDefaultIcon(), pageCurrent == TYPE_VIDEO ? R.mipmap.radio_main_video_check : R.mipmap.radio_main_video, ivTabVideo);
    }

    private void setTabMineUi() {
        if (settingMine == null) {
            settingMine = new SettingHomeTab.AppBottomNavigationsBean();
        }
        // Same label and icon rule as the home tab, without the large images.
        boolean isShow =  (pageCurrent == TYPE_MINE ? settingMine.getSelectSwitch() == 1 : settingMine.getDefaultSwitch() == 1);
        tvTabMine.setVisibility(isShow ? View.VISIBLE : View.GONE);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ivTabMine.getLayoutParams();
        layoutParams.width = SizeUtils.dp2px(isShow ? 22 : 40);
        layoutParams.height = SizeUtils.dp2px(isShow ? 22 : 40);
        layoutParams.topMargin = SizeUtils.dp2px(isShow ? 7 : 5);
        ivTabMine.setLayoutParams(layoutParams);
        ImageWorker.loadPic(this, pageCurrent == TYPE_MINE ? settingMine.getSelectImage() : settingMine.getDefaultIcon(), pageCurrent == TYPE_MINE ? R.mipmap.radio_main_mine_check : R.mipmap.radio_main_mine, ivTabMine);
    }

    public void getAddress() {
        boolean firstGetPermissionLocation = App.getInstance().isFirstGetPermissionLocation();
        // Service on: on the first permission request openGps takes four callbacks, of which the
        // second and fourth report failure and the third success; later, the location is read only
        // when permission was granted, and otherwise the listener hears nothing.
        if (isServiceLocationOpen()) {
            if (firstGetPermissionLocation) {
                openGps(() -> {
                }, () -> {
                    if (onAddressListener != null) {
                        onAddressListener.toFail();
                    }
                }, () -> {
                    if (onAddressListener != null) {
                        onAddressListener.toSuccess();
                    }
                }, () -> {
                    if (onAddressListener != null) {
                        onAddressListener.toFail();
                    }
                });
            } else {
                if (App.getInstance().isPermissionLocationOpen()) {
                    initLocation(() -> {
                        if (onAddressListener != null) {
                            onAddressListener.toSuccess();
                        }
                    });
                }
            }
        } else {
            // Service off: the settings prompt appears only on the first try per activity; its
            // result comes back as GPS_CIRCLE_HOME and calls getAddress again.
            if (locationServiceFirst) {
                openService();
            }
            locationServiceFirst = false;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }

    public void setOnAddressListener(OnAddressListener onAddressListener) {
        this.onAddressListener = onAddressListener;
    }
    void openService(){openService(GPS_CIRCLE_HOME);}

    /**
     * Confirming opens the system location settings for a result with requestCode, so
     * onActivityResult can retry the call that needed location; no other action is set on the
     * dialog.
     */
    void openService(int requestCode) {
        NoticeDoDialog dialog = new NoticeDoDialog(this, "手机定位服务未开启，定位功能无法使用。请开启“访问我的位置信息”", "去开启", "暂不");
        dialog.setOnTipsSubmitListener(() -> startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), requestCode));
        dialog.show();
    }

    private void initChat() {
        EaseUI.getInstance().init(getApplicationContext(), null);
        EMClient.getInstance().setDebugMode(false);
        // Chat notifications get a fixed title and open ChatActivity for the sender, passing the
        // message's self_nickname and self_avatar attributes, empty when missing.
        EaseUI.getInstance().getNotifier().setNotificationInfoProvider(new EaseNotifier.EaseNotificationInfoProvider() {
            @Override
            public String getDisplayedText(EMMessage message) {
                return null;
            }

            @Override
            public String getLatestText(EMMessage message, int fromUsersNum, int messageNum) {
                return null;
            }

            @Override
            public String getTitle(EMMessage message) {
                return "聊天消息";
            }

            @Override
            public int getSmallIcon(EMMessage message) {
                return 0;
            }

            @Override
            public Intent getLaunchIntent(EMMessage message) {
                Intent intent = new Intent(MainActivity.this, ChatActivity.class);
                intent.putExtra("userId", message.getFrom());
                intent.putExtra("nickname", message.getStringAttribute("self_nickname", ""));
                intent.putExtra("avatar", message.getStringAttribute("self_avatar", ""));
                return intent;
            }
        });
        // Login follows setup, so chat starts only after a PUSH_INIT event.
        chatLogin();
    }

    private void chatLogin() {
        LoginInfo loginInfo = App.getInstance().getLoginInfo();
        // Without a stored login there is no chat session.
        if (loginInfo == null) {
            return;
        }
        EMClient.getInstance().login(loginInfo.getId(), loginInfo.getPassword(), new EMCallBack() {
            @Override
            public void onSuccess() {
                chatInit = true;
                EMClient.getInstance().chatManager().addMessageListener(messageListener);
                EMClient.getInstance().chatManager().loadAllConversations();
                LogUtils.e("环信登录成功");
                EventBus.getDefault().post(new EventModel(EventType.CHAT_INIT));
                // Persists chat_init as true; chatLogout sets it back to false.
                SPUtils.getInstance().put("chat_init", true);
            }

            @Override
            public void onProgress(int progress, String status) {

            }

            @Override
            public void onError(int code, String message) {
                ToastUtil.showShort(message);
            }
        });
    }

    private void chatLogout() {
        EMClient.getInstance().logout(true, new EMCallBack() {
            @Override
            public void onSuccess() {
                chatInit = false;
                EMClient.getInstance().chatManager().removeMessageListener(messageListener);
                // Resets the stored chat_msg_count to 0 along with the session.
                SPUtils.getInstance().put("chat_msg_count", 0);
                LogUtils.e("环信退出成功");
                SPUtils.getInstance().put("chat_init", false);
            }

            @Override
            public void onProgress(int i, String s) {

            }

            @Override
            public void onError(int i, String s) {
                ToastUtil.showShort(s);
            }
        });
    }

    private void tipsRegisterSend() {
        Log.e(TAG, "tipsRegisterSend");
        JsonNetWorker.tag(this).tipsRegisterSend(new OkCallBack<HomeCoupon>() {
            @Override
            public void onSuccess(Response<HomeCoupon> response) {
                HomeCoupon body = response.body();
                // A body with isShow() true opens the register gift dialog; otherwise, on a cold
                // launch where the update dialog wasn't closed, the newcomer step runs with
                // autoShow, which can lead on to the custom activity dialog.
                if (body != null && body.isShow()) {
                    showRegisterGiftDialog(body);
                } else {
                    if (App.isColdLaunch && !updateDialogShow) {
                        getNewcomerActivityContent(true,false);
                    }
                }
            }
        });
    }

    /**
     * Called right after the gift dialog is shown; the reply is ignored.
     */
    private void tagRegSendTips() {
        NetWorker.tag(this).tagRegSendTips(new JsonCallback<BaseModel<String>>() {
            @Override
            public void onSuccess(Response<BaseModel<String>> response) {
            }
        });
    }

    private void showRegisterGiftDialog(HomeCoupon body) {
        RegisterGiftDialog dialog = new RegisterGiftDialog(this);
        // Dialog actions open the mine tab, PointActivity or CouponHomeActivity.
        dialog.setOnOptionListener(new RegisterGiftDialog.OnOptionListener() {
            @Override
            public void toMine() {
                clickTabBt(MainActivity.TYPE_MINE);
            }

            @Override
            public void toVoucher() {
                ActivityUtils.startActivity(PointActivity.class);
            }

            @Override
            public void toCoupon() {
                ActivityUtils.startActivity(CouponHomeActivity.class);
            }
        });
        dialog.initData(body);
        dialog.show();
        // The backend call is made as soon as the dialog is shown, not after a tap.
        tagRegSendTips();
    }

    private void getInfoI() {
        NetWorker.tag(this).myInfoGet(new JsonCallback<BaseModel<User>>() {
            @Override
            public void onSuccess(Response<BaseModel<User>> response) {
                User infor = response.body().getInfor();
                // A reply with no user leaves the cached user unchanged.
                if (infor == null) return;
                App.getInstance().setUser(infor);
            }
        });
    }

    private void playStsI() {
        NetWorker.tag(this).playStsGet(new JsonCallback<BaseModel<PlaySts>>() {
            @Override
            public void onSuccess(Response<BaseModel<PlaySts>> response) {
                PlaySts playSts = response.body().getInfor();
                // Stored as given, even when the reply holds no credentials.
                App.getInstance().setPlaySts(playSts);
            }
        });
    }

    private void getHomeTabSetting() {
        JsonNetWorker.tag(this).getHomeTabSetting(new OkCallBack<BaseModel<SettingHomeTab>>() {
            @Override
            public void onSuccess(Response<BaseModel<SettingHomeTab>> response) {
                settingHomeTab = response.body().getData();
                // Only a config with exactly five tab entries is applied and cached in App; with
                // any other count, or on error, the bar keeps default styling and just opens the
                // home tab. A rejected config still stays in settingHomeTab.
                if (settingHomeTab != null && settingHomeTab.getAppBottomNavigations().size() == 5){
                    setSetting();
                    App.getInstance().setSettingHomeTab(settingHomeTab);
                } else {
                    clickTabBt(TYPE_CU);
                }
            }

            @Override
            public void onError(Response<BaseModel<SettingHomeTab>> response) {
                super.onError(response);
                clickTabBt(TYPE_CU);
            }
        });
    }

    private void setSetting(){
        // Colors are copied whatever the entry count; a config cached in App reaches here without
        // the size check.
        backgroundColor = settingHomeTab.getBackgroundColor();
        selectTextColor = settingHomeTab.getSelectTextColor();
        defaultTextColor = settingHomeTab.getDefaultTextColor();
        ArrayList<SettingHomeTab.AppBottomNavigationsBean> appBottomNavigations = settingHomeTab.getAppBottomNavigations();
        // Entries map by position, not by TYPE_* value: index 2 is the video tab and index 3 the
        // cart, while TYPE_CART is 5. With any other count every tab falls back to an empty bean.
        if (appBottomNavigations.size() == 5){
            settingHome = appBottomNavigations.get(0);
            settingCircle = appBottomNavigations.get(1);
            settingVideo = appBottomNavigations.get(2);
            settingCart = appBottomNavigations.get(3);
            settingMine = appBottomNavigations.get(4);
        }
        // Always ends by selecting home so the bar is restyled with the new values.
        clickTabBt(TYPE_CU);
    }

    private void deviceSave(String cid) {
        // Skips when App holds no push id; otherwise sends the given cid, which callers take from
        // App or from the PUSH_INIT event.
        if (StringUtils.isEmpty(App.getInstance().getCid())) {
            return;
        }
        NetWorker.tag(this).deviceSave(cid, new JsonCallback<BaseModel<Void>>() {
            @Override
            public void onSuccess(Response<BaseModel<Void>> response) {
            }
        });
    }

    private void checkVersion() {
        // Outside a cold launch the update check is skipped and the chain goes straight to
        // showUpdateAfterDialog.
        if (!App.isColdLaunch) {
            showUpdateAfterDialog();
            return;
        }
        SysInfo sysInfo = App.getInstance().getSysInfo();
        // With no SysInfo or no update flagged, the chain continues without a dialog.
        if (sysInfo != null && sysInfo.androidUpdateState()) {
            View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_check_version, null, false);
            AlertDialog mDialog = new AlertDialog.Builder(this).create();
            // show() comes before setContentView because an AlertDialog installs its own layout
            // when first shown; setting the window content afterwards replaces it with dialogView.
            mDialog.show();
            Window window = mDialog.getWindow();
            window.setContentView(dialogView);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
            // Back and outside touches don't close the dialog, and the update button doesn't
            // dismiss it, so it closes only through vClose.
            mDialog.setCancelable(false);
            mDialog.setCanceledOnTouchOutside(false);
            TextView vUpdateContent = dialogView.findViewById(R.id.vUpdateContent);
            TextView vNewVersion = dialogView.findViewById(R.id.vNewVersion);
            Button vUpdateNow = dialogView.findViewById(R.id.vUpdateNow);
            ImageView vClose = dialogView.findViewById(R.id.vClose);
            vUpdateContent.setText(sysInfo.getAndroid_update_desc());
            vNewVersion.setText(sysInfo.getAndroid_check_version() + "版本");
            // A required update hides the close button, leaving only the update button.
            if (sysInfo.mustUpdate()) {
                vClose.setVisibility(View.INVISIBLE);
            } else {
                vClose.setOnClickListener(v -> {
                    mDialog.dismiss();
                });
            }
            // Closing marks updateDialogShow, so showUpdateAfterDialog then offers only the
            // register gift check, and the newcomer and custom activity popups are skipped for
            // this launch.
            vClose.setOnClickListener(v -> {
                mDialog.dismiss();
                updateDialogShow = true;
                showUpdateAfterDialog();

            });
            vUpdateNow.setOnClickListener(v -> {
                // The button drops its own listener so a second tap can't start a second download;
                // progress then appears on it through UpdateDownloadCallback.
                vUpdateNow.setOnClickListener(null);
                UpdateAppBean updateAppBean = new UpdateAppBean()
                        .setApkFileUrl(sysInfo.getAndroid_update_url());
                String targetPath = "";
                // The APK goes to the external cache when storage is mounted or built in; if
                // getExternalCacheDir gives null, the exception is caught, and an empty path falls
                // back to the internal cache.
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED) || !Environment.isExternalStorageRemovable()) {
                    try {
                        targetPath = getExternalCacheDir().getAbsolutePath();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (TextUtils.isEmpty(targetPath)) {
                        targetPath = getCacheDir().getAbsolutePath();
                    }
                } else {
                    targetPath = getCacheDir().getAbsolutePath();
                }
                updateAppBean.setTargetPath(targetPath);
                UpdateAppManager.download(this, updateAppBean.setHttpManager(new OkGoUpdateHttpUtil()), new UpdateDownloadCallback(this, vUpdateNow));
            });
            // A transparent window background leaves only dialogView's own background visible.
            mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            mDialog.show();
        } else {
            showUpdateAfterDialog();
        }
    }

    private void getHomeCustomAct() {
        Log.e(TAG, "getHomeCustomAct");
        // Runs only on a cold launch where the update dialog was not closed.
        if (!App.isColdLaunch || updateDialogShow) {
            return;
        }
        JsonNetWorker.tag(this).getHomeCustomAct(new OkCallBack<BList<HomeCustomAct>>() {
            @Override
            public void onSuccess(Response<BList<HomeCustomAct>> response) {
                ArrayList<HomeCustomAct> list = response.body().getList();
                showCustomDialog(list);
            }
        });
    }

    private void showCustomDialog(ArrayList<HomeCustomAct> list) {
        if (list == null) {
            return;
        }
        if (list.size() == 0) {
            return;
        }
        // Already shown ids are reloaded from SPUtils on each call, replacing the in-memory list.
        String string = SPUtils.getInstance().getString(spActIds);
        if (!StringUtils.isEmpty(string)) {
            actPicIds = (ArrayList<String>) JSON.parseArray(string, String.class);
        }
        if (actPicIds == null) {
            actPicIds = new ArrayList<>();
        }
        // Shows the first act whose id isn't stored yet and stops, so at most one popup appears
        // per call. Example: stored [a, b] and list [a, c, d] shows c and stores [a, b, c]; the
        // next call would show d.
        for (HomeCustomAct act : list) {
            if (actPicIds.contains(act.getId())) {
                continue;
            }
            actPicIds.add(act.getId());
            // The id is saved before showing, so the act counts as seen even if the dialog is
            // closed without a tap.
            SPUtils.getInstance().put(spActIds, JSON.toJSONString(actPicIds));
            HomeCustomActDialog dialog = new HomeCustomActDialog(this);
            dialog.setImg(act.getActivityImg());
            dialog.setOnTipsSubmitListener(() -> {
                // activityUrl 1 opens the goods list for businessId, 2 the seckill list, 3 the
                // collage home; other values start nothing.
                if (act.getActivityUrl() == 1) {
                    startActivity(new Intent(this, GoodsListActActivity.class)
                            .putExtra("id", act.getBusinessId()));
                } else if (act.getActivityUrl() == 2) {
                    ActivityUtils.startActivity(GoodsSecKillListActivity.class);
                } else if (act.getActivityUrl() == 3) {
                    ActivityUtils.startActivity(CollageHomeActivity.class);
                }
            });
            dialog.show();
            break;
        }
    }

    private void toVideo(String goodId) {
        // Loads the videos for the linked goods id and opens the player on the whole list with
        // from set to 0; an empty list opens nothing.
        NetWorker.tag(this).getVideoList(goodId, new JsonCallback<BaseModel<ListModel<ShortVideo>>>() {
            @Override
            public void onSuccess(Response<BaseModel<ListModel<ShortVideo>>> response) {
                ArrayList<ShortVideo> listItems = response.body().getInfor().getListItems();
                if (!listItems.isEmpty()) {
                    startActivity(new Intent(MainActivity.this, VideoPlayActivity.class)
                            .putExtra("from", 0)
                            .putExtra("videos", listItems));
                }
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // setIntent makes getIntent return this newer intent, which processExtraData reads.
        setIntent(intent);
        processExtraData();
    }

    private void processExtraData() {
        Intent intent = getIntent();
        if (intent != null) {
            // The same key, TAG, can carry a string command or an int tab index; getIntExtra
            // returns 0 when the extra under it is a string.
            int pageIndex = intent.getIntExtra(TAG, 0);
            String extra = intent.getStringExtra(TAG);
            if (!StringUtils.isEmpty(extra)) {
                LogUtils.e(extra,"-index1-");
                // "9" calls upgradePack(9, id) with the id extra and "87" calls upgradePack(0);
                // other strings do nothing.
                if ("9".equals(extra)) {
                    String appId = intent.getStringExtra("id");
                    UniWgtUtil.newInstance(this).upgradePack(9,appId);
                }else if("87".equals(extra)){
                    UniWgtUtil.newInstance(this).upgradePack(0);
                }
            } else {
                // Tab indexes 1 to 4 switch tabs; anything else, including a missing extra (0), is
                // checked for wake-up parameters.
                if (pageIndex == TYPE_CU || pageIndex == TYPE_CIRCLE || pageIndex == TYPE_VIDEO || pageIndex == TYPE_MINE) {
                    clickTabBt(pageIndex);
                } else {
                    ShareInstall.getInstance().getWakeUpParams(intent, wakeUpListener);
                }
            }
        }
    }

    private void shareInstall() {
        ShareInstall.getInstance().getInstallParams(str -> {
            // Unparseable install data skips link handling and goes straight to checkVersion, so
            // the chain still runs.
            try {
                LogUtils.e(str);
                JSONObject json = new JSONObject(str);
                getShareInstall(json);
            } catch (JSONException e) {
                e.printStackTrace();
                checkVersion();
            }
        });

    }

    /**
     * Handles wake-up data the same way shareInstall handles install data; as an instance field it
     * exists before afterCreated passes it on.
     */
    private final AppGetWakeUpListener wakeUpListener = str -> {
        try {
            JSONObject json = new JSONObject(str);
            getShareInstall(json);
        } catch (JSONException e) {
            e.printStackTrace();
            checkVersion();
        }
    };

    private void getShareInstall(JSONObject json) {
        // optString returns an empty string for missing keys, so absent fields count as empty.
        String invitation_code = json.optString("invitation_code");
        String type = json.optString("type");//1 商品 2 项目 3 视频 4 订单
        String goodId = json.optString("goodId");
        // An invitation code is kept whatever the link type.
        if (!StringUtils.isEmpty(invitation_code)) {
            setInvitationCode(invitation_code);
        }
        if (StringUtils.isEmpty(type) || StringUtils.isEmpty(goodId)) {
            // No link to open: the startup chain goes on.
            if (App.isColdLaunch) {
                checkVersion();
            }
            return;
        }
        // Types 1 to 3 open a page and call no checkVersion, ending the chain here; type 4 hands
        // off to getVoucher, which reaches checkVersion itself; unknown types continue like a
        // missing link.
        switch (type) {
            case "1":
                startActivity(new Intent(this, GoodsDetailActivity.class).putExtra("id", goodId));
                break;
            case "2":
                startActivity(new Intent(this, ProjectDetailActivity.class).putExtra("id", goodId));
                break;
            case "3":
                toVideo(goodId);
                break;
            case "4":
                orderID = goodId;
                getVoucher();
                break;
            default:
                if (App.isColdLaunch) {
                    checkVersion();
                }
                break;
        }
    }

    private void setInvitationCode(String invitation_code) {
        // Stores the code in App; empty codes are dropped.
        if (StringUtils.isEmpty(invitation_code)) {
            return;
        }
        LogUtils.e(invitation_code);
        App.getInstance().setInvite_code(invitation_code);
    }

    private void getVoucher() {
        // No order id, or the id whose voucher was last claimed (saved by receiveVoucher), skips
        // the voucher and goes on to checkVersion.
        if (StringUtils.isEmpty(orderID) || orderID.equals(SPUtils.getInstance().getString("orderID"))) {
            checkVersion();
            return;
        }
        JsonNetWorker.tag(this).getVoucher(orderID, new OkCallBack<BaseModel<Voucher>>() {
            @Override
            public void onSuccess(Response<BaseModel<Voucher>> response) {
                Voucher voucher = response.body().getData();
                // Only a voucher with showEnable() opens the dialog; in that case the chain
                // resumes from receiveVoucher rather than here.
                if (voucher != null && voucher.showEnable()) {
                    showPayH5Dialog(voucher);
                } else {
                    checkVersion();
                }
            }

            @Override
            public void onError(Response<BaseModel<Voucher>> response) {
                super.onError(response);
                checkVersion();
            }
        });
    }

    /**
     * Order id from a type 4 link; receiveVoucher saves it once the claim succeeds.
     */
    private String orderID;

    public void getMsg() {
        NetWorker.tag(this).haveNews(new JsonCallback<BaseModel<TopicMsg>>() {
            @Override
            public void onSuccess(Response<BaseModel<TopicMsg>> response) {
                // The haveNews reply becomes MESSAGE_HAS or MESSAGE_NONE for subscribers; no data
                // posts nothing.
                TopicMsg data = response.body().getData();
                if (data == null) {
                    return;
                }
                EventBus.getDefault().post(new EventModel(data.isHaveNews() ? EventType.MESSAGE_HAS : EventType.MESSAGE_NONE));
            }
        });
    }

    private void showUpdateAfterDialog() {
        Log.e(TAG, "showUpdateAfterDialog");
        // After the update dialog was closed, only a logged-in user gets the register gift check,
        // and the newcomer branch inside it is blocked.
        if (updateDialogShow) {
            if (App.getInstance().checkLogin()) {
                //显示新人注册有礼
                tipsRegisterSend();
            }
            return;
        }
        // Otherwise logged-in users go to the register gift check and guests to the newcomer
        // content, both able to lead on to the custom activity dialog.
        if (App.getInstance().checkLogin()) {
            //显示新人注册有礼
            tipsRegisterSend();
        } else {
            //显示新人有礼
            getNewcomerActivityContent(true,false);
        }
    }

    /**
     * Manual entry: fetches the content for the detail dialog, without the cold launch and saved
     * flag checks.
     */
    public void getNewcomerActivityContent(){
        getNewcomerActivityContent(false,true);
    }

    public void getNewcomerActivityContent(boolean autoShow,boolean showDetailDialog) {
        Log.e(TAG, "getNewcomerActivityContent");
        // Automatic showing is limited to cold launches.
        if (autoShow && !App.isColdLaunch) {
            return;
        }
        // When APP_NewcomerDialog holds any value, the automatic path skips the newcomer dialog
        // and goes to the custom activity step.
        if (!StringUtils.isEmpty(SPUtils.getInstance().getString("APP_NewcomerDialog", "")) && autoShow) {
            //显示活动
            getHomeCustomAct();
            return;
        }
        JsonNetWorker.tag(this).getNewcomerActivityContent(new OkCallBack<BaseModel<NewcomerActivity>>() {
            @Override
            public void onSuccess(Response<BaseModel<NewcomerActivity>> response) {
                NewcomerActivity newcomerActivity = response.body().getData();
                if (newcomerActivity == null) {
                    return;
                }
                ArrayList<Newcomer> newcomers = newcomerActivity.getNewcomerActivityContentListDTOList();
                // The detail dialog opens only on the manual path and only with a list.
                if (newcomers != null && showDetailDialog){
                    showNewComerDetail(newcomers);
                }
                // On the automatic path, isFirst() picks the newcomer dialog, after which nothing
                // more is chained; otherwise it goes on to the custom activity step.
                if (autoShow) {
                    if (newcomerActivity.isFirst()) {
                        showNewComer(newcomers);
                    } else {
                        getHomeCustomAct();
                    }
                }
            }
        });
    }

    private void showPayH5Dialog(Voucher voucher) {
        // The button claims only for a logged-in user and otherwise leaves the dialog open; the
        // chain resumes only through receiveVoucher.
        VoucherDialog dialog = new VoucherDialog(this, 2, voucher.getVoucher());
        dialog.setBtnCancel("点击领取");
        dialog.setOnVoucherListener(() -> {
            if (App.getInstance().isLogin()) {
                receiveVoucher(voucher);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void receiveVoucher(Voucher voucher) {
        if (!App.getInstance().isLogin()) {
            return;
        }
        if (voucher == null) {
            return;
        }
        JsonNetWorker.tag(this).receiveVoucher(voucher.getVoucher(), voucher.getType(), voucher.getId(), new OkCallBack<BaseModel<Void>>() {
            @Override
            public void onSuccess(Response<BaseModel<Void>> response) {
                // Saving orderID on success stops getVoucher from offering this order's voucher
                // again.
                SPUtils.getInstance().put("orderID", orderID);
                ToastUtil.showShort("领取成功");
            }

            @Override
            public void onFinish() {
                super.onFinish();
                checkVersion();
            }
        });
    }

    private void showNewComer(ArrayList<Newcomer> newcomers) {
        NewcomerDialog dialog = new NewcomerDialog(this);
        dialog.setOnTipsSubmitListener(() -> {
            if (App.getInstance().isLogin()) {
                return;
            }
        });
        dialog.setNewcomers(newcomers);
        dialog.show();
    }

    /**
     * Text given to the detail dialog; set it through setActivityDetail before showNewComerDetail,
     * otherwise it is empty.
     */
    String activityDetail = "";

    public void setActivityDetail(String activityDetail) {
        this.activityDetail = activityDetail;
    }

    public void showNewComerDetail(ArrayList<Newcomer> newcomers) {
        NewcomerDetailDialog dialog = new NewcomerDetailDialog(this);
        dialog.setNewcomers(newcomers,activityDetail);
        dialog.setOnClickNewcomerListener(newcomer -> {
            // Items open a page only for logged-in users: 1 coupons, 2 seckill list, 3 search with
            // an empty keyword at index 0, 4 nearby shops; other types open nothing. The dialog
            // closes on any tap.
            if (App.getInstance().isLogin()) {
                switch (newcomer.getType()) {
                    case 1:
                        ActivityUtils.startActivity(CuCouponActivity.class);
                        break;
                    case 2:
                        ActivityUtils.startActivity(GoodsSecKillListActivity.class);
                        break;
                    case 3:
                        startActivity(new Intent(MainActivity.this, SearchResultActivity.class)
                                .putExtra("keyword", "")
                                .putExtra("index", 0));
                        break;
                    case 4:
                        toNearbyShopList();
                        break;
                }
            }
            dialog.dismiss();
        });
        dialog.show();
    }

    private void toNearbyShopList() {
        // openGps gets four callbacks: the first prompts for location settings when the service is
        // off, using GPS_SHOP_LIST so onActivityResult retries this method; the third opens the
        // shop list for the city cached under loc_city; the second and fourth open it with no
        // city.
        openGps(() -> {
            if (!App.getInstance().isServiceLocationOpen()) {
                //-----手机未开启定位服务，无法使用定位功能，提示用户打开定位使用权限
                openService(GPS_SHOP_LIST);
            }
        }, () -> {
            startActivity(new Intent(MainActivity.this, ServiceListActivity.class)
                    .putExtra("type", 1));
        }, () -> {
            //---- 通过缓存的城市跳转到门店
            String string = SPUtils.getInstance().getString("loc_city");
            startActivity(new Intent(MainActivity.this, ServiceListActivity.class)
                    .putExtra("city", string)
                    .putExtra("type", 1));
        }, () -> {
            startActivity(new Intent(MainActivity.this, ServiceListActivity.class)
                    .putExtra("type", 1));
        });

    }

}
