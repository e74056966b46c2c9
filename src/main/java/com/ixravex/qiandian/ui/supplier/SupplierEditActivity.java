/*
 * Drives a supplier qualification form made of text fields, a region chosen on another screen, a
 * business license image, both sides of an ID card, a grid of up to nine extra images and an
 * agreement checkbox. Each input listener, image pick, click and location event writes into the
 * activity's plain fields, then calls changeBt, which reruns checkAll to restyle the submit
 * button. Submitting runs checkNext, which repeats the checks with a toast for the first gap
 * before addI posts everything in one request. An incoming SupplierDto is preloaded by initUI;
 * otherwise the contact name comes from the intent or an identity lookup.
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
import com.ixravex.baseui.widget.NoScrollGridView;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.bean.OnlineSign;
import com.ixravex.qiandian.model.LocDto;
import com.ixravex.qiandian.net.JsonNetWorker;
import com.ixravex.qiandian.net.NetWorker;
import com.ixravex.qiandian.net.OkCallBack;
import com.ixravex.qiandian.picture.PictureUtil;
import com.ixravex.qiandian.ui.LocationPickActivity;
import com.ixravex.qiandian.ui.adapter.SupplierGvAdapter;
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

/**
 * ButterKnife.bind in onCreate binds the view fields. The form's state lives in the plain fields
 * declared after the bindings, and checkAll, checkNext and addI read those fields rather than the
 * views.
 */
