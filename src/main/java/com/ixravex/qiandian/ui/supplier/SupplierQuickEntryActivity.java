/*
 * Runs a form where the user applies to become a supplier by entering brand name, company name,
 * contact, phone, region, detailed address, photos of both sides of an ID card, and consent to an
 * agreement. Each text field's input listener copies its text into a String field and calls
 * changeBt, which restyles the submit button from checkAll. An intent extra "dto" prefills the
 * form and supplies an id, so submitting updates that record; without it, submitting creates a new
 * one. The region comes back from LocationPickActivity as an EventBus event, so the activity
 * registers in afterCreated and unregisters in onDestroy. Submitting runs checkNext, which shows a
 * toast for the first missing value and stops there.
 */
package com.ixravex.qiandian.ui.supplier;

import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.inspur.fkh.video.player.JzStd;
import com.inspur.fkh.video.player.JzVd;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.ixravex.base.model.BaseModel;
import com.ixravex.base.net.JsonCallback;
import com.ixravex.base.util.ImageWorker;
import com.ixravex.baseui.widget.CornerImageView;
import com.ixravex.qiandian.App;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.bean.OnlineSign;
import com.ixravex.qiandian.model.LocDto;
import com.ixravex.qiandian.net.JsonNetWorker;
import com.ixravex.qiandian.net.NetWorker;
import com.ixravex.qiandian.net.OkCallBack;
import com.ixravex.qiandian.picture.PictureUtil;
import com.ixravex.qiandian.ui.LocationPickActivity;
import com.ixravex.qiandian.ui.base.BActivity;
import com.ixravex.qiandian.ui.dialog.RuleWebDialog;
import com.ixravex.qiandian.ui.login.MainActivity;
import com.ixravex.qiandian.ui.personal.v104.IdentityInfo;
import com.ixravex.qiandian.util.CheckUtil;
import com.ixravex.qiandian.util.EventModel;
import com.ixravex.qiandian.util.EventType;
import com.ixravex.qiandian.util.TextUtils;
import com.ixravex.qiandian.util.ToastUtil;
import com.ixravex.qiandian.view.ed.FloatLabeledEditText;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SupplierQuickEntryActivity extends BActivity {
    /**
     * Side codes passed as the type argument to choosePic and returned as side in its callback, so
     * the callback can tell which card slot to fill: 3 for the portrait side (Z), 4 for the emblem
     * side (F).
     */
    public static final int TYPE_ID_F = 4;
    public static final int TYPE_ID_Z = 3;
    @BindView(R.id.iv_back)
    AppCompatImageView ivBack;
    @BindView(R.id.tv_title)
    AppCompatTextView tvTitle;
    @BindView(R.id.tv_right)
    AppCompatTextView tvRight;
    @BindView(R.id.iv_right)
    AppCompatImageView ivRight;
    @BindView(R.id.et_name)
    AppCompatEditText etName;
    @BindView(R.id.et_company_name)
    AppCompatEditText etCompanyName;
    @BindView(R.id.et_contact)
    AppCompatEditText etContact;
    @BindView(R.id.et_phone)
    AppCompatEditText etPhone;
    @BindView(R.id.e7)
    AppCompatEditText e7;
    @BindView(R.id.f7)
    FloatLabeledEditText f7;
    @BindView(R.id.e8)
    AppCompatEditText e8;
    @BindView(R.id.f8)
    FloatLabeledEditText f8;
    @BindView(R.id.v_title)
    FrameLayout vTitle;
    @BindView(R.id.iv_idcard_z)
    CornerImageView ivIdcardZ;
    @BindView(R.id.iv_idcard_z_remove)
    AppCompatImageView ivIdcardZRemove;
    @BindView(R.id.iv_idcard_f)
    CornerImageView ivIdcardF;
    @BindView(R.id.iv_idcard_f_remove)
    AppCompatImageView ivIdcardFRemove;
    @BindView(R.id.bt1)
    LinearLayout bt1;
    @BindView(R.id.tv2)
    AppCompatTextView tv2;
    @BindView(R.id.iv1)
    AppCompatImageView iv1;
    @BindView(R.id.bt_submit)
    AppCompatTextView btSubmit;
    @BindView(R.id.f_name)
    FloatLabeledEditText fName;
    @BindView(R.id.f_company_name)
    FloatLabeledEditText fCompanyName;
    @BindView(R.id.f_contact)
    FloatLabeledEditText fContact;
    @BindView(R.id.f_phone)
    FloatLabeledEditText fPhone;
    /**
     * Agreement consent, toggled by bt1 or iv1; both checkAll and checkNext require it to be true.
     */
    boolean check;
    private String name;
    private String company_name;
    private String contact;
    private String phoneNum;
    private String province;
    private String city;
    private String district;
    private String address;
    /**
     * Non-empty only when the intent dto carried an id; checkNext uses it to choose editI over
     * addI.
     */
    private String id;
    /**
     * Uploaded image URLs for the two card sides; null or "" means no image yet, and the remove
     * buttons reset them to "".
     */
    private String cardUrlZ;
    private String cardUrlF;
    /**
     * Built by checkNext just before submitting, portrait side first, and sent only by editI.
     */
    private ArrayList<String> id_card;
    /**
     * Cached agreement; stays null until getAgreement succeeds, so the first tap on tv2 fetches it
     * and later taps reuse it.
     */
    private OnlineSign onlineSign;
    /**
     * Created once on first show and reused after that.
     */
    private RuleWebDialog ruleWebDialog;
    private final String bookName = "示例店供应商申请书";
    private SupplierDto dto;

    @Override
    protected View getViewAddMargin() {
        return vTitle;
    }

    @Override
    protected void afterCreated() {
        tvTitle.setText("申请成为供应商");

        // The contact name may arrive as the "name" extra; if it is empty and there is no dto,
        // infoGetI fills the contact view from the user's identity record.
        contact = getIntent().getStringExtra("name");
        fName.setRedStartHint("请填写品牌名称", "品牌名称");
        fCompanyName.setRedStartHint("请填写公司名称", "公司名称");
        fContact.setRedStartHint("请填写联系人姓名", "联系人姓名");
        fPhone.setRedStartHint("请填写联系电话", "联系电话");
        f7.setRedStartHint("请选择省份、城市、地区", "省份、城市、地区");
        f8.setRedStartHint("请填写详细地址", "详细地址");


        fName.setInPutListener(name -> {
            this.name = name;
            changeBt();
        });

        fCompanyName.setInPutListener(company_name -> {
            this.company_name = company_name;
            changeBt();
        });

        fContact.setInPutListener(contact -> {
            this.contact = contact;
            changeBt();
        });

        fPhone.setInPutListener(phoneNum -> {
            this.phoneNum = phoneNum;
            changeBt();
        });

        f8.setInPutListener(address -> {
            this.address = address;
            changeBt();
        });

        ivIdcardZ.setRadius(5);
        ivIdcardF.setRadius(5);

        // Sets the button style and the agreement text for the initial, unchecked state before any
        // prefill.
        changeBt();
        changeRadio();


        dto = (SupplierDto) getIntent().getSerializableExtra("dto");
        if (dto != null) {
            initUI();
        } else {
            if (StringUtils.isEmpty(this.contact)) {
                infoGetI();
            } else {
                etContact.setText(contact);
            }

            // On a new application the phone defaults to the logged-in user's number.
            phoneNum = App.getInstance().getUser_2().getPhone();
            etPhone.setText(phoneNum);
        }

        // Must stay paired with the unregister in onDestroy so location events stop reaching a
        // destroyed activity.
        EventBus.getDefault().register(this);
    }


    /**
     * Copies every dto value into the fields before filling views, so the changeBt call at the end
     * judges the prefilled data. The region text is shown only when province, city and district
     * are all non-empty. Card images are restored only when the list has exactly two entries,
     * taken as portrait side then emblem side. Any other size leaves both URLs unset, and the user
     * must upload again.
     */
    private void initUI() {
        id = dto.getId();
        name = dto.getName();
        company_name = dto.getCompany_name();
        contact = dto.getContact();
        phoneNum = dto.getPhoneNum();
        address = dto.getAddress();
        province = dto.getProvince();
        city = dto.getCity();
        district = dto.getDistrict();


        if (!StringUtils.isEmpty(dto.getName())) {
            etName.setText(dto.getName());
        }

        if (!StringUtils.isEmpty(dto.getCompany_name())) {
            etCompanyName.setText(dto.getCompany_name());
        }

        if (!StringUtils.isEmpty(dto.getContact())) {
            etContact.setText(dto.getContact());
        }

        if (!StringUtils.isEmpty(dto.getPhoneNum())) {
            etPhone.setText(dto.getPhoneNum());
        }

        if (!StringUtils.isEmpty(dto.getProvince()) && !StringUtils.isEmpty(dto.getCity()) && !StringUtils.isEmpty(dto.getDistrict()))
            e7.setText(String.format("%s%s%s", dto.getProvince(), dto.getCity(), dto.getDistrict()));

        if (!StringUtils.isEmpty(dto.getAddress())) {
            e8.setText(dto.getAddress());
        }


        ArrayList<String> id_card = dto.getId_card();
        if (id_card != null && id_card.size() == 2) {
            cardUrlZ = id_card.get(0);
            cardUrlF = id_card.get(1);
            ImageWorker.loadPic(this, cardUrlZ, ivIdcardZ);
            ImageWorker.loadPic(this, cardUrlF, ivIdcardF);
            ivIdcardFRemove.setVisibility(View.VISIBLE);
            ivIdcardZRemove.setVisibility(View.VISIBLE);
        }

        changeBt();
    }

    /**
     * Renders the consent line as HTML: the prefix is dark (#121212) when checked and grey
     * (#999999) when not, while the agreement title is always #E7BB13. It then restyles the submit
     * button.
     */
    private void changeRadio() {
        StringBuilder builder = new StringBuilder();
        if (check) {
            builder.append("<font color='#121212'>阅读并同意</font><font color='#E7BB13'>《").append(bookName).append("》").append("</font>");
        } else {
            builder.append("<font color='#999999'>阅读并同意</font><font color='#E7BB13'>《").append(bookName).append("》").append("</font>");
        }
        tv2.setText(TextUtils.setHtmlString(builder.toString()));
        changeBt();
    }

    /**
     * Only changes the button's colours; the button stays clickable, and checkNext does the real
     * validation on tap.
     */
    private void changeBt() {
        boolean checkAll = checkAll();
        btSubmit.setTextColor(ColorUtils.getColor(checkAll ? R.color.black_12 : R.color.black_99));
        //noinspection deprecation
        btSubmit.setBackgroundDrawable(getDrawable(checkAll ? R.drawable.bg_yellow_f1_30 : R.drawable.bg_black_ee_30));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_supplier_quick_entry;
    }

    @Override
    protected boolean needUpLoadImg() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops any video the JZ player is playing when the screen leaves the foreground.
        JzVd.releaseAllVideos();
    }

    @Override
    public void onDestroy() {
        // Clears the picture picker's cache files and the base class's upload state, then
        // unregisters from EventBus before super.onDestroy.
        PictureFileUtils.deleteCacheDirFile(this);
        setUploadDestroy();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // If the video player reports that it consumed the back press, the activity stays open.
        if (JzStd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * Wraps the base class's camera and picker flow. The callback receives the uploaded image's
     * full URL and the side code that was passed in, for example 3 after a tap on the empty
     * portrait slot, which fills cardUrlZ. View updates go through runOnUiThread so they run on
     * the main thread whichever thread the callback uses.
     */
    @Override
    protected void choosePic(int max, int style, boolean needCrop, int type) {
        checkCameraP(max, style, needCrop, type, (paths, fullUrl, side) -> {
                    if (side == TYPE_ID_Z) {
                        cardUrlZ = fullUrl;
                        runOnUiThread(() -> {
                            ImageWorker.loadPic(this, cardUrlZ, R.mipmap.default_image, ivIdcardZ);
                            ivIdcardZRemove.setVisibility(View.VISIBLE);
                        });
                    } else if (side == TYPE_ID_F) {
                        cardUrlF = fullUrl;
                        runOnUiThread(() -> {
                            ImageWorker.loadPic(this, cardUrlF, R.mipmap.default_image, ivIdcardF);
                            ivIdcardFRemove.setVisibility(View.VISIBLE);
                        });
                    }
                    changeBt();
                }
        );
    }

    /**
     * Hides the soft keyboard before handling the tap, and every branch ends in changeBt, so the
     * button reflects removals, toggles and other changes at once.
     */
    @OnClick({R.id.iv_back, R.id.f7, R.id.e7, R.id.iv_idcard_z, R.id.iv_idcard_f, R.id.tv2, R.id.bt_submit, R.id.iv_idcard_z_remove, R.id.iv_idcard_f_remove, R.id.bt1, R.id.iv1})
    public void onViewClicked(View view) {
        KeyboardUtils.hideSoftInput(view);
        switch (view.getId()) {
            case R.id.e7:
            case R.id.f7:
                ActivityUtils.startActivity(LocationPickActivity.class);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_idcard_z:
                // An empty slot opens the picker for one image; a filled slot opens a preview of
                // the existing image instead.
                if (StringUtils.isEmpty(cardUrlZ)) {
                    choosePic(1, 2, false, TYPE_ID_Z);
                } else {
                    PictureUtil.show(this, cardUrlZ);
                }
                break;
            case R.id.iv_idcard_z_remove:
                // Setting "" rather than null still counts as empty for StringUtils.isEmpty, so
                // the next tap on the slot picks a new image.
                cardUrlZ = "";
                ImageWorker.loadPic(this, R.mipmap.pic_add_idcard_just, ivIdcardZ);
                ivIdcardZRemove.setVisibility(View.INVISIBLE);
                break;
            case R.id.iv_idcard_f:
                if (StringUtils.isEmpty(cardUrlF)) {
                    choosePic(1, 2, false, TYPE_ID_F);
                } else {
                    PictureUtil.show(this, cardUrlF);
                }
                break;
            case R.id.iv_idcard_f_remove:
                cardUrlF = "";
                ImageWorker.loadPic(this, R.mipmap.pic_add_idcard_back, ivIdcardF);
                ivIdcardFRemove.setVisibility(View.INVISIBLE);
                break;

            case R.id.bt1:
            case R.id.iv1:
                // Flips consent, swaps the checkbox icon, and re-renders the consent text to
                // match.
                check = !check;
                ImageWorker.loadPic(this, check ? R.mipmap.radio_box_check : R.mipmap.radio_box, iv1);
                changeRadio();
                break;

            case R.id.tv2:
                // Fetches the agreement on first use; once it is cached, the dialog opens without
                // a request.
                if (onlineSign == null)
                    getAgreement();
                else
                    showRuleWebDialog();
                break;
            case R.id.bt_submit:
                checkNext();
                break;
        }
        changeBt();
    }


    /**
     * Reacts only to LOCATION_SELECTED. It overwrites province, city and district, shows them
     * joined without separators, and puts the picked address into the detail view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventModel event) {
        if (event.getType() == EventType.LOCATION_SELECTED) {
            LocDto dto = (LocDto) event.getObject();
            this.province = dto.getProvince();
            this.city = dto.getCity();
            this.district = dto.getDistrict();
            e7.setText(String.format("%s%s%s", province, city, district));
            e8.setText(dto.getAddress());
        }
    }

    /**
     * Looks up the user's real name to prefill the contact view; the progress bar is shown on
     * start and dismissed on finish, whether the request succeeds or not.
     */
    private void infoGetI() {
        NetWorker.tag(this).identityInfoGet(new JsonCallback<BaseModel<IdentityInfo>>() {

            @Override
            public void onStart(Request<BaseModel<IdentityInfo>, ? extends Request> request) {
                super.onStart(request);
                progressBar.show();
            }

            @Override
            public void onSuccess(Response<BaseModel<IdentityInfo>> response) {
                IdentityInfo infor = response.body().getInfor();
                etContact.setText(infor.getRealname());
            }

            @Override
            public void onFinish() {
                super.onFinish();
                progressBar.dismiss();
            }
        });
    }

    /**
     * Checks each value in a fixed order and stops at the first failure with its own toast; the
     * emblem side is checked before the portrait side. The region passes if any one of province,
     * city or district is non-empty. The phone format check shows no toast here. For example, with
     * every text field filled but cardUrlF set to "", the user sees the emblem-side message and
     * nothing is sent.
     */
    private void checkNext() {
        if (StringUtils.isEmpty(name)) {
            ToastUtil.showShort("请填写品牌名称");
            return;
        }

        if (StringUtils.isEmpty(company_name)) {
            ToastUtil.showShort("请填写公司名称");
            return;
        }

        if (StringUtils.isEmpty(contact)) {
            ToastUtil.showShort("请填写联系人姓名");
            return;
        }

        if (StringUtils.isEmpty(phoneNum)) {
            ToastUtil.showShort("请填写联系电话");
            return;
        }

        if (!CheckUtil.checkPhone(phoneNum)) {
            return;
        }

        if (StringUtils.isEmpty(province) && StringUtils.isEmpty(city) && StringUtils.isEmpty(district)) {
            ToastUtil.showShort("请选择省份、城市、地区");
            return;
        }

        if (StringUtils.isEmpty(address)) {
            ToastUtil.showShort("请填写详细地址");
            return;
        }

        if (StringUtils.isEmpty(cardUrlF)) {
            ToastUtil.showShort("请上传身份证带国徽的一面");
            return;
        }

        if (StringUtils.isEmpty(cardUrlZ)) {
            ToastUtil.showShort("请上传身份证带头像的一面");
            return;
        }

        if (!check) {
            ToastUtil.showShort("请阅读并同意《" + bookName + "》");
            return;
        }

        // Rebuilt on each submit so the list always holds exactly the current two URLs, portrait
        // side first.
        id_card = new ArrayList<>();
        id_card.add(cardUrlZ);
        id_card.add(cardUrlF);
        if (StringUtils.isEmpty(id)) {
            addI();
        } else {
            editI();
        }
    }

    /**
     * Mirrors checkNext without toasts and without the phone format check, so the button can look
     * active while checkNext still rejects a badly formatted number.
     */
    private boolean checkAll() {
        if (StringUtils.isEmpty(name)) {
            return false;
        }

        if (StringUtils.isEmpty(company_name)) {
            return false;
        }

        if (StringUtils.isEmpty(contact)) {
            return false;
        }

        if (StringUtils.isEmpty(phoneNum)) {
            return false;
        }

        if (StringUtils.isEmpty(province) && StringUtils.isEmpty(city) && StringUtils.isEmpty(district)) {
            return false;
        }

        if (StringUtils.isEmpty(address)) {
            return false;
        }

        if (StringUtils.isEmpty(cardUrlZ)) {
            return false;
        }

        if (StringUtils.isEmpty(cardUrlF)) {
            return false;
        }

        return check;
    }

    /**
     * Requests agreement content with the argument "2"; on success it caches the result and opens
     * the dialog.
     */
    private void getAgreement() {
        JsonNetWorker.tag(this).getAgreement("2", new OkCallBack<OnlineSign>() {
            @Override
            public void onSuccess(Response<OnlineSign> response) {
                onlineSign = response.body();
                showRuleWebDialog();
            }
        });
    }

    /**
     * Reads onlineSign without a null check; both callers in this class call it only after
     * onlineSign is set.
     */
    public void showRuleWebDialog() {
        if (ruleWebDialog == null) {
            ruleWebDialog = new RuleWebDialog(this);
        }
        ruleWebDialog.setContent(bookName, onlineSign.getContent());
        ruleWebDialog.show();
    }

    /**
     * Creates a new application and sends the card URLs as an array, portrait side first. On
     * success it shows a toast and, after 1000 ms, finishes the activities above MainActivity
     * while keeping MainActivity itself.
     */
    private void addI() {

        JsonNetWorker.tag(this).supplierSettled(name, contact, phoneNum, company_name, province, city, district, address, new String[]{cardUrlZ, cardUrlF}, new OkCallBack<BaseModel<Void>>() {
            @Override
            public void onStart(Request<BaseModel<Void>, ? extends Request> request) {
                super.onStart(request);
                progressBar.show();
            }

            @Override
            public void onSuccess(Response<BaseModel<Void>> response) {
                ToastUtil.showShort("提交成功");
                vTitle.postDelayed(() -> ActivityUtils.finishToActivity(MainActivity.class, false), 1000);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                progressBar.dismiss();
            }
        });
    }

    /**
     * Updates the record named by id with the current values and the id_card list that checkNext
     * built; success handling is the same as in addI.
     */
    private void editI() {

        JsonNetWorker.tag(this).supplierUpdate("1", id, name, contact, phoneNum, "", company_name, "", province, city, district, address, null, null, id_card, new OkCallBack<BaseModel<Void>>() {
            @Override
            public void onStart(Request<BaseModel<Void>, ? extends Request> request) {
                super.onStart(request);
                progressBar.show();
            }

            @Override
            public void onSuccess(Response<BaseModel<Void>> response) {
                ToastUtil.showShort("提交成功");
                vTitle.postDelayed(() -> ActivityUtils.finishToActivity(MainActivity.class, false), 1000);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                progressBar.dismiss();
            }
        });
    }
}
