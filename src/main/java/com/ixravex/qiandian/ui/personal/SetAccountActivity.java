/*
 * Shows the signed-in user's username and bound WeChat nickname, and sends taps to the screens for
 * changing phone, password or devices, to account deletion, or to WeChat binding. Displayed values
 * come from the user held by App; onResume re-reads the username so a change made on another
 * screen shows on return. Binding asks UMShareAPI for the WEIXIN profile, posts its fields to the
 * server, then fetches the profile again to refresh the nickname label. Deletion, after a
 * confirmation dialog, clears the stored user and login info and returns to login; UMShareAPI
 * results must be forwarded in onActivityResult and the API released in onDestroy.
 */
package com.ixravex.qiandian.ui.personal;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.ixravex.base.base.BaseActivity;
import com.ixravex.base.model.BaseModel;
import com.ixravex.base.model.User;
import com.ixravex.base.net.JsonCallback;
import com.ixravex.qiandian.App;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.net.JsonNetWorker;
import com.ixravex.qiandian.net.NetWorker;
import com.ixravex.qiandian.net.OkCallBack;
import com.ixravex.qiandian.ui.dialog.SimpleDialog;
import com.ixravex.qiandian.ui.login.LoginActivity;
import com.ixravex.qiandian.util.ToastUtil;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class SetAccountActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    AppCompatImageView ivBack;
    @BindView(R.id.tv_title)
    AppCompatTextView tvTitle;
    @BindView(R.id.tv_right)
    AppCompatTextView tvRight;
    @BindView(R.id.iv_right)
    AppCompatImageView ivRight;
    @BindView(R.id.v_title)
    FrameLayout vTitle;
    @BindView(R.id.tv_phone)
    AppCompatTextView tvPhone;
    @BindView(R.id.v_phone)
    LinearLayout vPhone;
    @BindView(R.id.tv_wx)
    AppCompatTextView tvWx;
    @BindView(R.id.v_wx)
    LinearLayout vWx;
    @BindView(R.id.v_device)
    AppCompatTextView vDevice;
    @BindView(R.id.v_ruin)
    LinearLayout vRuin;
    /**
     * Created on the first deletion request and reused afterwards; its title and listener are set
     * again on each show.
     */
    private SimpleDialog dialog;
    @BindView(R.id.bg)
    LinearLayout bg;
    @BindView(R.id.sc)
    ScrollView sc;
    AppCompatTextView vPwd;
    /**
     * Cached WeChat nickname of the stored user; empty or null means no WeChat account is bound.
     * Set in afterCreated and again after a successful bind in getInfo.
     */
    String wxNickname;

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_account;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires onViewClicked; until this runs the view fields are
        // null.
        ButterKnife.bind(this);

    }

    @Override
    public View getViewAddMargin() {
        // Hands the title bar to the base class as the view that receives its added margin.
        return vTitle;
    }


    @Override
    public void afterCreated() {
        // Prepares UMShareAPI before getWXMessage can use it.
        App.getInstance().initUm();
        tvTitle.setText("账号与安全");
        tvPhone.setText(App.getInstance().getUser_2().getUsername());
        wxNickname = App.getInstance().getUser_2().getWxNickname();
        // With no nickname the label shows the bind prompt text; otherwise it shows the nickname
        // itself.
        tvWx.setText(StringUtils.isEmpty(wxNickname)? "去绑定": wxNickname);
    }


    @Override
    public void onResume() {
        super.onResume();
        // The null check skips the refresh if the views are not bound yet; otherwise the username
        // is read again on every return to this screen.
        if (tvPhone != null) tvPhone.setText(App.getInstance().getUser_2().getUsername());
    }

    @Override
    public void onDestroy() {
        // Releases the UMShareAPI instance tied to this activity before the base class tears down.
        UMShareAPI.get(this).release();

        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // UMShareAPI needs the result of the authorization screen to call the listener passed in
        // getWXMessage.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

    }

    /**
     * v_pwd has no bound field; only its click reaches this handler.
     */
    @OnClick({R.id.iv_back, R.id.v_phone, R.id.v_pwd, R.id.v_device, R.id.v_ruin, R.id.v_wx})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.v_phone:
                ActivityUtils.startActivity(ChangeMobileActivity.class);
                break;
            case R.id.v_pwd:
               ActivityUtils.startActivity(ChangePassWordActivity.class);
                break;
            case R.id.v_device:

                ActivityUtils.startActivity(SetDeviceActivity.class);
                break;
            case R.id.v_ruin:
                showRuin();
                break;
            case R.id.v_wx:
                // Checks the stored user, not the cached field; when a nickname is already present
                // the tap does nothing.
                if (StringUtils.isEmpty(App.getInstance().getUser_2().getWxNickname())) {
                    getWXMessage();
                }
                break;
        }
    }

    private void showRuin() {
        if (dialog == null) {
            dialog = new SimpleDialog(this);
        }
        dialog.setTitle("确定注销账号吗");
        // The confirm action calls ruinI; the listener is replaced each time so the reused dialog
        // always points here.
        dialog.setListener(view -> ruinI());
        dialog.show();
    }

    /**
     * 注销账号
     */
    private void ruinI() {

        // The progress bar is shown in onStart and dismissed in onFinish, which the callback runs
        // after both success and failure.
        NetWorker.tag(this).ruin(new JsonCallback<BaseModel<Void>>() {
            @Override
            public void onStart(Request<BaseModel<Void>, ? extends Request> request) {
                super.onStart(request);
                progressBar.show();
            }

            @Override
            public void onSuccess(Response<BaseModel<Void>> response) {
                // Clears the user first and then the login info, finishes every activity except
                // LoginActivity, and then opens login.
                App.getInstance().setUser(null);
                App.getInstance().setLoginInfo(null);
                ActivityUtils.finishOtherActivities(LoginActivity.class);
                App.getInstance().toLogin();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                progressBar.dismiss();
            }
        });
    }

    private void destroyUser(){
        // Uses signOut through JsonNetWorker, with the same progress handling and the same session
        // clearing on success as ruinI.
        JsonNetWorker.tag(this).signOut(new OkCallBack<BaseModel<Void>>() {
            @Override
            public void onSuccess(Response<BaseModel<Void>> response) {
                App.getInstance().setUser(null);
                App.getInstance().setLoginInfo(null);
                ActivityUtils.finishOtherActivities(LoginActivity.class);
                App.getInstance().toLogin();
            }

            @Override
            public void onStart(Request<BaseModel<Void>, ? extends Request> request) {
                super.onStart(request);
                progressBar.show();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                progressBar.dismiss();
            }
        });
    }

    /**
     * 获取微信信息
     */
    private void getWXMessage() {
        UMShareConfig config = new UMShareConfig();
        // Makes the platform ask for authorization each time user info is requested, instead of
        // reusing an earlier grant.
        config.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(this).setShareConfig(config);
        // The result arrives asynchronously through onActivityResult, which calls one of the
        // callbacks below.
        UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                // only keys are logged; values may hold access tokens
                for (Map.Entry<String, String> entry : map.entrySet()) {
                    LogUtils.e(entry.getKey());
                }
                // Reads the openid, uid, name and iconurl entries; a missing key yields null,
                // which is passed on unchanged.
                String openId = map.get("openid");
                String uniOnid = map.get("uid");
                String nickname = map.get("name");
                String portrait = map.get("iconurl");


                JsonNetWorker.tag(this).appBindWX(openId, uniOnid, nickname, portrait, new OkCallBack<BaseModel<Void>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<Void>> response) {
                        // Fetches the profile again instead of using the platform name, so the
                        // label shows what the server stored.
                        getInfo();

                    }
                });
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                // On error or cancel a short toast is shown and nothing is sent to the server.
                ToastUtil.showShort("授权失败");
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                ToastUtil.showShort("取消授权");
            }
        });
    }

    private void getInfo() {
        NetWorker.tag(this).myInfoGet(new JsonCallback<BaseModel<User>>() {
            @Override
            public void onSuccess(Response<BaseModel<User>> response) {
                User user = response.body().getInfor();
                // A response without user data leaves the stored user and the label unchanged.
                if (user == null) return;
                App.getInstance().setUser(user);
                wxNickname = App.getInstance().getUser_2().getWxNickname();
                tvWx.setText(StringUtils.isEmpty(wxNickname)? "去绑定": wxNickname);

            }
        });
    }

}