public class SupplierEditActivity extends BActivity {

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
    @BindView(R.id.et_name)
    AppCompatEditText etName;
    @BindView(R.id.f_name)
    FloatLabeledEditText fName;
    @BindView(R.id.et_company_name)
    AppCompatEditText etCompanyName;
    @BindView(R.id.f_company_name)
    FloatLabeledEditText fCompanyName;
    @BindView(R.id.et_contact)
    AppCompatEditText etContact;
    @BindView(R.id.f_contact)
    FloatLabeledEditText fContact;
    @BindView(R.id.et_phone)
    AppCompatEditText etPhone;
    @BindView(R.id.f_phone)
    FloatLabeledEditText fPhone;
    @BindView(R.id.et_business_goods)
    AppCompatEditText etBusinessGoods;
    @BindView(R.id.f_business_goods)
    FloatLabeledEditText fBusinessGoods;
    @BindView(R.id.e7)
    AppCompatEditText e7;
    @BindView(R.id.f7)
    FloatLabeledEditText f7;
    @BindView(R.id.e8)
    AppCompatEditText e8;
    @BindView(R.id.f8)
    FloatLabeledEditText f8;
    @BindView(R.id.gv_data)
    NoScrollGridView gvData;
    @BindView(R.id.et_content)
    AppCompatEditText etContent;
    @BindView(R.id.f_content)
    FloatLabeledEditText fContent;
    @BindView(R.id.iv_license)
    CornerImageView ivLicense;
    @BindView(R.id.iv_license_remove)
    AppCompatImageView ivLicenseRemove;
    @BindView(R.id.iv_idcard_z)
    CornerImageView ivIdcardZ;
    @BindView(R.id.iv_idcard_z_remove)
    AppCompatImageView ivIdcardZRemove;
    @BindView(R.id.v_tip1)
    LinearLayout vTip1;
    @BindView(R.id.bt1)
    LinearLayout bt1;
    @BindView(R.id.bt_submit)
    AppCompatTextView btSubmit;
    @BindView(R.id.iv_idcard_f)
    CornerImageView ivIdcardF;
    @BindView(R.id.iv_idcard_f_remove)
    AppCompatImageView ivIdcardFRemove;
    @BindView(R.id.iv1)
    AppCompatImageView iv1;
    @BindView(R.id.tv2)
    AppCompatTextView tv2;
    @BindView(R.id.v_tip2)
    LinearLayout vTip2;
    @BindView(R.id.iv_tip1)
    AppCompatImageView ivTip1;
    @BindView(R.id.tv_tip1)
    AppCompatTextView tvTip1;
    @BindView(R.id.v1)
    LinearLayout v1;
    @BindView(R.id.iv_tip2)
    AppCompatImageView ivTip2;
    @BindView(R.id.tv_tip2)
    AppCompatTextView tvTip2;
    @BindView(R.id.v2)
    LinearLayout v2;
    /**
     * Adapter for the extra-images grid. It is built over picList with true as its third argument,
     * and it calls back here to add pictures or report a removal.
     */
    private SupplierGvAdapter adapterPic;
    /**
     * Image URLs for the grid. The same list object is handed to the adapter, so it is filled in
     * place and each change here is followed by notifyDataSetChanged. An empty list blocks
     * submission.
     */
    private final ArrayList<String> picList = new ArrayList<>();
    /**
     * Record id sent to supplierUpdate; it stays "0" unless initUI copies it from the incoming
     * dto.
     */
    private String id = "0";
    /**
     * Uploaded URLs for the ID card sides and the license. Null or an empty string means not
     * chosen; the remove buttons set this, and checkAll and checkNext test for it.
     */
    private String cardUrlZ;
    private String cardUrlF;
    private String licenseUrl;
    /**
     * Text of each field, kept current by the input listeners set in afterCreated or copied from
     * the dto.
     */
    private String name;
    private String company_name;
    private String contact;
    private String phoneNum;
    private String business_goods;
    private String content;
    private String address;
    /**
     * The region parts are set only by initUI or a location event, since no input listener writes
     * them.
     */
    private String province;
    private String city;
    private String district;
    /**
     * Agreement title used in the checkbox label, the dialog title and the missing-consent toast.
     */
    String bookName = "示例店供应商申请书";
    /**
     * Whether the agreement box is ticked; bt1 and iv1 clicks toggle it, and submission requires
     * it.
     */
    boolean check;
    /**
     * Pick types passed to choosePic and echoed back to its callback to decide where a result
     * goes. TYPE_LICENSE_S feeds the multi-image grid, and the others fill one image slot each.
     */
    public static final int TYPE_LICENSE = 1;
    public static final int TYPE_LICENSE_S = 2;
    public static final int TYPE_ID_Z = 3;
    public static final int TYPE_ID_F = 4;
    /**
     * Agreement text cached after a successful fetch; while it is null, a tap on tv2 calls
     * getAgreement instead of opening the dialog.
     */
    private OnlineSign onlineSign;
    private SupplierDto dto;
    private RuleWebDialog ruleWebDialog;

    @Override
    protected View getViewAddMargin() {
        return vTitle;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_supplier_apply_edit;
    }

    /**
     * Expanded states of the two collapsible sections. afterCreated overwrites both from the
     * layout's initial visibility of v1 and v2 before they are first used.
     */
    private boolean baseMsgOpen = false;
    private boolean otherMsgOpen = true;

