/*
 * Runs a two-step phone number change: the old-number fragment requests and checks an SMS code for
 * the current number, then the new-number fragment requests a code for a new number and submits
 * both. The fragments call the public sendLogin, sendBind, checkCode and modifyUsername methods.
 * Each one sends a NetWorker request tagged with this activity and shows progressBar while it
 * runs. The code_id returned by a send is kept in a field and sent back with the next check or
 * modify call. A single CountDownTimer, restarted after every successful send, drives the resend
 * label of whichever fragment is current.
 */
package com.ixravex.qiandian.ui.personal;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.FragmentUtils;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.ixravex.base.base.BaseActivity;
import com.ixravex.base.model.BaseModel;
import com.ixravex.base.model.User;
import com.ixravex.base.net.JsonCallback;
import com.ixravex.qiandian.App;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.model.VerifyCode;
import com.ixravex.qiandian.net.NetWorker;
import com.ixravex.qiandian.util.ToastUtil;

public class ChangeMobileActivity extends BaseActivity {
    /**
     * Shown first by afterCreated and never cleared, so the countdown checks the new fragment
     * before falling back to this one.
     */
    private ChangeMobileOldFragment changeMobileOldFragment;
    /**
     * Null until checkCode succeeds; from then on, countdown ticks go to this fragment instead of
     * the old one.
     */
    private ChangeMobileNewFragment changeMobileNewFragment;
    /**
     * Only one countdown is kept: each successful send cancels the previous timer before starting
     * another, and onDestroy cancels it.
     */
    public CountDownTimer timer;
    /**
     * Id of the last code the server sent, passed back with checkCode and modifyUsername. A
     * response without an id leaves the previous value, and toNext resets it to an empty string.
     */
    private String code_id;
    @BindView(R.id.container)
    FrameLayout container;

    @Override
    protected int getLayoutId() {
        return R.layout.group_f;
    }

    @Override
    protected View getViewAddMargin() {
        return null;
    }

    @Override
    protected void afterCreated() {
        // newInstance is static, so calling it through the field does not read the field's current
        // value; the result is stored so the timer can reach the fragment.
        changeMobileOldFragment = changeMobileOldFragment.newInstance();
        FragmentUtils.replace(getSupportFragmentManager(), changeMobileOldFragment, R.id.container);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds container, which getInfoI later uses to post finish.
        ButterKnife.bind(this);
    }


    /**
     * Requests a code for the current number. On success it stores code_id and restarts the
     * countdown; okgo calls onFinish after success or error, so the progress bar is dismissed
     * either way.
     */
    public void sendLogin(String mobile) {
        NetWorker
                .tag(this)
                .sendLogin(mobile, new JsonCallback<BaseModel<VerifyCode>>() {
                    @Override
                    public void onStart(Request<BaseModel<VerifyCode>, ? extends Request> request) {
                        super.onStart(request);
                        progressBar.show();
                    }

                    @Override
                    public void onSuccess(Response<BaseModel<VerifyCode>> response) {
                        ToastUtil.showShort(R.string.tip_msg_send_success);
                        String code_id = response.body().getInfor().getCode_id();
                        if (code_id != null) {
                            ChangeMobileActivity.this.code_id = code_id;
                        }
                        // Cancelling first stops an older timer from ticking alongside the new one
                        // and writing to the same label.
                        if (timer != null)
                            timer.cancel();
                        getCountDownTime();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        progressBar.dismiss();
                    }
                });
    }


    /**
     * Same flow for the new number; the id stored here replaces the empty one set by toNext and is
     * the one modifyUsername sends.
     */
    public void sendBind(String mobile) {
        NetWorker
                .tag(this)
                .sendBind(mobile, new JsonCallback<BaseModel<VerifyCode>>() {
                    @Override
                    public void onStart(Request<BaseModel<VerifyCode>, ? extends Request> request) {
                        super.onStart(request);
                        progressBar.show();
                    }

                    @Override
                    public void onSuccess(Response<BaseModel<VerifyCode>> response) {
                        ToastUtil.showShort(R.string.tip_msg_send_success);
                        String code_id = response.body().getInfor().getCode_id();
                        if (code_id != null) {
                            ChangeMobileActivity.this.code_id = code_id;
                        }
                        if (timer != null)
                            timer.cancel();
                        getCountDownTime();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        progressBar.dismiss();
                    }
                });
    }

