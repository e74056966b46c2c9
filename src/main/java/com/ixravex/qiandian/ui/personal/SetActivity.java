/*
 * Builds the settings screen: push-message switch, inviter code, image-cache size and clearing,
 * logout, and links to the account, profile, feedback and about screens. afterCreated fills the
 * screen from local preferences and then from three server calls. Those replies land in callbacks
 * that update the same views and the shared `invite` flag. The "push_switch" preference is written
 * at startup, by getSetting and by editSettings. Clicks from the bound views all go through
 * onViewClicked. Cache clearing is split between the main thread (memory) and a background task
 * (disk).
 */
package com.ixravex.qiandian.ui.personal;

import android.content.Intent;
import android.os.AsyncTask;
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
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.igexin.sdk.PushManager;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.ixravex.base.base.BaseActivity;
import com.ixravex.base.model.BaseModel;
import com.ixravex.base.net.JsonCallback;
import com.ixravex.qiandian.App;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.bean.SettingEntry;
import com.ixravex.qiandian.model.InviteDto;
import com.ixravex.qiandian.model.WebDto;
import com.ixravex.qiandian.net.JsonNetWorker;
import com.ixravex.qiandian.net.NetWorker;
import com.ixravex.qiandian.net.OkCallBack;
import com.ixravex.qiandian.ui.dialog.NoticeDoDialog;
import com.ixravex.qiandian.ui.dialog.SettingInputOneDialog;
import com.ixravex.qiandian.ui.dialog.ShareDialog;
import com.ixravex.qiandian.ui.dialog.SimpleDialog;
import com.ixravex.qiandian.ui.login.LoginActivity;
import com.ixravex.qiandian.ui.login.WebActivity;
import com.umeng.socialize.UMShareAPI;

import io.dcloud.feature.weex_switch.SwitchButton;

import java.lang.ref.WeakReference;

public class SetActivity extends BaseActivity {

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
    @BindView(R.id.v_info)
    AppCompatTextView vInfo;
    @BindView(R.id.v_account)
    AppCompatTextView vAccount;
    @BindView(R.id.switch_bar)
    SwitchButton switchBar;
    @BindView(R.id.v_push)
    LinearLayout vPush;
    @BindView(R.id.tv_invite_red)
    AppCompatTextView tvInviteRed;
    @BindView(R.id.tv_invite)
    AppCompatTextView tvInvite;
    @BindView(R.id.v_invite)
    LinearLayout vInvite;
    @BindView(R.id.tv_cache)
    AppCompatTextView tvCache;
    @BindView(R.id.v_clear)
    LinearLayout vClear;
    @BindView(R.id.v_advice)
    AppCompatTextView vAdvice;
    @BindView(R.id.v_about)
    AppCompatTextView vAbout;
    @BindView(R.id.v_logout)
    AppCompatTextView vLogout;
    @BindView(R.id.bg)
    LinearLayout bg;
    @BindView(R.id.sc)
    ScrollView sc;

    /**
     * Created on the first logout tap and reused after that; logout sets its title and listener
     * again on every tap.
     */
    SimpleDialog dialog;
    /**
     * Becomes true once an inviter is known, either from isHaveAgent or after writeInvitation
     * succeeds; while true, tapping the invite row does nothing.
     */
    boolean invite;
    /**
     * Created lazily by showSetOneDialog, with its submit listener wired once at creation.
     */
    SettingInputOneDialog setDialog;