    @Override
    protected void afterCreated() {
        tvTitle.setText("完善供应商资质");
        // Seeding the toggles from the layout makes the first tap on v_tip1 or v_tip2 flip the
        // state that is actually on screen.
        baseMsgOpen = v1.getVisibility() == View.VISIBLE;
        otherMsgOpen = v2.getVisibility() == View.VISIBLE;
        changeTipTop();
        changeTipBottom();

        // The caller may preset the contact. If it is empty and no dto is given, infoGetI looks up
        // a name to show instead.
        contact = getIntent().getStringExtra("name");
        fName.setRedStartHint("请填写品牌名称", "品牌名称");
        fCompanyName.setRedStartHint("请填写公司名称", "公司名称");
        fContact.setRedStartHint("请填写联系人姓名", "联系人姓名");
        fPhone.setRedStartHint("请填写联系电话", "联系电话");
        fBusinessGoods.setRedStartHint("请填写所营商品", "所营商品");
        fContent.setRedStartHint("请填写商品优势", "商品优势");
        f7.setRedStartHint("请选择省份、城市、地区", "省份、城市、地区");
        f8.setRedStartHint("请填写详细地址", "详细地址");
        // Each listener stores the new text in its field and recomputes the button look, so
        // checkAll sees the latest typed values.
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
        fBusinessGoods.setInPutListener(business_goods -> {
            this.business_goods = business_goods;
            changeBt();
        });
        fContent.setInPutListener(content -> {
            this.content = content;
            changeBt();
        });

        f8.setInPutListener(address -> {
            this.address = address;
            changeBt();
        });

        // onAdd asks for at most 9 minus the current count; for example, 3 images in the grid
        // allow 6 more. The last argument, 2, equals TYPE_LICENSE_S, so the results are appended
        // to picList.
        adapterPic = new SupplierGvAdapter(this, picList, true);
        adapterPic.setOnPicAddListener(new SupplierGvAdapter.OnPicAddListener() {
            @Override
            public void onAdd() {
                choosePic(9 - picList.size(), 2, false, 2);
            }

            @Override
            public void onRemove() {
                // Recomputes the button because the grid's contents, which checkAll tests, may
                // have changed.
                changeBt();
            }
        });
        gvData.setAdapter(adapterPic);

        ivIdcardZ.setRadius(5);
        ivIdcardF.setRadius(5);
        ivLicense.setRadius(5);

        // An incoming dto means editing existing data. It takes precedence over the contact extra,
        // because initUI overwrites contact with the dto's value.
        dto = (SupplierDto) getIntent().getSerializableExtra("dto");
        if (dto != null) {
            initUI();
        } else {
            if (StringUtils.isEmpty(contact)) {
                infoGetI();
            } else {
                etContact.setText(contact);
            }
        }
        // changeRadio draws the label for the initial unchecked state and calls changeBt itself.
        // The next changeBt repeats the check once every field has been loaded.
        changeRadio();
        changeBt();
        // Registered so that onMessageEvent receives the picked location; onDestroy unregisters
        // it.
        EventBus.getDefault().register(this);
    }

    private void changeRadio() {
        // Builds an HTML label in which only the lead-in colour follows the checkbox (dark when
        // ticked, grey when not). The bracketed title stays yellow in both cases.
        StringBuilder bookNameI = new StringBuilder();
        if (check) {
            bookNameI.append("<font color='#121212'>").append("阅读并同意").append("</font>").append("<font color='#E7BB13'>")
                    .append("《").append(bookName).append("》").append("</font>");
        } else {
            bookNameI.append("<font color='#999999'>").append("阅读并同意").append("</font>").append("<font color='#E7BB13'>")
                    .append("《").append(bookName).append("》").append("</font>");
        }
        tv2.setText(TextUtils.setHtmlString(bookNameI.toString()));
        // Consent is one of checkAll's conditions, so the button look is refreshed along with the
        // label.
        changeBt();
    }

    private void changeBt() {
        // Only styles the button. It stays clickable either way, and checkNext is what blocks
        // submission and shows messages.
        boolean b = checkAll();
        btSubmit.setTextColor(ColorUtils.getColor(b ? R.color.black_12 : R.color.black_99));
        btSubmit.setBackgroundDrawable(getDrawable(b ? R.drawable.bg_yellow_f1_30 : R.drawable.bg_black_ee_30));
    }

