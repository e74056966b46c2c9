/*
 * Shows and edits the signed-in user's profile. On start, the locally held user fills the text
 * views and a set of pending field values. The screen also fetches the identity-verification state
 * and the default address. Taps open pickers, input dialogs or other screens, and each choice
 * updates both a pending field and its label. Save checks that nickname and sex are set and sends
 * every pending field in a single edit request. After that request succeeds, it fetches the user
 * again, stores the result in the application object and closes the screen one second later. The
 * address line is fetched again on resume and after the address list returns.
 */
package com.ixravex.qiandian.ui.personal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.ixravex.base.model.BaseModel;
import com.ixravex.base.model.User;
import com.ixravex.base.net.JsonCallback;
import com.ixravex.base.util.ImageWorker;
import com.ixravex.baseui.widget.CornerImageView;
import com.ixravex.qiandian.App;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.StrConfig;
import com.ixravex.qiandian.model.ListModel;
import com.ixravex.qiandian.net.NetWorker;
import com.ixravex.qiandian.ui.CityActivity;
import com.ixravex.qiandian.ui.base.BActivity;
import com.ixravex.qiandian.ui.dialog.DatePickDialog;
import com.ixravex.qiandian.ui.dialog.InputNicknameDialog;
import com.ixravex.qiandian.ui.dialog.PickDialog;
import com.ixravex.qiandian.ui.dialog.SignDialog;
import com.ixravex.qiandian.ui.personal.v104.IdentityActivity;
import com.ixravex.qiandian.ui.personal.v104.IdentityInfo;
import com.ixravex.qiandian.util.ToastUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class SelfInfoActivity extends BActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.v_title)
    FrameLayout vTitle;
    @BindView(R.id.iv_avatar)
    CornerImageView ivAvatar;//头像
    @BindView(R.id.tv_nickname)
    TextView tvNickname;//昵称
    @BindView(R.id.tv_number)
    TextView tvNumber;//我的仟店号
    @BindView(R.id.tv_sign)
    TextView tvSign;//个人签名
    @BindView(R.id.tv_identity)
    TextView tvIdentity;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.tv_constellation)
    TextView tvConstellation;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.v_address)
    LinearLayout vAddress;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_in)
    TextView tvIn;

    private InputNicknameDialog nicknameDialog;
    private SignDialog signDialog;
    private DatePickDialog datePickDialog;

    /**
     * Mutable copies of the option arrays in StrConfig, each used as the item list of a
     * PickDialog. For inArray, the list order also sets the index that is stored in isIn.
     */
    private final ArrayList<String> constellations = new ArrayList<>(Arrays.asList(StrConfig.STR_START));
    private final ArrayList<String> sexArray = new ArrayList<>(Arrays.asList(StrConfig.STR_SEX));
    private final ArrayList<String> inArray = new ArrayList<>(Arrays.asList(StrConfig.STR_SWITCH));

    /**
     * The pending values below are seeded by setInfo() and changed by the pickers and dialogs.
     * clientSaveI() sends all of them, including those the user never touched.
     */
    private String avatar_url;//头像
    private String nickname;//昵称
    private String sign;//个人签名
    private String sex;//性别
    private String birthday;//出生日期
    private String constellation;//星座
    private String city;//所在城市
    private String isIn;//是否允许签约 0不允许 1允许

    @Override
    public int getLayoutId() {
        return R.layout.activity_self_info;
    }

    @Override
    protected boolean needUpLoadImg() {
        return true;
    }

    /**
     * Stays null until identityInfoI() succeeds; setUi() reads it only from inside that success
     * callback.
     */
    private IdentityInfo identityInfo;

    @Override
    public View getViewAddMargin() {
        return vTitle;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void afterCreated() {
        // identityInfoI() and listI() are asynchronous, while setInfo() fills the views at once
        // from the user held in memory.
        tvTitle.setText("个人资料");
        identityInfoI();
        listI();
        setInfo();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the default-address line each time the screen returns to the foreground.
        listI();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Deletes the picture cache and runs the base-class upload teardown before the activity
        // itself is destroyed.
        PictureFileUtils.deleteCacheDirFile(this);//清理图片缓存
        setUploadDestroy();
        super.onDestroy();
    }

    @Override
    protected void choosePic(int aspectX, int aspectY, boolean isCircle, int width) {
        // avatar_url is replaced by the local path of the chosen picture, pathOne, which is the
        // value later passed to myInfoEdit. The image load is posted to the UI thread because the
        // callback may run on another thread.
        checkCameraP(aspectX, aspectY, isCircle, width, (picList, pathOne, position) -> {
            avatar_url = pathOne;
            runOnUiThread(() -> ImageWorker.loadCirclePic(SelfInfoActivity.this, avatar_url,
                    R.mipmap.default_avatar, ivAvatar));
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed result returns here, so the code below runs only when data is
        // expected to carry a result.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            // Request code 4 matches the CityActivity launch in onViewClicked; the chosen name
            // arrives in the "city" extra.
            case 4:
                city = data.getStringExtra("city");
                tvCity.setText(city);
                break;
            // Request code 6 matches the AddressListActivity launch; the list is fetched again
            // rather than read from the returned intent.
            case 6:
                listI();
                break;
        }
    }

    @OnClick({R.id.iv_avatar, R.id.tv_nickname, R.id.tv_sign, R.id.tv_sex, R.id.tv_birthday, R.id.tv_constellation, R.id.tv_city,
            R.id.bt_save, R.id.v_city, R.id.v_sign, R.id.v_birthday, R.id.v_constellation, R.id.v_address,
            R.id.v_sex, R.id.iv_back, R.id.v_identity, R.id.tv_identity, R.id.tv_in, R.id.v_in, R.id.tv_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_avatar://修改头像
                // Asks for a 1:1 crop with the circular flag set.
                choosePic(1, 1, true, 0);
                break;
            case R.id.tv_nickname://昵称
                showNicknameDialog();
                break;
            case R.id.v_sign:
            case R.id.tv_sign://个人签名
                showSignDialog();
                break;
            case R.id.v_sex:
            case R.id.tv_sex://性别
                showDialog(sexArray, "性别", TYPE_SEX);
                break;
            case R.id.v_address:
            case R.id.tv_address:
                ActivityUtils.startActivityForResult(SelfInfoActivity.this, AddressListActivity.class, 6);
                break;
            case R.id.v_birthday:
            case R.id.tv_birthday://出生日期
                showBirDialog();
                break;
            case R.id.v_constellation:
            case R.id.tv_constellation://星座
                showDialog(constellations, "星座", TYPE_START);
                break;
            case R.id.v_city:
            case R.id.tv_city://所在城市
                ActivityUtils.startActivityForResult(SelfInfoActivity.this, CityActivity.class, 4);
                break;
            case R.id.tv_in://是否允许签约 0不允许 1允许
            case R.id.v_in:
                showDialog(inArray, "签到", TYPE_SIGN);
                break;
            case R.id.bt_save:
                // Saving goes through checkNext(), which performs the required-field check before
                // any request is sent.
                checkNext();
                break;
            case R.id.v_identity:
            case R.id.tv_identity:
                ActivityUtils.startActivity(IdentityActivity.class);
                break;
        }
    }

    /**
     * Private selectors that tell the shared PickDialog callback in showDialog() which field and
     * label to update.
     */
    private static final int TYPE_SEX = 2;
    private static final int TYPE_START = 3;
    private static final int TYPE_SIGN = 5;

    private void showDialog(ArrayList<String> arrayList, String title, int type) {
        // A new PickDialog is created for every tap. The type argument is captured by the
        // callback, so one method serves the sex, constellation and sign-switch pickers.
        PickDialog pickDialog = new PickDialog(this);
        pickDialog.show(title, arrayList, (index, value) -> {
            switch (type) {
                case TYPE_SEX:
                    sex = value;
                    tvSex.setText(value);
                    break;
                case TYPE_START:
                    constellation = value;
                    tvConstellation.setText(value);
                    break;
                case TYPE_SIGN:
                    tvIn.setText(value);
                    // The sign switch stores the picked position, not its text. For example,
                    // picking the second entry of inArray sets isIn to "1".
                    isIn = String.valueOf(index);
                    break;
            }
        });
    }

    private void identityInfoI() {
        NetWorker.tag(this).identityInfoGet(new JsonCallback<BaseModel<IdentityInfo>>() {

            @Override
            public void onSuccess(Response<BaseModel<IdentityInfo>> response) {
                identityInfo = response.body().getInfor();
                setUi();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Dismisses the progress bar on success and on failure alike, because onFinish
                // runs after either outcome.
                progressBar.dismiss();
            }
        });
    }

    private void setUi() {
        int realnameCheckState;
        // Converts the server code to a local state first and then picks the label from that
        // state. For example, "2" becomes 1, which shows "认证通过". Any other code becomes -1, which
        // shows "未认证".
        switch (identityInfo.getRealname_check_state()) {
            case "1"://1等待审核 2通过 3未通过
                realnameCheckState = 2;
                break;
            case "2":
                realnameCheckState = 1;
                break;
            case "3":
                realnameCheckState = 0;
                break;
            default:
                realnameCheckState = -1;
                break;
        }
        switch (realnameCheckState) {
            case -1:
                tvIdentity.setText("未认证");
                break;
            case 0:
                tvIdentity.setText("认证未通过");
                break;
            case 1:
                tvIdentity.setText("认证通过");
                break;
            case 2:
                tvIdentity.setText("认证中");
                break;
            default:
                tvIdentity.setText("未认证");
                break;
        }

    }

    private void setInfo() {
        User user = App.getInstance().getUser_2();
        // With no user in memory the views and pending fields stay empty, so saving is then
        // blocked by the nickname check.
        if (user == null) {
            return;
        }
        avatar_url = user.getAvatar();
        ImageWorker.loadCirclePic(this, avatar_url, R.mipmap.default_avatar, ivAvatar);
        nickname = user.getNickname();
        tvNickname.setText(String.format("昵称：%s", nickname));
        tvNumber.setText(String.format("仟店号：%s", user.getMm_no()));
        sign = user.getSelf_sign();
        tvSign.setText(sign);
        sex = user.getSex();
        tvSex.setText(sex);
        birthday = user.getBirthday();
        tvBirthday.setText(birthday);
        constellation = user.getConstellation();
        tvConstellation.setText(constellation);
        city = user.getCity();
        tvCity.setText(city);
        isIn = user.getIs_agree_sign();
        // Only "0" shows "关闭"; any other value, including null, shows "打开".
        tvIn.setText("0".equals(isIn) ? "关闭" : "打开");
    }

    private void showBirDialog() {
        // Each dialog is created on first use and reused afterwards. Its callback is supplied
        // again on every show, so it always writes to this screen's current fields.
        if (datePickDialog == null) {
            datePickDialog = new DatePickDialog(this);
        }
        datePickDialog.show(true, date -> {
            birthday = date;
            tvBirthday.setText(birthday);
        });
    }

    private void showNicknameDialog() {
        if (nicknameDialog == null) {
            nicknameDialog = new InputNicknameDialog(this);
        }
        // Prefills the dialog with the current pending value and replaces the listener from any
        // earlier show.
        nicknameDialog.setSign(nickname);
        nicknameDialog.setListener((newString) -> {
            nickname = (String) newString;
            tvNickname.setText(String.format("昵称：%s", nickname));
        });
        nicknameDialog.show();
    }

    private void showSignDialog() {
        if (signDialog == null) {
            signDialog = new SignDialog(this);
        }
        signDialog.setSign(sign);
        signDialog.setListener((newString) -> {
            sign = (String) newString;
            tvSign.setText(sign);
        });
        signDialog.show();
    }

    private void checkNext() {
        // Only nickname and sex are required; an empty sign, birthday, constellation, city or
        // switch value is still sent.
        if (StringUtils.isEmpty(nickname)) {
            ToastUtil.showShort("请输入昵称");
            return;
        }
        if (StringUtils.isEmpty(sex)) {
            ToastUtil.showShort("请选择性别");
            return;
        }
        clientSaveI();
    }

    /**
     * 修改个人信息
     */
    private void clientSaveI() {
        // The progress bar is shown in onStart and stays up after success, because clientGetI()
        // dismisses it in its own onFinish. Only onError dismisses it here.
        NetWorker.tag(this).myInfoEdit(avatar_url, sign, nickname, sex, birthday, constellation, city, isIn, new JsonCallback<BaseModel<Void>>() {

            @Override
            public void onStart(Request<BaseModel<Void>, ? extends Request> request) {
                super.onStart(request);
                progressBar.show();
            }

            @Override
            public void onSuccess(Response<BaseModel<Void>> response) {
                // The save response carries no data, so the updated user is fetched separately
                // before the screen closes.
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
     * 获取自己的详细信息
     */
    private void clientGetI() {
        NetWorker.tag(this).myInfoGet(new JsonCallback<BaseModel<User>>() {

            @Override
            public void onSuccess(Response<BaseModel<User>> response) {
                ToastUtil.showShort(R.string.str_save_success);
                User user = response.body().getInfor();
                // Replaces the application-wide user with the server copy. This is the value
                // setInfo() reads the next time this screen opens.
                App.getInstance().setUser(user);
                // The screen closes 1000 ms after the success toast is shown.
                vTitle.postDelayed(() -> finish(), 1000);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                progressBar.dismiss();
            }
        });
    }

    private void listI() {
        NetWorker.tag(this).myAddressList(new JsonCallback<BaseModel<ListModel<AddressDto>>>() {

            @Override
            public void onSuccess(Response<BaseModel<ListModel<AddressDto>>> response) {
                ArrayList<AddressDto> arrayList = response.body().getInfor().getListItems();
                // A null item list leaves the address label unchanged.
                if (arrayList == null) {
                    return;
                }
                // Every item marked as default overwrites the label, so the last one wins. If no
                // item is marked as default, the previous text stays. The label joins province,
                // city, district and street address with no separators.
                for (AddressDto addressDto : arrayList) {
                    if (addressDto.isDefault()) {
                        tvAddress.setText(String.format("%s%s%s%s", addressDto.getProvince(),
                                addressDto.getCity(), addressDto.getDistrict(), addressDto.getAddress()));
                    }
                }
            }
        });
    }

}