    @Override
    public View getViewAddMargin() {
        return vTitle;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void afterCreated() {
        App.getInstance().initUm();
        tvTitle.setText("设置");
        // Reads the cache folder size from disk on the main thread as the screen opens.
        tvCache.setText(getCache());
        // Runs asynchronously; if the server reports an inviter, it switches the invite row to
        // show the code and sets `invite`.
        isHaveAgent();


        getSetting();
        // Defaults to true when the key was never stored, and writing it back makes the key exist
        // from now on.
        boolean push_switch = SPUtils.getInstance().getBoolean("push_switch", true);
        SPUtils.getInstance().
                put("push_switch",push_switch);
        switchBar.setChecked(push_switch);

        // Push is switched on in PushManager every time this screen opens, whatever the stored
        // switch value is.
        PushManager.getInstance().turnOnPush(this);
        // The listener is registered only after the stored value has been applied to the switch,
        // so that initial setChecked happens before any change handler exists.
        switchBar.setOnCheckedChangeListener((b,isChecked) -> {
            LogUtils.e(b,isChecked);
            editSettings(isChecked);
        });
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onDestroy() {
        // Frees the share API's hold on this activity before the base class tears down.
        UMShareAPI.get(this).release();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes activity results on to UMShareAPI so that share flows started from this screen
        // receive their results.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Handles clicks for all nine listed views; the listeners that call this are attached in
     * SetActivity_ViewBinding.
     */
    @OnClick({R.id.iv_back, R.id.v_account, R.id.v_push, R.id.v_invite, R.id.v_clear, R.id.v_advice, R.id.v_about,
            R.id.v_logout,R.id.v_info})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                this.finish();
                break;
            case R.id.v_account:
                ActivityUtils.startActivity(SetAccountActivity.class);
                break;
            case R.id.v_info:
                ActivityUtils.startActivity(SelfInfoActivity.class);
                break;
            case R.id.v_push:
                //消息推送开关
                switchBar.setChecked(!switchBar.isChecked());
                break;
            case R.id.v_invite:
                // Opens the inviter-code dialog only while no inviter is known.
                if (!invite)
                    showSetOneDialog();
                break;
            case R.id.v_clear:
                // clearCache runs only when the user confirms this dialog.
                NoticeDoDialog dialog = new NoticeDoDialog(this, "确定要清理缓存吗");
                dialog.setOnTipsSubmitListener(() -> {
                    clearCache();
                });
                dialog.show();
                break;
            case R.id.v_advice:
                ActivityUtils.startActivity(FeedbackActivity.class);
                break;
            case R.id.v_about:
                ActivityUtils.startActivity(SetAboutActivity.class);
                break;
            case R.id.v_logout:
                logout();
                break;
        }
    }

    /**
     * Replaces the local switch state with the server's setting. If the reply has no info, the
     * preference and the switch keep their local value.
     */
    private void getSetting() {
        NetWorker.tag(this).openMessage(new JsonCallback<BaseModel<SettingEntry>>() {
            @Override
            public void onSuccess(Response<BaseModel<SettingEntry>> response) {
                SettingEntry infor = response.body().getInfor();
                if(infor == null)return;
                boolean b = infor.openMessage();
                SPUtils.getInstance().
                        put("push_switch",b);
                switchBar.setChecked(b);
            }
        });
    }

    /**
     * Sends the new switch state to the server, but stores it locally only after the server
     * accepts it. If the request fails, the switch shows the new state while the preference keeps
     * the old one.
     */
    private void editSettings(boolean b) {
        NetWorker.tag(this).updateOpenMessage(b,new JsonCallback<BaseModel<Void>>(){
            @Override
            public void onSuccess(Response<BaseModel<Void>> response) {
                SPUtils.getInstance().
                        put("push_switch",b);
            }
        });
    }


    /**
     * Asks for confirmation first; destroyUser runs only from the dialog's listener.
     */
    private void logout() {
        if (dialog == null) {
            dialog = new SimpleDialog(this);
        }
        dialog.setTitle("确定退出登录吗");
        dialog.setListener(value -> {
            destroyUser();
        });
        dialog.show();
    }

    /**
     * Returns the size of Glide's disk cache folder under the app cache directory, as the display
     * text produced by FileUtils.getSize.
     */
    private String getCache() {
        return FileUtils.getSize(getCacheDir() + "/image_manager_disk_cache");
    }

    /**
     * Glide requires clearMemory on the main thread and clearDiskCache off it, which is why the
     * two steps run on different threads.
     */
    private void clearCache() {
        Glide.get(this).clearMemory();//清理内存缓存
        new ClearDiskCache(this).execute();
    }

    /**
     * Clears the stored user and login info only after sign-out succeeds. It then finishes every
     * activity except LoginActivity instances and hands off to App.toLogin. The progress bar is
     * shown from request start until the request finishes, on success or failure.
     */
    private void destroyUser() {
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


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    // Clears Glide's disk cache off the main thread, then refreshes the shown cache size.
    private static class ClearDiskCache extends AsyncTask<Void, Void, Void> {

        /**
         * Holds the activity weakly so the running task does not keep a finished screen in memory;
         * both steps skip their work when it is gone.
         */
        private final WeakReference<SetActivity> reference;

        private ClearDiskCache(SetActivity activity) {
            reference = new WeakReference<>(activity);
        }

        @Override
        protected Void doInBackground(Void... params) {
            SetActivity activity = reference.get();
            // Runs on a background thread; blocks until Glide has deleted its disk cache files.
            if (activity != null) Glide.get(activity).clearDiskCache();
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            SetActivity activity = reference.get();
            // Runs on the main thread once the disk clear has finished, so the size read here
            // reflects the emptied folder.
            if (activity != null) activity.tvCache.setText(activity.getCache());
        }

    }

    private ShareDialog shareDialog;



    private void aboutUsI() {
        NetWorker.tag(this).aboutUs(new JsonCallback<BaseModel<WebDto>>() {
            @Override
            public void onSuccess(Response<BaseModel<WebDto>> response) {
                WebDto infor = response.body().getInfor();
                Intent intent = new Intent(SetActivity.this, WebActivity.class);
                intent.putExtra("title", infor.getTitle());
                intent.putExtra("url", infor.getLink());
                startActivity(intent);
            }
        });
    }

    private void contactUsI() {
        NetWorker.tag(this).contactUs(new JsonCallback<BaseModel<WebDto>>() {
            @Override
            public void onSuccess(Response<BaseModel<WebDto>> response) {
                WebDto infor = response.body().getInfor();
                Intent intent = new Intent(SetActivity.this, WebActivity.class);
                intent.putExtra("title", infor.getTitle());
                intent.putExtra("url", infor.getLink());
                startActivity(intent);
            }
        });
    }

    private void agreementGetI() {
        NetWorker.tag(this).agreementGet(new JsonCallback<BaseModel<WebDto>>() {
            @Override
            public void onSuccess(Response<BaseModel<WebDto>> response) {
                WebDto infor = response.body().getInfor();
                if (infor == null) return;
                Intent intent = new Intent(SetActivity.this, WebActivity.class);
                intent.putExtra("title", infor.getTitle());
                intent.putExtra("url", infor.getLink());
                startActivity(intent);
            }
        });
    }

    /**
     * Builds the dialog once; each submit passes the entered text to writeInvitation.
     */
    private void showSetOneDialog() {
        if (setDialog == null) {
            setDialog = new SettingInputOneDialog(0, this);
            setDialog.setOnButtonOptionListener(this::writeInvitation);
        }
        setDialog.show();
    }

    /**
     * A non-null data object means an inviter is already linked. The row then shows "CU" followed
     * by the client id (client id 42 shows as "CU42"), and the red marker is hidden.
     */
    private void isHaveAgent() {
        NetWorker.tag(this).isHaveAgent(new JsonCallback<BaseModel<InviteDto>>() {
            @Override
            public void onSuccess(Response<BaseModel<InviteDto>> response) {
                InviteDto data = response.body().getData();
                if(data != null){
                    invite = true;
                    tvInvite.setVisibility(View.VISIBLE);
                    tvInviteRed.setVisibility(View.GONE);
                    tvInvite.setText(String.format("CU%s" , data.getClient_id()));
                }
            }
        });
    }

    /**
     * Submits the typed code. On success it shows the code trimmed but without adding a prefix, so
     * " CU42 " is shown as "CU42", and further taps on the row are blocked.
     */
    private void  writeInvitation(String s){
        NetWorker.tag(this).WriteInvitation(s, new JsonCallback<BaseModel<String>>() {
            @Override
            public void onSuccess(Response<BaseModel<String>> response) {
                invite = true;
                tvInvite.setVisibility(View.VISIBLE);
                tvInviteRed.setVisibility(View.GONE);
                tvInvite.setText(s.trim());
            }
        });
    }

}