    @Override
    protected boolean needUpLoadImg() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's layout.
        ButterKnife.bind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops any video players when the screen leaves the foreground.
        JzVd.releaseAllVideos();
    }

    @Override
    public void onDestroy() {
        // Deletes the picture picker's cache files, calls setUploadDestroy and drops the EventBus
        // subscription, all before the base class teardown.
        PictureFileUtils.deleteCacheDirFile(this);
        setUploadDestroy();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // A video player gets the first chance to consume back. The activity closes only when
        // JzStd.backPress returns false.
        if (JzStd.backPress()) return;
        super.onBackPressed();

    }

    @Override
    protected void choosePic(int num, int type, boolean zip, int picType) {
        // checkCameraP hands back a URL list, a single URL and the pick type that was passed in.
        // Each branch stores the value first and then posts its view updates through
        // runOnUiThread.
        checkCameraP(num, type, zip, picType, (urlList, singleUrl, pickType) -> {
            switch (pickType) {
                case TYPE_LICENSE:
                    licenseUrl = singleUrl;
                    runOnUiThread(() -> {
                        ImageWorker.loadPic(SupplierEditActivity.this, licenseUrl, R.mipmap.default_image, ivLicense);
                        ivLicenseRemove.setVisibility(View.VISIBLE);
                    });
                    break;
                case TYPE_LICENSE_S:
                    // Grid picks append every returned URL. The request asked for at most 9 minus
                    // the current size, which keeps the grid near its limit.
                    picList.addAll(urlList);
                    runOnUiThread(() -> adapterPic.notifyDataSetChanged());
                    break;
                case TYPE_ID_Z:
                    cardUrlZ = singleUrl;
                    runOnUiThread(() -> {
                        ImageWorker.loadPic(SupplierEditActivity.this, cardUrlZ, R.mipmap.default_image, ivIdcardZ);
                        ivIdcardZRemove.setVisibility(View.VISIBLE);
                    });
                    break;
                case TYPE_ID_F:
                    cardUrlF = singleUrl;
                    runOnUiThread(() -> {
                        ImageWorker.loadPic(SupplierEditActivity.this, cardUrlF, R.mipmap.default_image, ivIdcardF);
                        ivIdcardFRemove.setVisibility(View.VISIBLE);
                    });
                    break;
            }
            // Runs for every pick type, since each branch changes a value that checkAll tests.
            changeBt();
        });
    }

    @OnClick({R.id.iv_back, R.id.bt_submit, R.id.e7, R.id.f7, R.id.v_tip1, R.id.tv2, R.id.iv1, R.id.bt1,
            R.id.iv_license, R.id.iv_license_remove, R.id.iv_idcard_z, R.id.iv_idcard_z_remove, R.id.iv_idcard_f,
            R.id.iv_idcard_f_remove, R.id.v_tip2})
    public void onViewClicked(View view) {
        // Hides the keyboard on each handled click, so picking images or a location does not leave
        // it covering the form.
        KeyboardUtils.hideSoftInput(view);
        switch (view.getId()) {
            case R.id.v_tip2:
                otherMsgOpen = !otherMsgOpen;
                changeTipBottom();
                break;
            case R.id.v_tip1:
                baseMsgOpen = !baseMsgOpen;
                changeTipTop();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.bt_submit:
                checkNext();
                break;
            case R.id.f7:
            case R.id.e7:
                // The picked location comes back through EventBus to onMessageEvent, not as an
                // activity result.
                ActivityUtils.startActivity(LocationPickActivity.class);
                break;
            case R.id.bt1:
            case R.id.iv1:
                check = !check;
                // Swaps the checkbox image, then redraws the label to match the new state.
                ImageWorker.loadPic(this, check ? R.mipmap.radio_box_check : R.mipmap.radio_box, iv1);
                changeRadio();
                break;
            case R.id.iv_license:
                // An empty slot opens the picker for one image, while a filled slot opens a
                // preview. Replacing an image therefore needs the remove button first.
                if (StringUtils.isEmpty(licenseUrl)) {
                    choosePic(1, 2, false, TYPE_LICENSE);
                } else {
                    PictureUtil.show(SupplierEditActivity.this, licenseUrl);
                }
                break;
            case R.id.iv_license_remove:
                // Clearing to an empty string makes isEmpty true, so the next tap picks again and
                // checkAll fails until a new image is chosen. The placeholder image and the hidden
                // remove button restore the empty look.
                licenseUrl = "";
                ImageWorker.loadPic(this, R.mipmap.bg_pic_add_v, ivLicense);
                ivLicenseRemove.setVisibility(View.INVISIBLE);
                break;
            case R.id.iv_idcard_z:
                if (StringUtils.isEmpty(cardUrlZ)) {
                    choosePic(1, 2, false, TYPE_ID_Z);
                } else {
                    PictureUtil.show(SupplierEditActivity.this, cardUrlZ);
                }
                break;
            case R.id.iv_idcard_z_remove:
                cardUrlZ = "";
                ImageWorker.loadPic(SupplierEditActivity.this, R.mipmap.pic_add_idcard_just, ivIdcardZ);
                ivIdcardZRemove.setVisibility(View.INVISIBLE);
                break;
            case R.id.iv_idcard_f:
                if (StringUtils.isEmpty(cardUrlF)) {
                    choosePic(1, 2, false, TYPE_ID_F);
                } else {
                    PictureUtil.show(SupplierEditActivity.this, cardUrlF);
                }
                break;
            case R.id.iv_idcard_f_remove:
                cardUrlF = "";
                ImageWorker.loadPic(SupplierEditActivity.this, R.mipmap.pic_add_idcard_back, ivIdcardF);
                ivIdcardFRemove.setVisibility(View.INVISIBLE);
                break;
            case R.id.tv2:
                // The agreement is fetched only until one load succeeds. getAgreement opens the
                // dialog itself when its response arrives.
                if (onlineSign == null) {
                    getAgreement();
                } else {
                    showRuleWebDialog();
                }
                break;
        }
        // Refreshed after every click because removals and the consent toggle change checkAll's
        // inputs.
        changeBt();
    }

    /**
     * Swaps the arrow image and shows or collapses v1 to match baseMsgOpen; changeTipBottom does
     * the same for v2 with otherMsgOpen.
     */
    private void changeTipTop() {
        ImageWorker.loadPic(this, baseMsgOpen ? R.mipmap.service_edit_open : R.mipmap.service_edit_close, ivTip1);
        v1.setVisibility(baseMsgOpen ? View.VISIBLE : View.GONE);
    }

    private void changeTipBottom() {
        ImageWorker.loadPic(this, otherMsgOpen ? R.mipmap.service_edit_open : R.mipmap.service_edit_close, ivTip2);
        v2.setVisibility(otherMsgOpen ? View.VISIBLE : View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventModel model) {
        // Other event types are ignored. The MAIN thread mode lets these view updates run
        // directly.
        if (model.getType() == EventType.LOCATION_SELECTED) {
            LocDto loc = (LocDto) model.getObject();
            province = loc.getProvince();
            city = loc.getCity();
            district = loc.getDistrict();
            // Joins the parts without separators; for example, province A, city B and district C
            // show as ABC.
            e7.setText(String.format("%s%s%s", province, city, district));
            // Only the view is filled here; the address field itself is not assigned in this
            // method.
            e8.setText(loc.getAddress());
        }
    }

    private void infoGetI() {
        // Requests identity info only to prefill the contact name, with the progress bar shown in
        // onStart and dismissed in onFinish.
        NetWorker.tag(this).identityInfoGet(new JsonCallback<BaseModel<IdentityInfo>>() {
            @Override
            public void onStart(Request<BaseModel<IdentityInfo>, ? extends Request> request) {
                super.onStart(request);
                progressBar.show();
            }

            @Override
            public void onSuccess(Response<BaseModel<IdentityInfo>> response) {
                IdentityInfo infor = response.body().getInfor();
                // Sets the view's text only; the contact field is not assigned in this callback.
                etContact.setText(infor.getRealname());
            }

            @Override
            public void onFinish() {
                super.onFinish();
                progressBar.dismiss();
            }
        });
    }

    private void initUI() {
        // Fields are copied first so that checkAll sees the dto's values even where the matching
        // view stays empty.
        id = dto.getId();
        name = dto.getName();
        company_name = dto.getCompany_name();
        contact = dto.getContact();
        phoneNum = dto.getPhoneNum();
        business_goods = dto.getBusiness_goods();
        content = dto.getContent();
        address = dto.getAddress();
        province = dto.getProvince();
        city = dto.getCity();
        district = dto.getDistrict();
        // Shows whether the dto reports itself complete, in grey when it does and in red when it
        // does not.
        tvTip2.setText(dto.IsPerfect() ? "已完善" : "未完善");
        tvTip2.setTextColor(ColorUtils.getColor(dto.IsPerfect() ? R.color.black_99 : R.color.red_ff));
        // Empty values are skipped so that the field keeps its hint.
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
        if (!StringUtils.isEmpty(dto.getBusiness_goods())) {
            etBusinessGoods.setText(dto.getBusiness_goods());
        }
        if (!StringUtils.isEmpty(dto.getContent())) {
            etContent.setText(dto.getContent());
        }
        // The region text is shown only when all three parts are present, although the fields
        // above were copied regardless.
        if (!StringUtils.isEmpty(dto.getProvince()) && !StringUtils.isEmpty(dto.getCity())
                && !StringUtils.isEmpty(dto.getDistrict())) {
            e7.setText(String.format("%s%s%s", dto.getProvince(), dto.getCity(), dto.getDistrict()));
        }
        if (!StringUtils.isEmpty(dto.getAddress())) {
            e8.setText(dto.getAddress());
        }
        // The extra images come from the dto's id_imgurl list and go into the shared grid list.
        ArrayList<String> idImgurl = dto.getId_imgurl();
        if (idImgurl != null) {
            picList.addAll(idImgurl);
            adapterPic.notifyDataSetChanged();
        }
        licenseUrl = dto.getImgurl_urls();
        if (!StringUtils.isEmpty(licenseUrl)) {
            ImageWorker.loadPic(this, licenseUrl, ivLicense);
            ivLicenseRemove.setVisibility(View.VISIBLE);
        }
        ArrayList<String> idCards = dto.getId_card();
        // ID images load only when exactly two entries exist: index 0 for the Z side and index 1
        // for the F side, the same order checkNext uses when sending them.
        if (idCards != null && idCards.size() == 2) {
            cardUrlZ = idCards.get(0);
            cardUrlF = idCards.get(1);
            ImageWorker.loadPic(this, cardUrlZ, ivIdcardZ);
            ImageWorker.loadPic(this, cardUrlF, ivIdcardF);
            ivIdcardFRemove.setVisibility(View.VISIBLE);
            ivIdcardZRemove.setVisibility(View.VISIBLE);
        }
        changeBt();
    }

    private void checkNext() {
        // Checks run in a fixed order and stop at the first gap with one toast, so the user fixes
        // one item at a time.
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
        // This format check happens only here, since checkAll tests for emptiness alone. A failed
        // check returns without any toast from this method.
        if (!CheckUtil.checkPhone(phoneNum)) {
            return;
        }
        if (StringUtils.isEmpty(business_goods)) {
            ToastUtil.showShort("请填写所营商品");
            return;
        }
        if (StringUtils.isEmpty(content)) {
            ToastUtil.showShort("请填写商品优势");
            return;
        }
        // The location counts as missing only when all three parts are empty, so one filled part
        // is enough to pass.
        if (StringUtils.isEmpty(province) && StringUtils.isEmpty(city) && StringUtils.isEmpty(district)) {
            ToastUtil.showShort("请选择省份、城市、地区");
            return;
        }
        if (StringUtils.isEmpty(address)) {
            ToastUtil.showShort("请填写详细地址");
            return;
        }
        if (StringUtils.isEmpty(licenseUrl)) {
            ToastUtil.showShort("请上传营业执照");
            return;
        }
        // Per the messages, F is the side with the national emblem and Z the side with the
        // portrait. F is checked before Z here, the reverse of checkAll's order.
        if (StringUtils.isEmpty(cardUrlF)) {
            ToastUtil.showShort("请上传身份证带国徽的一面");
            return;
        }
        if (StringUtils.isEmpty(cardUrlZ)) {
            ToastUtil.showShort("请上传身份证带头像的一面");
            return;
        }
        if (picList.size() == 0) {
            ToastUtil.showShort("请上传其他相关资质");
            return;
        }
        if (!check) {
            ToastUtil.showShort("请阅读并同意" + "《" + bookName + "》");
            return;
        }
        // Rebuilt on each submit in Z, F order, matching how initUI reads id_card back.
        id_card = new ArrayList<>();
        id_card.add(cardUrlZ);
        id_card.add(cardUrlF);
        addI();
    }

    /**
     * ID card URLs for the request; this stays null until checkNext passes and builds it.
     */
    ArrayList<String> id_card;

    /**
     * Uses the same conditions as checkNext, without messages and without the phone format check.
     * A highlighted button can therefore still be stopped at that check.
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
        if (StringUtils.isEmpty(business_goods)) {
            return false;
        }
        if (StringUtils.isEmpty(content)) {
            return false;
        }
        if (StringUtils.isEmpty(province) && StringUtils.isEmpty(city) && StringUtils.isEmpty(district)) {
            return false;
        }
        if (StringUtils.isEmpty(address)) {
            return false;
        }
        if (StringUtils.isEmpty(licenseUrl)) {
            return false;
        }
        if (StringUtils.isEmpty(cardUrlZ)) {
            return false;
        }
        if (StringUtils.isEmpty(cardUrlF)) {
            return false;
        }
        if (picList.size() == 0) {
            return false;
        }
        if (!check) {
            return false;
        }
        return true;
    }

    private void getAgreement() {
        // Requests the agreement with the argument "2". Only success is handled, so after a
        // failure onlineSign stays null and the next tap tries again.
        JsonNetWorker.tag(this).getAgreement("2", new OkCallBack<OnlineSign>() {
            @Override
            public void onSuccess(Response<OnlineSign> response) {
                onlineSign = response.body();
                showRuleWebDialog();

            }
        });
    }

    public void showRuleWebDialog() {
        // Requires onlineSign to be set, and both callers reach here only after it is. The dialog
        // is created once, then its content is replaced on each show.
        if (ruleWebDialog == null) {
            ruleWebDialog = new RuleWebDialog(SupplierEditActivity.this);
        }
        ruleWebDialog.setContent(bookName, onlineSign.getContent());
        ruleWebDialog.show();
    }

    private void addI() {
        // Sends all form state in one call. id is "0" unless a dto supplied one, and the lists are
        // passed as they stand.
        JsonNetWorker.tag(this).supplierUpdate("0", id, name, contact, phoneNum, content, company_name, business_goods, province, city,
                district, address, picList, licenseUrl, id_card, new OkCallBack<BaseModel<Void>>() {
                    @Override
                    public void onStart(Request<BaseModel<Void>, ? extends Request> request) {
                        super.onStart(request);
                        progressBar.show();
                    }

                    @Override
                    public void onSuccess(Response<BaseModel<Void>> response) {
                        ToastUtil.showShort("提交成功");
                        // After a one-second delay, finishes every activity above MainActivity
                        // while keeping MainActivity itself, so the toast is visible before the
                        // screen closes.
                        vTitle.postDelayed(() -> ActivityUtils.finishToActivity(MainActivity.class, false), 1000);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Runs after success or failure, so the progress bar closes in both cases.
                        progressBar.dismiss();
                    }
                });
    }
}
