/*
 * Runs a shop onboarding form that either creates a new service entry or edits one passed in
 * through the intent. Text inputs copy their values into fields through listeners, the location
 * arrives as an EventBus event from the location picker, and the industry list and agreement text
 * are fetched on first use and then reused. Each change calls changeBt, which re-runs checkAll to
 * grey out or highlight the next button. Tapping next runs checkNext, then picParse2Json fills in
 * missing coordinates and sends an add or update request, and finally clientGetI refreshes the
 * stored user and returns to the main screen. The EventBus registration made in afterCreated is
 * undone in onDestroy.
 */
package com.ixravex.qiandian.ui.costco.service;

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
import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.StringUtils;
import com.inspur.fkh.video.player.JzStd;
import com.inspur.fkh.video.player.JzVd;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.ixravex.base.model.BaseModel;
import com.ixravex.base.model.User;
import com.ixravex.base.net.JsonCallback;
import com.ixravex.base.util.ImageWorker;
import com.ixravex.baseui.widget.CornerImageView;
import com.ixravex.baseui.widget.NoScrollGridView;
import com.ixravex.qiandian.App;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.bean.BList;
import com.ixravex.qiandian.bean.OnlineSign;
import com.ixravex.qiandian.bean.SelectTypeBean;
import com.ixravex.qiandian.model.LocDto;
import com.ixravex.qiandian.net.JsonNetWorker;
import com.ixravex.qiandian.net.NetWorker;
import com.ixravex.qiandian.net.OkCallBack;
import com.ixravex.qiandian.picture.PictureUtil;
import com.ixravex.qiandian.ui.LocationPickActivity;
import com.ixravex.qiandian.ui.adapter.SupplierGvAdapter;
import com.ixravex.qiandian.ui.base.BActivity;
import com.ixravex.qiandian.ui.consume.service.Service;
import com.ixravex.qiandian.ui.dialog.IndustryDialog;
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
 * Layout views are injected by ButterKnife in onCreate, so every view field below stays null until
 * that bind call has run.
 */
public class ServiceQuickEntryActivity extends BActivity {

