/*
 * Hosts the login screens and drives the sign-in paths: password login, registration followed by
 * an automatic login, and WeChat authorization that may need a mobile number bound first. A
 * LoginFragment fills the container. The register and binding fragments are added over it and call
 * back into this activity's public methods, which send the network requests. Responses from
 * wxLogin, bindMobile and login all go through toDeal, and then toInitSys and getInfo run in turn
 * to store system settings and the user on App before choosing where to go. The launch extra type
 * is re-read on each new intent and decides what happens after login when other activities are
 * still open.
 */
package com.ixravex.qiandian.ui.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.ixravex.base.base.BaseActivity;
import com.ixravex.base.model.BaseModel;
import com.ixravex.base.model.LoginInfo;
import com.ixravex.base.model.User;
import com.ixravex.base.net.JsonCallback;
import com.ixravex.base.util.BaseUtil;
import com.ixravex.qiandian.App;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.bean.SettingEntry;
import com.ixravex.qiandian.model.SysInfo;
import com.ixravex.qiandian.model.VerifyCode;
import com.ixravex.qiandian.model.WebDto;
import com.ixravex.qiandian.net.JsonNetWorker;
import com.ixravex.qiandian.net.NetWorker;
import com.ixravex.qiandian.net.OkCallBack;
import com.ixravex.qiandian.ui.collage.CollageDetailActivity;
import com.ixravex.qiandian.ui.consume.shop.GoodsDetailActivity;
import com.ixravex.qiandian.util.EventModel;
import com.ixravex.qiandian.util.EventType;
import com.ixravex.qiandian.util.ToastUtil;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.umeng.socialize.PlatformConfig;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends BaseActivity {
    @BindView(R.id.container)
    FrameLayout container;
    /**
     * Authorization code taken from the latest WX_LOGIN event; toWxLogin sends it to the server.
     */
    private String wxCode;
    /**
     * Set by toDeal when the server answers with auth status 2, and sent back together with the
     * mobile number in bindMobile.
     */
    private String openid;
    /**
     * Copied from the login response in toDeal; when true, getInfo opens InfoEditActivity instead
     * of the usual destination.
     */
    private boolean needInitInfo;
    /**
     * Cached fragments, non-null only while shown; the back key and the finish methods remove them
     * and reset the field, so the next open creates a fresh instance.
     */
    private LoginRegisterFragment registerFragment;
    private LoginBindingFragment bindingFragment;
    /**
     * Launch mode from the "type" extra, default 0. After login, 0 just closes this screen and
     * TYPE_ORDER_SUBMIT resumes an order on the activity beneath.
     */
    int type;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent is needed so getIntent on the next line returns the new intent rather than the
        // one that first started the activity.
        setIntent(intent);
        PlatformConfig.setWeixin("", "");
        type = getIntent().getIntExtra("type", 0);
    }

    @Override
    public void afterCreated() {
        type = getIntent().getIntExtra("type", 0);
        PlatformConfig.setWeixin("", "");
        LoginFragment loginFragment = LoginFragment.newInstance();
        // The login form replaces whatever the container holds; the register and binding fragments
        // are later added on top of it, so removing them shows this form again.
        FragmentUtils.replace(getSupportFragmentManager(), loginFragment, R.id.container);

        // Pairs with the unregister in onDestroy; without it onMessageEvent never receives the
        // WeChat code.
        EventBus.getDefault().register(this);
    }

    public void toRegister() {
        if (registerFragment == null) {
            registerFragment = LoginRegisterFragment.newInstance();
        }
        // add rather than replace keeps the login form underneath; the cached instance is reused
        // until finishRegister or the back key clears it.
        FragmentUtils.add(getSupportFragmentManager(), registerFragment, R.id.container);
    }

    public void finishRegister() {
        if (registerFragment != null) {
            FragmentUtils.remove(registerFragment);
        }
        registerFragment = null;
    }

    public void finishBinding() {
        if (bindingFragment != null) {
            FragmentUtils.remove(bindingFragment);
        }
        bindingFragment = null;
    }

    public void toBinding() {
        if (bindingFragment == null) {
            bindingFragment = LoginBindingFragment.newInstance();
        }
        FragmentUtils.add(getSupportFragmentManager(), bindingFragment, R.id.container);
    }

    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy stops EventBus from delivering events to an
        // activity that is going away.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.group_f;
    }

    @Override
    public View getViewAddMargin() {
        return null;
    }

    /**
     * ThreadMode.MAIN delivers on the main thread, where toWxLogin hides the keyboard and shows
     * the progress dialog; events of any other type are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventModel event) {
        if (event.getType() == EventType.WX_LOGIN) {
            wxCode = (String) event.getObject();
            toWxLogin();
        }
    }

    /**
     * Starts WeChat authorization; toWxLogin runs later, when a WX_LOGIN event delivers a code.
     */
    public void toWx() {
        PlatformConfig.setWeixin("", "");
        // Shows a hint and stops when BaseUtil reports WeChat unavailable; a null API from App
        // also ends the call without any message.
        if (!BaseUtil.isAvailableWX()) {
            ToastUtil.showShort(R.string.check_wx);
            return;
        }
        IWXAPI api = App.getInstance().getMsgApi();
        if (api == null) return;
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        api.sendReq(req);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife fills the container field from the activity's views; getInfo and
        // onBackPressed post their delayed navigation through it.
        ButterKnife.bind(this);
    }

    /************************************************************************************************
     * 微信登录
     */
    public void toWxLogin() {
        KeyboardUtils.hideSoftInput(this);
        JsonNetWorker.tag(this)
                .wxLogin(wxCode, new OkCallBack<BaseModel<LoginInfo>>() {
                    @Override
                    public void onStart(Request<BaseModel<LoginInfo>, ? extends Request> request) {
                        super.onStart(request);
                        progressBar.show();
                    }

                    @Override
                    public void onSuccess(Response<BaseModel<LoginInfo>> response) {
                        LoginInfo loginInfo = response.body().getInfor();

                        // fromLogin is false here, so toDeal completes the login only for auth
                        // status 3; status 2 opens the binding screen and other statuses do
                        // nothing.
                        toDeal(loginInfo, false);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        progressBar.dismiss();
                    }

                });
    }

    /**
     * Set by a successful registration before its automatic login, so getInfo sends a new account
     * to InfoEditActivity.
     */
    private boolean isRegister;

    /**
     * Sends the code id and code, mobile number, invite code and the openid saved by toDeal; the
     * dialog is shown only if not already showing.
     */
    public void bindMobile(String codeId, String invite_code, String mobile, String code) {
        KeyboardUtils.hideSoftInput(this);
        JsonNetWorker.tag(this)
                .bindMobile(codeId, invite_code, mobile, openid, code, new OkCallBack<BaseModel<LoginInfo>>() {
                    @Override
                    public void onStart(Request<BaseModel<LoginInfo>, ? extends Request> request) {
                        super.onStart(request);
                        if (!progressBar.isShowing()) {
                            progressBar.show();
                        }
                    }

                    @Override
                    public void onSuccess(Response<BaseModel<LoginInfo>> response) {
                        LoginInfo loginInfo = response.body().getInfor();
                        // Handled like a WeChat login: the response goes to toDeal with fromLogin
                        // false.
                        toDeal(loginInfo, false);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        progressBar.dismiss();
                    }
                });
    }

    /**
     * Decides the next step from the server's auth status. Status 2 opens the binding fragment and
     * keeps the openid for bindMobile. Status 3, or a password login (fromLogin true) with any
     * status but 2, stores the login info, clears the invite code and starts toInitSys. For
     * example, a password login answered with status 0 still completes, while a WeChat login
     * answered with status 0 does nothing.
     */
    private void toDeal(LoginInfo loginInfo, boolean fromLogin) {
        if (loginInfo.getAuthStatus() == 2) {
            toBinding();
            openid = loginInfo.getOpenid();
        } else if (loginInfo.getAuthStatus() == 3 || fromLogin) {
            // Clears the invite code held by App, so later register or binding screens send an
            // empty one.
            App.getInstance().setInvite_code("");
            needInitInfo = loginInfo.isNeedInitInfo();
            App.getInstance().setLoginInfo(loginInfo);
            toInitSys();

            // The cid is uploaded only when App holds a non-empty one, and only after the login
            // info has been stored.
            if (!StringUtils.isEmpty(App.getInstance().getCid())) {
                deviceSaveI(App.getInstance().getCid());
            }
        }
    }

    private void deviceSaveI(String cid) {
        NetWorker.tag(this).deviceSave(cid,
                new JsonCallback<BaseModel<Void>>() {

                    @Override
                    public void onSuccess(Response<BaseModel<Void>> response) {
                        Log.e("tagtag", "cid---onSuccess");
                    }
                });
    }


    /************************************************************************************************
     * 登录
     */
    public void toLogin(String username, String password) {
        KeyboardUtils.hideSoftInput(this);
        // Used both by the login form and after a registration; the isShowing check avoids calling
        // show on a dialog that is already visible.
        NetWorker.tag(this)
                .login(username, password, new JsonCallback<BaseModel<LoginInfo>>() {
                    @Override
                    public void onStart(Request<BaseModel<LoginInfo>, ? extends Request> request) {
                        super.onStart(request);
                        if (!progressBar.isShowing()) {
                            progressBar.show();
                        }
                    }

                    @Override
                    public void onSuccess(Response<BaseModel<LoginInfo>> response) {
                        LoginInfo loginInfo = response.body().getInfor();
                        // fromLogin true makes toDeal complete the login for any status except 2.
                        toDeal(loginInfo, true);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        progressBar.dismiss();
                    }
                });
    }

    /**
     * Starts two independent requests. init stores SysInfo and then chains to getInfo, while
     * openMessage only saves the push setting. Navigation follows only the init chain, so the push
     * switch may be saved before or after the user arrives.
     */
    private void toInitSys() {
        NetWorker.tag(this)
                .init(new JsonCallback<BaseModel<SysInfo>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<SysInfo>> response) {
                        SysInfo sysInfo = response.body().getInfor();
                        // The page size sent by the server is overridden with 20 before SysInfo is
                        // stored on App.
                        sysInfo.setSys_pagesize(20);
                        App.getInstance().setSysInfo(sysInfo);
                        getInfo();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        progressBar.dismiss();
                    }
                });
        NetWorker.tag(this)
                .openMessage(new JsonCallback<BaseModel<SettingEntry>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<SettingEntry>> response) {
                        SettingEntry settingEntry = response.body().getInfor();
                        // A null setting entry leaves the stored push_switch preference unchanged.
                        if (settingEntry == null) {
                            return;
                        }
                        boolean open = settingEntry.openMessage();
                        SPUtils.getInstance().put("push_switch", open);
                    }
                });
    }

    /**
     * Last step of every completed login: stores the user, announces the login, then picks the
     * destination from isRegister, needInitInfo, the size of the activity list and type.
     */
    private void getInfo() {
        NetWorker.tag(this)
                .myInfoGet(new JsonCallback<BaseModel<User>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<User>> response) {
                        User user = response.body().getInfor();
                        App.getInstance().setUser(user);

                        // Other screens learn of the login through this LOGIN event before any
                        // navigation starts.
                        EventBus.getDefault().post(new EventModel(EventType.LOGIN));
                        // A new account (isRegister) or one the server flagged (needInitInfo) goes
                        // to InfoEditActivity and this screen closes, skipping the other routes.
                        if (needInitInfo || isRegister) {
                            ActivityUtils.startActivity(InfoEditActivity.class);
                            ActivityUtils.finishActivity(LoginActivity.class);
                            return;
                        }
                        // A list of one means no other activity is open, so MainActivity is
                        // started and this one finished, both after a 100 ms delay posted through
                        // the container view.
                        if (ActivityUtils.getActivityList().size() == 1) {
                            container.postDelayed(() -> {
                                ActivityUtils.startActivity(MainActivity.class);
                                finish();
                            }, 100);
                        } else {
                            // With other activities open, type 0 returns to them by closing this
                            // screen.
                            if (type == 0) {
                                ActivityUtils.finishActivity(LoginActivity.class);
                            } else {
                                // Index 2 skips the first alive activity in ActivityUtils' list
                                // and takes the next one. Only for TYPE_ORDER_SUBMIT is that
                                // activity asked to confirm its order, and a null or other
                                // activity is left alone.
                                Activity activity = getTopActivity(2);
                                if (type == TYPE_ORDER_SUBMIT) {
                                    if (activity instanceof GoodsDetailActivity) {
                                        GoodsDetailActivity goodsDetailActivity = (GoodsDetailActivity) activity;
                                        goodsDetailActivity.orderConfirm();
                                    } else if (activity instanceof CollageDetailActivity) {
                                        CollageDetailActivity collageDetailActivity = (CollageDetailActivity) activity;
                                        collageDetailActivity.orderConfirm();
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        progressBar.dismiss();
                    }
                });
    }

    public static final int TYPE_ORDER_SUBMIT = 2;


    /**
     * Walks ActivityUtils' list, counting only alive activities, and returns the one at 1-based
     * position backIndex. For backIndex 2, the first alive activity brings it to 1 and is skipped,
     * and the second brings it to 0 and is returned. Fewer alive activities than backIndex, or a
     * backIndex of 0 or less, yields null.
     */
    Activity getTopActivity(int backIndex) {
        for (Activity activity : ActivityUtils.getActivityList()) {
            boolean isActivityAlive = isActivityAlive(activity);
            if (isActivityAlive) {
                backIndex--;
                if (backIndex != 0) {
                    continue;
                }
                return activity;
            }
        }
        return null;
    }

    static boolean isActivityAlive(Activity activity) {
        return ActivityUtils.isActivityAlive(activity);
    }

    /**
     * Verification-code countdown in milliseconds, 60 * 1000 = 60000, handed to whichever fragment
     * asked for the code.
     */
    private final long future = 60 * 1000;

    /**
     * Requests a registration code; the returned code_id goes to the register fragment, if it is
     * still open, together with the countdown length.
     */
    public void getRegisterCode(String username) {
        KeyboardUtils.hideSoftInput(this);
        NetWorker.tag(this)
                .codeRegisterGet(username, new JsonCallback<BaseModel<VerifyCode>>() {

                    @Override
                    public void onStart(Request<BaseModel<VerifyCode>, ? extends Request> request) {
                        super.onStart(request);
                        progressBar.show();
                    }

                    @Override
                    public void onSuccess(Response<BaseModel<VerifyCode>> response) {
                        ToastUtil.showShort(R.string.tip_msg_send_success);
                        VerifyCode data = response.body().getInfor();
                        String code_id = data.getCode_id();

                        // The fragment may have been removed while the request ran; the code id is
                        // then dropped.
                        if (registerFragment != null) {
                            registerFragment.setData(code_id, future);
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        progressBar.dismiss();
                    }
                });
    }

    /**
     * Same as getRegisterCode, but requests a code for WeChat binding and feeds the binding
     * fragment.
     */
    public void sendLogin(String username) {
        KeyboardUtils.hideSoftInput(this);
        NetWorker.tag(this)
                .sendWXBind(username, new JsonCallback<BaseModel<VerifyCode>>() {

                    @Override
                    public void onStart(Request<BaseModel<VerifyCode>, ? extends Request> request) {
                        super.onStart(request);
                        progressBar.show();
                    }

                    @Override
                    public void onSuccess(Response<BaseModel<VerifyCode>> response) {
                        ToastUtil.showShort(R.string.tip_msg_send_success);

                        VerifyCode data = response.body().getInfor();
                        String code_id = data.getCode_id();

                        if (bindingFragment != null) {
                            bindingFragment.setData(code_id, future);
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        progressBar.dismiss();
                    }
                });
    }


    /**
     * On success, clears the invite code, marks isRegister and logs in with the same credentials,
     * so the new account ends up in InfoEditActivity without retyping them.
     */
    public void toRegister(String username, String password, String code_id, String code, String invite_code) {
        KeyboardUtils.hideSoftInput(this);
        NetWorker.tag(this)
                .register(username, password, code, code_id, invite_code, new JsonCallback<BaseModel<Void>>() {
                    @Override
                    public void onStart(Request<BaseModel<Void>, ? extends Request> request) {
                        super.onStart(request);
                        progressBar.show();
                    }

                    @Override
                    public void onSuccess(Response<BaseModel<Void>> response) {
                        App.getInstance().setInvite_code("");
                        isRegister = true;
                        toLogin(username, password);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        progressBar.dismiss();
                    }
                });
    }


    /**
     * Fetches the agreement title and link and opens them in WebActivity; a null result leaves the
     * screen as it is.
     */
    public void toAgreement() {
        KeyboardUtils.hideSoftInput(this);
        NetWorker.tag(this)
                .agreementGet(new JsonCallback<BaseModel<WebDto>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<WebDto>> response) {
                        WebDto dto = response.body().getInfor();
                        if (dto == null) return;
                        startActivity(new Intent(LoginActivity.this, WebActivity.class)
                                .putExtra("title", dto.getTitle())
                                .putExtra("url", dto.getLink()));
                    }
                });
    }

    /**
     * Opens the privacy page the same way as toAgreement.
     */
    public void toPrivacy() {
        KeyboardUtils.hideSoftInput(this);
        NetWorker.tag(this)
                .privacyGet(new JsonCallback<BaseModel<WebDto>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<WebDto>> response) {
                        WebDto dto = response.body().getInfor();
                        startActivity(new Intent(LoginActivity.this, WebActivity.class)
                                .putExtra("title", dto.getTitle())
                                .putExtra("url", dto.getLink()));
                    }


                });
    }


    /**
     * Back closes the top overlay first, binding before register. It leaves the login screen only
     * when neither is open, using the same single-activity MainActivity rule as getInfo.
     */
    @Override
    public void onBackPressed() {
        if (bindingFragment != null) {
            FragmentUtils.remove(bindingFragment);
            bindingFragment = null;
        } else if (registerFragment != null) {
            FragmentUtils.remove(registerFragment);
            registerFragment = null;
        } else {
            if (ActivityUtils.getActivityList().size() == 1) {
                container.postDelayed(() -> {
                    ActivityUtils.startActivity(MainActivity.class);
                    finish();
                }, 100);
            } else {
                ActivityUtils.finishActivity(LoginActivity.class);
            }
        }

    }


}