    /**
     * Sends the typed code with the stored code_id; only a successful response moves on to the
     * new-number step.
     */
    public void checkCode(String code) {
        NetWorker
                .tag(this)
                .checkCode(code, code_id, new JsonCallback<BaseModel<Void>>() {
                    @Override
                    public void onStart(Request<BaseModel<Void>, ? extends Request> request) {
                        super.onStart(request);
                        progressBar.show();
                    }

                    @Override
                    public void onSuccess(Response<BaseModel<Void>> response) {
                        toNext();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        progressBar.dismiss();
                    }
                });
    }

    /**
     * There is no onFinish here, so on success the progress bar stays up until getInfoI's request
     * finishes, while onError dismisses it directly.
     */
    public void modifyUsername(String code, String username) {
        NetWorker
                .tag(this)
                .modifyUsername(code, code_id, username, new JsonCallback<BaseModel<Void>>() {
                    @Override
                    public void onStart(Request<BaseModel<Void>, ? extends Request> request) {
                        super.onStart(request);
                        progressBar.show();
                    }

                    @Override
                    public void onSuccess(Response<BaseModel<Void>> response) {
                        //修改本地数据
                        getInfoI();
                    }

                    @Override
                    public void onError(Response<BaseModel<Void>> response) {
                        super.onError(response);
                        progressBar.dismiss();
                    }
                });
    }

    /**
     * Reloads the profile and stores it with App.setUser so the rest of the app sees the changed
     * number, then closes the activity.
     */
    private void getInfoI() {
        NetWorker
                .tag(this)
                .myInfoGet(new JsonCallback<BaseModel<User>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<User>> response) {
                        User user = response.body().getInfor();
                        App.getInstance().setUser(user);
                        // postDelayed queues finish on the container's handler, so it runs after
                        // this callback returns instead of inside it.
                        container.postDelayed(() -> finish(), 1);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        progressBar.dismiss();
                    }
                });
    }

    @Override
    public void onDestroy() {
        cancel();
        super.onDestroy();
    }

    /**
     * Does nothing before the first successful send; called from onDestroy, toNext and the timer's
     * own onFinish.
     */
    public void cancel() {
        if (timer != null)
            timer.cancel();
    }

    /**
     * Countdown length in milliseconds: 60 * 1000 = 60000, counted down in 1000 ms ticks.
     */
    public final long future = 60 * 1000;

    /**
     * Builds a fresh timer on each call; the target fragment is chosen on every tick, so after
     * toNext the ticks reach the new fragment.
     */
    private void getCountDownTime() {
        timer = new CountDownTimer(future, 1000) {//最长60秒超时控制
            @Override
            public void onTick(long millisUntilFinished) {
                // Whole seconds left, truncated: 59500 ms gives 59.
                long second = millisUntilFinished / 1000;
                if (null != changeMobileNewFragment)
                    changeMobileNewFragment.setTvSecond(second, false);
                else if (null != changeMobileOldFragment)
                    changeMobileOldFragment.setTvSecond(second, false);
            }

            //计时结束
            @Override
            public void onFinish() {
                // Passing true makes the label clickable again so another code can be requested.
                if (null != changeMobileNewFragment)
                    changeMobileNewFragment.setTvSecond(0, true);
                else if (null != changeMobileOldFragment)
                    changeMobileOldFragment.setTvSecond(0, true);
                cancel();
            }
        };
        timer.start();
    }

    private void toNext() {
        // Stops the old-number countdown, so the new step starts with no timer running.
        cancel();
        // Clears the first step's id so it is not sent with the new number's modifyUsername call.
        code_id = "";
        changeMobileNewFragment = changeMobileNewFragment.newInstance();
        FragmentUtils.replace(getSupportFragmentManager(), changeMobileNewFragment, R.id.container);
    }
}