    @BindView(R.id.v_title)
    FrameLayout vTitle;
    @BindView(R.id.iv_back)
    AppCompatImageView ivBack;
    @BindView(R.id.tv_title)
    AppCompatTextView tvTitle;
    @BindView(R.id.tv_right)
    AppCompatTextView tvRight;
    @BindView(R.id.iv_right)
    AppCompatImageView ivRight;
    @BindView(R.id.shop_name_et)
    AppCompatEditText shopNameEt;
    @BindView(R.id.shop_name_f)
    FloatLabeledEditText shopNameF;
    @BindView(R.id.shop_p_name_et)
    AppCompatEditText shopPNameEt;
    @BindView(R.id.shop_p_name_f)
    FloatLabeledEditText shopPNameF;
    @BindView(R.id.shop_p_mobile_et)
    AppCompatEditText shopPMobileEt;
    @BindView(R.id.shop_p_mobile_f)
    FloatLabeledEditText shopPMobileF;
    @BindView(R.id.shop_place_et)
    AppCompatEditText shopPlaceEt;
    @BindView(R.id.shop_place_f)
    FloatLabeledEditText shopPlaceF;
    @BindView(R.id.shop_adr_et)
    AppCompatEditText shopAdrEt;
    @BindView(R.id.shop_adr_f)
    FloatLabeledEditText shopAdrF;
    @BindView(R.id.shop_industry_et)
    AppCompatEditText shopIndustryEt;
    @BindView(R.id.shop_industry_f)
    FloatLabeledEditText shopIndustryF;
    @BindView(R.id.bt1)
    LinearLayout bt1;
    @BindView(R.id.iv_logo)
    CornerImageView ivLogo;
    @BindView(R.id.gv_shop)
    NoScrollGridView gvShop;
    @BindView(R.id.iv_logo_remove)
    AppCompatImageView ivLogoRemove;
    @BindView(R.id.iv1)
    AppCompatImageView iv1;
    @BindView(R.id.tv4)
    AppCompatTextView tv4;
    @BindView(R.id.v_next)
    AppCompatTextView vNext;
    /**
     * These fields, not the views, are what checkAll, checkNext and the requests read, so a value
     * counts only once a listener, event, dialog or initUI has stored it here.
     */
    private String name;
    private String contacts;
    private String address;
    private String province;
    private String city;
    private String district;
    private String lng;
    private String lat;
    private String typeName;
    /**
     * Stays null until industry() succeeds, and the click handler uses that null to decide between
     * fetching and reusing the list.
     */
    private ArrayList<SelectTypeBean> selectTypeBeans;
    private SelectTypeBean selectTypeBean;
    private String logoUrl;
    /**
     * The grid adapter is built over this same list object, so adding to it and calling
     * notifyDataSetChanged is how new shop photos appear in the grid.
     */
    private ArrayList<String> picList = null;
    private String phone;
    /**
     * A non-null value means edit mode, and picParse2Json uses it to choose update over add.
     */
    private Service service;
    /**
     * In add mode this stays null until an industry is picked in the dialog, and it is sent with
     * the request as it stands.
     */
    private String typeId;
    private final static int TYPE_LOGO = 1;//店铺Logo
    private final static int TYPE_DATA = 2;//店铺列表
    private final static int TYPE_SHOP = 3;//店铺照片
    private final static int TYPE_LICENSE = 4;//营业执照
    private final static int TYPE_ID_JUST = 5;//身份证正面
    private final static int TYPE_ID_BACK = 6;//身份证背面
    private final String bookName = "CU仟店商铺申请入驻书";
    /**
     * Cached agreement body; null until getAgreement succeeds, after which taps on the agreement
     * text reuse it.
     */
    private OnlineSign onlineSign;
    private RuleWebDialog ruleWebDialog;
    private IndustryDialog industryDialog;
    private SupplierGvAdapter adapterShop;
    /**
     * Agreement tick state, toggled by bt1 or iv1; it is the last condition in checkAll and
     * checkNext, so submission needs it to be true.
     */
    private boolean check = false;

    @Override
    protected View getViewAddMargin() {
        return vTitle;
    }

    @Override
    protected void afterCreated() {
        tvTitle.setText("快速入驻");
        picList = new ArrayList<>();

        //联系人姓名
        contacts = getIntent().getStringExtra("name");

        shopNameF.setRedStartHint("请填写实体店名", "实体店名");
        shopPNameF.setRedStartHint("请填写联系人姓名", "联系人姓名");
        shopPMobileF.setRedStartHint("请填写联系电话", "联系电话");
        shopPlaceF.setRedStartHint( "请选择省份、城市、地区", "省份、城市、地区");
        shopAdrF.setRedStartHint("请填写详细地址", "详细地址");
        shopIndustryF.setRedStartHint("请选择行业", "行业");

        // Each listener stores the new text in its field and then re-evaluates the next button, so
        // the button style follows typing.
        shopNameF.setInPutListener(name -> {
            this.name = name;
            changeBt();
        });

        shopPNameF.setInPutListener(contacts -> {
            this.contacts = contacts;
            changeBt();
        });

        shopAdrF.setInPutListener(address -> {
            this.address = address;
            changeBt();
        });

        shopPMobileF.setInPutListener(phone -> {
            this.phone = phone;
            changeBt();
        });

        shopIndustryF.setInPutListener(typeName -> {
            this.typeName = typeName;
            changeBt();
        });

        ivLogo.setRadius(5);
        // Adding a shop photo picks one image at a time through choosePic with TYPE_SHOP, and
        // removal only needs a button refresh because the adapter edits picList itself.
        adapterShop = new SupplierGvAdapter(this, picList, true, TYPE_DATA);
        adapterShop.setOnPicAddListener(new SupplierGvAdapter.OnPicAddListener() {
            @Override
            public void onAdd() {
                choosePic(1, 1, true, TYPE_SHOP);
            }

            @Override
            public void onRemove() {
                changeBt();
            }
        });
        gvShop.setAdapter(adapterShop);

        // With a service extra the form is prefilled for editing; otherwise the contact comes from
        // the extra or the identity lookup, and the phone comes from the logged-in user.
        service = (Service) getIntent().getSerializableExtra("intent_data_service");
        if (service != null) {
            initUI();
        } else {
            //获取个人认证信息
            if (StringUtils.isEmpty(contacts)) {
                infoGetI();
            } else {
                shopPNameEt.setText(contacts);
            }

            phone = App.getInstance().getUser_2().getPhone();
            shopPMobileEt.setText(phone);
        }
        // changeRadio already calls changeBt, so the extra call here only repeats the same style
        // check.
        changeRadio();
        changeBt();

        // Registers for location events, and onDestroy unregisters it.
        EventBus.getDefault().register(this);
    }

