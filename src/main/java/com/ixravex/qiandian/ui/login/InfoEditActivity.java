/*
 * Fills in the user's profile: avatar, nickname, birthday and sex. Fields prefilled from the
 * stored login info can be edited before the result is sent to the server. Clicks arrive through
 * onViewClicked and update shared fields (nickname, birthday, sex, avatar_url), which clientSaveI
 * sends as one edit request. When the save succeeds, clientGetI fetches the profile again and
 * stores it in App. After one second the screen closes. The skip and back buttons leave without
 * saving; like the post-save close, they open MainActivity first whenever this is the only
 * activity left.
 */
package com.ixravex.qiandian.ui.login;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.ixravex.base.model.BaseModel;
import com.ixravex.base.model.LoginInfo;
import com.ixravex.base.model.User;
import com.ixravex.base.net.JsonCallback;
import com.ixravex.base.util.ImageWorker;
import com.ixravex.qiandian.App;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.net.NetWorker;
import com.ixravex.qiandian.ui.base.BActivity;
import com.ixravex.qiandian.ui.dialog.DatePickDialog;
import com.ixravex.qiandian.util.ToastUtil;

public class InfoEditActivity extends BActivity {

    @BindView(R.id.iv_back)
    AppCompatImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_right)
    AppCompatImageView ivRight;
    @BindView(R.id.v_title)
    FrameLayout vTitle;
    @BindView(R.id.iv_avatar)
    AppCompatImageView ivAvatar;
    @BindView(R.id.v_camera)
    AppCompatImageView vCamera;
    @BindView(R.id.et_nickname)
    AppCompatEditText etNickname;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.iv_man)
    AppCompatImageView ivMan;
    @BindView(R.id.tv_man)
    TextView tvMan;
    @BindView(R.id.v_man)
    LinearLayout vMan;
    @BindView(R.id.iv_woman)
    AppCompatImageView ivWoman;
    @BindView(R.id.tv_woman)
    TextView tvWoman;
    @BindView(R.id.v_woman)
    LinearLayout vWoman;
    @BindView(R.id.v_next)
    TextView vNext;

    /**
     * sex starts as "女", so a save made without touching either option still sends a value.
     * birthday and avatar_url stay null until the user picks them, and are passed to the request
     * as they stand.
     */
    private String nickname,  birthday, sex = "女", avatar_url;

    /**
     * Created on the first birthday tap and reused on later taps.
     */
    private DatePickDialog datePickDialog;

    @Override
    public View getViewAddMargin() {
        return vTitle;
    }

    /**
     * Prefills from the stored login info; when that info is null, nothing is prefilled and the
     * layout defaults remain.
     */
    @Override
    public void afterCreated() {
        tvTitle.setText("资料填写");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("跳过");

        LoginInfo info = App.getInstance().getLoginInfo();
        if (info != null) {
            // The avatar is only loaded for a non-empty URL; otherwise the view keeps whatever
            // image the layout gives it.
            if (!StringUtils.isEmpty(info.getAvatar())) {
                ImageWorker.loadCirclePic(this, info.getAvatar(), R.mipmap.default_avatar, ivAvatar);
            }
            // StringUtils.isEmpty treats null as empty, so a missing nickname becomes "" rather
            // than being passed to setText as null.
            etNickname.setText(StringUtils.isEmpty(info.getNickName())?"":info.getNickName());

        }
    }

    /**
     * One handler serves all eight ids and branches on the clicked view's id.
     */
    @OnClick({R.id.iv_back, R.id.tv_right, R.id.v_next, R.id.tv_birthday,  R.id.iv_avatar
            , R.id.v_camera, R.id.v_man, R.id.v_woman})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_avatar:
            case R.id.v_camera:
                // The keyboard is hidden first so it does not sit over the picker; the picker asks
                // for one image with cropping enabled.
                KeyboardUtils.hideSoftInput(view);
                choosePic(1,1,true, 0);
                break;
            case R.id.iv_back:
                KeyboardUtils.hideSoftInput(view);
                // If this activity is the only one tracked by ActivityUtils, MainActivity is
                // started before finishing so the app does not close with no screen.
                if (ActivityUtils.getActivityList().size() == 1) {
                    ActivityUtils.startActivity(MainActivity.class);
                }
                finish();
                break;
            case R.id.tv_birthday:
                KeyboardUtils.hideSoftInput(view);
                showBirthdayPop();
                break;
            // Skip always opens MainActivity, whatever the stack holds, and sends nothing to the
            // server.
            case R.id.tv_right:
                ActivityUtils.startActivity(MainActivity.class);
                finish();
                break;
            // The man and woman options act as a radio pair: each branch sets the look of both
            // halves, so only the chosen one appears selected.
            case R.id.v_man:
                sex = "男";
                vMan.setBackgroundResource(R.drawable.sex_man_y);
                ivMan.setImageResource(R.mipmap.radio_register_boy_check);
                tvMan.setTextColor(ColorUtils.getColor(R.color.white));
                vWoman.setBackgroundResource(R.drawable.bg_black_f7_20);
                ivWoman.setImageResource(R.mipmap.radio_register_girl);
                tvWoman.setTextColor(ColorUtils.getColor(R.color.txt_hint));
                break;
            case R.id.v_woman:
                sex = "女";
                vMan.setBackgroundResource(R.drawable.bg_black_f7_20);
                ivMan.setImageResource(R.mipmap.radio_register_boy);
                tvMan.setTextColor(ColorUtils.getColor(R.color.txt_hint));
                vWoman.setBackgroundResource(R.drawable.sex_woman_y);
                ivWoman.setImageResource(R.mipmap.radio_register_girl_check);
                tvWoman.setTextColor(Color.parseColor("#333333"));
                break;
            case R.id.v_next:
                checkNext();
                break;
        }
    }

    /**
     * 选择生日
     */
    private void showBirthdayPop() {
        if (datePickDialog == null) {
            datePickDialog = new DatePickDialog(this);
        }
        // The picked date string is stored and shown exactly as the dialog returns it, so its
        // format is set by DatePickDialog.
        datePickDialog.show(true, date -> {
            this.birthday = date;
            tvBirthday.setText(date);
        });
    }

    private void checkNext() {
        // The nickname is the only field checked; it is trimmed first, so input of only spaces
        // counts as empty and no request is sent.
        nickname = etNickname.getText().toString().trim();
        if (StringUtils.isEmpty(nickname)) {
            ToastUtil.showShort("请输入昵称");
            return;
        }

        clientSaveI();
    }

    private void clientSaveI() {
        // Values from the screen go into their positional slots, and null or "0" fill the slots
        // this screen does not collect. The progress bar opens in onStart and is dismissed here
        // only on error; on success it stays up while clientGetI runs.
        NetWorker.tag(this).myInfoEdit(avatar_url, null, nickname,
                sex, birthday, null,
                null, "0", new JsonCallback<BaseModel<Void>>() {
                    @Override
                    public void onStart(Request<BaseModel<Void>, ? extends Request> request) {
                        super.onStart(request);
                        progressBar.show();
                    }

                    @Override
                    public void onSuccess(Response<BaseModel<Void>> response) {
                        clientGetI();
                    }

                    @Override
                    public void onError(Response<BaseModel<Void>> response) {
                        super.onError(response);
                        progressBar.dismiss();
                    }
                });
    }

    /**
     * Reloads the profile after a save so the user cached in App matches what the server now
     * holds.
     */
    private void clientGetI() {
        NetWorker.tag(this).myInfoGet(new JsonCallback<BaseModel<User>>() {

            @Override
            public void onSuccess(Response<BaseModel<User>> response) {
                ToastUtil.showShort(R.string.str_save_success);
                User user = response.body().getInfor();
                App.getInstance().setUser(user);
                // Posting through vTitle runs the close on the UI thread 1000 ms later, leaving
                // time to read the save toast; the rule for when MainActivity is started is the
                // same as for back.
                vTitle.postDelayed(()->{
                    if (ActivityUtils.getActivityList().size() == 1) {
                        ActivityUtils.startActivity(MainActivity.class);
                    }
                    finish();
                }, 1000);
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
        // The picture picker's cache directory is deleted, and the upload is torn down, before the
        // base class destroys the activity.
        PictureFileUtils.deleteCacheDirFile(this);
        setUploadDestroy();
        super.onDestroy();
    }

    @Override
    protected boolean needUpLoadImg() {
        return true;
    }

    @Override
    protected void choosePic(int maxSize, int gridNum, boolean supportCrop, int cropW) {
        // The callback saves the returned URL for the next save request and loads it into the
        // avatar; runOnUiThread keeps the view update on the main thread on whatever thread the
        // callback runs.
        checkCameraP(maxSize, gridNum, supportCrop, cropW, (data, urls, type) -> {
            avatar_url = urls;
            runOnUiThread(() ->
                ImageWorker.loadCirclePic(InfoEditActivity.this, avatar_url, R.mipmap.default_avatar, ivAvatar)
            );
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields by searching the window's decor view through
        // InfoEditActivity_ViewBinding; those fields are null before this call.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_info_edit;
    }
}