    /**
     * Redraws the agreement label with a dark prefix when ticked and a grey prefix when not, then
     * refreshes the button because check feeds checkAll.
     */
    private void changeRadio() {
        StringBuilder builder = new StringBuilder();
        if (check) {
            builder.append("<font color='#121212'>阅读并同意</font><font color='#E7BB13'>《CU仟店商铺申请入驻书》</font>");
        } else {
            builder.append("<font color='#999999'>阅读并同意</font><font color='#E7BB13'>《CU仟店商铺申请入驻书》</font>");
        }
        tv4.setText(TextUtils.setHtmlString(builder.toString()));
        changeBt();
    }

    /**
     * Styles the next button from checkAll without disabling it, so a tap still reaches checkNext,
     * which then shows which field is missing.
     */
    private void changeBt() {
        boolean pass = checkAll();
        vNext.setTextColor(ColorUtils.getColor(pass ? R.color.black_12 : R.color.black_99));
        vNext.setBackgroundDrawable(ResourceUtils.getDrawable(pass ? R.drawable.bg_yellow_f1_30 : R.drawable.bg_black_ee_30));
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops any video playback when the screen leaves the foreground.
        JzVd.releaseAllVideos();
    }

    @Override
    public void onDestroy() {
        // Clears the picture picker cache and the upload state, and unregisters from EventBus
        // before the base teardown.
        PictureFileUtils.deleteCacheDirFile(this);
        setUploadDestroy();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // The video player gets the first chance at the back key, for example to leave fullscreen,
        // and only if it does not consume the key does the screen close.
        if (JzStd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void choosePic(int max, int num, boolean isOne, int type) {
        // The logo is requested at 200 by 200 and shop photos at 702 by 320; the result callback
        // stores the URL or URLs, posts the view updates to the UI thread and refreshes the
        // button.
        if (type == TYPE_LOGO) {
            checkCameraP(200, 200, type, (list, url, index) -> {
                logoUrl = url;
                runOnUiThread(() -> {
                    ImageWorker.loadPic(this, logoUrl, R.mipmap.default_image, ivLogo);
                    ivLogoRemove.setVisibility(View.VISIBLE);
                });
                changeBt();
            });
        } else if (type == TYPE_SHOP) {//店铺
            checkCameraP(702, 320, type, (list, url, index) -> {
                picList.addAll(list);
                runOnUiThread(() -> adapterShop.notifyDataSetChanged());
                changeBt();
            });
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_logo, R.id.iv_logo_remove, R.id.shop_place_f, R.id.shop_place_et,
            R.id.shop_industry_et, R.id.bt1, R.id.iv1, R.id.tv4, R.id.v_next})
    public void onViewClicked(View view) {
        // Hides the keyboard for every handled click before dispatching on the view id.
        KeyboardUtils.hideSoftInput(view);
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.shop_place_et:
            case R.id.shop_place_f:
                ActivityUtils.startActivity(LocationPickActivity.class);
                break;
            case R.id.bt1:
            case R.id.iv1:
                // Toggles the agreement tick, swaps the checkbox image and redraws the label,
                // which also refreshes the button.
                check = !check;
                ImageWorker.loadPic(this, check ? R.mipmap.radio_box_check : R.mipmap.radio_box, iv1);
                changeRadio();
                break;
            case R.id.iv_logo:
                // With no logo yet, tapping picks one; once a logo exists, tapping previews it
                // instead.
                if (StringUtils.isEmpty(logoUrl)) {
                    choosePic(1, 1, true, TYPE_LOGO);
                } else {
                    PictureUtil.show(this, logoUrl);
                }
                break;
            case R.id.iv_logo_remove:
                // Clearing logoUrl to an empty string makes checkAll and checkNext treat the logo
                // as missing again.
                logoUrl = "";
                ivLogo.setImageBitmap(null);
                ivLogoRemove.setVisibility(View.INVISIBLE);
                break;
            case R.id.shop_industry_et:
                // The first tap fetches the industry list and opens the dialog when the fetch
                // succeeds, and later taps open it directly from the cached list.
                if (selectTypeBeans == null) {
                    industry();
                } else {
                    showIndustryDialog();
                }
                break;
            case R.id.tv4:
                // Same lazy pattern as the industry list: fetch once, then show the cached text.
                if (onlineSign == null) {
                    getAgreement();
                } else {
                    showOnlineSign();
                }
                break;
            case R.id.v_next:
                checkNext();
                break;
        }
    }

    /**
     * Delivered on the main thread, so views can be set directly; only LOCATION_SELECTED events
     * are handled and the others are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventModel model) {
        if (model.getType() == EventType.LOCATION_SELECTED) {
            LocDto locDto = (LocDto) model.getObject();
            province = locDto.getProvince();
            city = locDto.getCity();
            district = locDto.getDistrict();
            lng = locDto.getLng();
            lat = locDto.getLat();

            // The region text is the three parts joined with no separator, so "A", "B", "C" shows
            // as "ABC", and a null part prints as "null" through String.format.
            shopPlaceEt.setText(String.format("%s%s%s", province, city, district));
            shopAdrEt.setText(locDto.getAddress());
        }
    }

    // UI 赋值
    private void initUI() {
        // Prefills the form from the service being edited; name, contacts, phone and address are
        // written to the views here, while region, coordinates, logo, industry and photos go
        // straight into fields.
        shopNameEt.setText(service.getName());
        shopPNameEt.setText(service.getContacts());
        province = service.getProvince();
        city = service.getCity();
        district = service.getDistrict();
        shopPlaceEt.setText(String.format("%s%s%s", province, city, district));
        shopAdrEt.setText(service.getAddress());
        lng = service.getLng();
        lat = service.getLat();
        shopPMobileEt.setText(service.getPhone());
        logoUrl = service.getLogo();
        if (!StringUtils.isEmpty(logoUrl)) {
            ImageWorker.loadPic(this, logoUrl, R.mipmap.default_image, ivLogo);
        }
        // The remove icon is shown even when the service has no logo.
        ivLogoRemove.setVisibility(View.VISIBLE);
        typeName = service.getTypeName();
        shopIndustryEt.setText(typeName);
        // String.valueOf turns the service's type id into the String form that the update request
        // takes.
        typeId = String.valueOf(service.getTypeId());

        ArrayList<String> shopUrls = service.getImages_urls();
        bt1.setVisibility(View.VISIBLE);
        if (shopUrls != null) {
            picList.addAll(shopUrls);
            adapterShop.notifyDataSetChanged();
        }
        changeBt();
    }

    /**
     * 是否可以提交
     */
    private boolean checkAll() {
        // Silent version of checkNext used only for styling the button; both must list the same
        // fields or the button and the submit result will disagree.
        if (StringUtils.isEmpty(name)) {
            return false;
        }
        if (StringUtils.isEmpty(contacts)) {
            return false;
        }
        // The region fails only when all three parts are empty, so a province set with an empty
        // city and district still passes this check.
        if (StringUtils.isEmpty(province) && StringUtils.isEmpty(city) && StringUtils.isEmpty(district)) {
            return false;
        }
        if (StringUtils.isEmpty(address)) {
            return false;
        }
        if (StringUtils.isEmpty(phone)) {
            return false;
        }
        if (StringUtils.isEmpty(typeName)) {
            return false;
        }
        if (StringUtils.isEmpty(logoUrl)) {
            return false;
        }
        if (picList.size() == 0) {
            return false;
        }
        // When every field is filled, the result is simply whether the agreement is ticked.
        return check;
    }

    /**
     * 入驻
     */
    private void checkNext() {
        // Checks fields in display order and stops at the first one missing with a toast naming
        // it, so only one problem is reported per tap.
        if (StringUtils.isEmpty(name)) {
            ToastUtil.showShort("请填写实体店名");
            return;
        }
        if (StringUtils.isEmpty(contacts)) {
            ToastUtil.showShort("请填写联系人姓名");
            return;
        }
        if (StringUtils.isEmpty(phone)) {
            ToastUtil.showShort("请填写联系电话");
            return;
        }
        // A phone rejected by CheckUtil ends submission here without a toast from this method.
        if (!CheckUtil.checkPhone(phone)) {
            return;
        }

        if (StringUtils.isEmpty(province) && StringUtils.isEmpty(city) && StringUtils.isEmpty(district)) {
            ToastUtil.showShort("请选择省份、城市、地区");
            return;
        }
        if (StringUtils.isEmpty(address)) {
            ToastUtil.showShort( "请填写详细地址");
            return;
        }
        if (StringUtils.isEmpty(typeName)) {
            ToastUtil.showShort("请选择行业");
            return;
        }
        if (StringUtils.isEmpty(logoUrl)) {
            ToastUtil.showShort("请上传店铺logo");
            return;
        }
        if (picList.size() == 0) {
            ToastUtil.showShort("请上传店铺照片");
            return;
        }
        if (!check) {
            ToastUtil.showShort("请阅读并同意《CU仟店商铺申请入驻书》");
            return;
        }
        // Reached only when every check above has passed.
        picParse2Json();
    }

    /**
     * 补全经纬度后提交
     */
    private void picParse2Json() {
        //地理位置
        if (StringUtils.isEmpty(lng)) {
            // Coordinates left empty by the picker or the edited service fall back to the values
            // App holds, so the request always carries what App has.
            lng = App.getInstance().getLng();
        }
        if (StringUtils.isEmpty(lat)) {
            lat = App.getInstance().getLat();
        }

        // In edit mode a service with an empty id leads to neither request being sent, and no
        // message is shown.
        if (service != null) { // 服务信息编辑
            if (!StringUtils.isEmpty(service.getId())) {
                serviceEdit();
            }
        } else { // 服务新增
            serviceAdd();
        }
    }

    /**
     * 服务新增
     */
    private void serviceAdd() {
        // The progress bar shown on start is not dismissed on success here; clientGetI takes over
        // and dismisses it in its onFinish, while errors dismiss it directly.
        JsonNetWorker.tag(this)
                .serviceSettled(contacts, typeName, typeId, name, logoUrl, picList,
                        province, city, district, address, lat, lng, phone,
                         new OkCallBack<BaseModel<Void>>() {
                    @Override
                    public void onStart(Request<BaseModel<Void>, ? extends Request> request) {
                        super.onStart(request);
                        progressBar.show();
                    }

                    @Override
                    public void onSuccess(Response<BaseModel<Void>> response) {
                        // Success chains into the user refresh so the stored profile reflects the
                        // new service before the screen closes.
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
     * 服务编辑
     */
    private void serviceEdit() {
        // Same progress handling as serviceAdd; the service id identifies the record, and the
        // leading constant and trailing empty lists and string are sent as they are.
        JsonNetWorker.tag(this)
                .serviceUpdate("1", contacts, typeName, typeId, name, logoUrl,
                        picList, province, city, district, address, lat, lng,
                        phone, service.getId(), new ArrayList<>(), new ArrayList<>(), "",
                         new OkCallBack<BaseModel<Void>>() {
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
     * 刷新用户信息  - 保存本地 - 返回主页
     */
    private void clientGetI() {
        // After a successful add or update, reloads the user profile and stores it in App;
        // onFinish dismisses the progress bar whether the reload succeeds or fails.
        NetWorker.tag(this).myInfoGet(new JsonCallback<BaseModel<User>>() {

            @Override
            public void onSuccess(Response<BaseModel<User>> response) {
                ToastUtil.showShort("提交成功");
                User info = response.body().getInfor();
                App.getInstance().setUser(info);
                // Waits one second so the success toast can be seen, then closes every screen
                // above MainActivity.
                vTitle.postDelayed(() -> ActivityUtils.finishToActivity(MainActivity.class,false),1000);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                progressBar.dismiss();
            }
        });
    }

    /**
     * 获取协议
     */
    private void getAgreement() {
        // Fetches the agreement once, caches it in onlineSign and shows it right away.
        JsonNetWorker.tag(this)
                .getAgreement("1", new OkCallBack<OnlineSign>() {
                    @Override
                    public void onSuccess(Response<OnlineSign> response) {
                        onlineSign = response.body();
                        showOnlineSign();
                    }
                });
    }

    /**
     * 行业列表
     */
    private void industry() {
        // Caches the industry list in selectTypeBeans so later taps skip the request, then opens
        // the dialog.
        JsonNetWorker.tag(this)
                .industry(new OkCallBack<BList<SelectTypeBean>>() {
                    @Override
                    public void onSuccess(Response<BList<SelectTypeBean>> response) {
                        selectTypeBeans = response.body().getList();
                        showIndustryDialog();
                    }
                });
    }

    public void showOnlineSign() {
        // The dialog is created once and reused, and its content is set again before each show.
        if (ruleWebDialog == null) {
            ruleWebDialog = new RuleWebDialog(this);
        }
        ruleWebDialog.setContent("CU仟店商铺申请入驻书", onlineSign.getContent());
        ruleWebDialog.show();
    }

    public void showIndustryDialog() {
        if (industryDialog == null) {
            industryDialog = new IndustryDialog(this);
        }
        // The selection listener is set again on each show; it stores the name and id and updates
        // both the field and the button.
        industryDialog.setOnSpecOpeListener(selectType -> {
            selectTypeBean = selectType;
            typeName = selectTypeBean.getName();
            typeId = selectTypeBean.getId();
            shopIndustryEt.setText(selectTypeBean.getName());
            changeBt();
        });
        // The current selection is passed back in with the list so the dialog receives the earlier
        // choice when reopened.
        industryDialog.setContent("请选择行业", selectTypeBeans, selectTypeBean);
        industryDialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must happen before any @BindView field is used.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_service_edit;
    }

    /**
     * 获取用户认证信息，填入联系人姓名
     */
    private void infoGetI() {
        // Only writes the real name into the contact input; the contacts field changes only if
        // that input's listener reacts to the new text.
        NetWorker.tag(this).identityInfoGet(new JsonCallback<BaseModel<IdentityInfo>>() {
            @Override
            public void onStart(Request<BaseModel<IdentityInfo>, ? extends Request> request) {
                super.onStart(request);
                progressBar.show();
            }

            @Override
            public void onSuccess(Response<BaseModel<IdentityInfo>> response) {
                IdentityInfo infor = response.body().getInfor();
                shopPNameEt.setText(infor.getRealname());
            }

            @Override
            public void onFinish() {
                super.onFinish();
                progressBar.dismiss();
            }
        });
    }

    @Override
    protected boolean needUpLoadImg() {
        // Returns true so the base activity enables its image upload support for this screen.
        return true;
    }
}
