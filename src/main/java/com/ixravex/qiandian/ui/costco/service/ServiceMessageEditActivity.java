/*
 * Lets a user edit a shop's qualification record: basic details (shop name, contact, phone,
 * region, address, industry), a logo and shop photos, and licence, ID card and qualification
 * images. On start the form is filled from a Service passed in the intent, or from one fetched by
 * id first. Every edit updates a field and calls changeBt, which restyles the submit button from
 * checkAll. Images arrive through choosePic and the inherited checkCameraP callbacks, and the
 * region arrives as an EventBus event after LocationPickActivity. Submitting runs checkNext,
 * picParse2Json and serviceEdit, then serviceGet(true) reloads the record, posts SERVICE_UPDATE
 * and returns to MainActivity.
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
import com.ixravex.base.net.JsonCallback;
import com.ixravex.base.net.JsonConvert;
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
 * 店铺资质编辑
 */
public class ServiceMessageEditActivity extends BActivity {

    /**
     * Slot tags passed to choosePic and checkCameraP and handed back in the callback, so one
     * upload path can tell which image slot to fill; only their distinctness matters.
     */
    private static final int TYPE_LOGO = 1;
    private static final int TYPE_DATA = 2;
    private static final int TYPE_SHOP = 3;
    private static final int TYPE_LICENSE = 4;
    private static final int TYPE_ID_JUST = 5;
    private static final int TYPE_ID_BACK = 6;

    @BindView(R.id.v_tip1)
    LinearLayout vTip1;
    @BindView(R.id.iv1)
    AppCompatImageView iv1;
    @BindView(R.id.tv4)
    AppCompatTextView tv4;
    @BindView(R.id.bt1)
    LinearLayout bt1;
    @BindView(R.id.v_next)
    AppCompatTextView vNext;
    @BindView(R.id.iv_back)
    AppCompatImageView ivBack;
    @BindView(R.id.tv_title)
    AppCompatTextView tvTitle;
    @BindView(R.id.iv_right)
    AppCompatImageView ivRight;
    @BindView(R.id.tv_right)
    AppCompatTextView tvRight;
    @BindView(R.id.v_title)
    FrameLayout vTitle;
    @BindView(R.id.iv_tip1)
    AppCompatImageView ivTip1;
    @BindView(R.id.tv_tip1)
    AppCompatTextView tvTip1;
    @BindView(R.id.shop_name_et)
    AppCompatEditText shopNameEt;
    @BindView(R.id.shop_name_f)
    FloatLabeledEditText shopNameF;
    @BindView(R.id.shop_p_name_et)
    AppCompatEditText shopPNameEt;
    @BindView(R.id.shop_p_name_f)
    FloatLabeledEditText shopPNameF;
    @BindView(R.id.shop_industry_et)
    AppCompatEditText shopIndustryEt;
    @BindView(R.id.shop_industry_f)
    FloatLabeledEditText shopIndustryF;
    @BindView(R.id.iv_logo)
    CornerImageView ivLogo;
    @BindView(R.id.iv_logo_remove)
    AppCompatImageView ivLogoRemove;
    @BindView(R.id.gv_shop)
    NoScrollGridView gvShop;
    @BindView(R.id.v1)
    LinearLayout v1;
    @BindView(R.id.v_tip2)
    LinearLayout vTip2;
    @BindView(R.id.iv_tip2)
    AppCompatImageView ivTip2;
    @BindView(R.id.tv_tip2)
    AppCompatTextView tvTip2;
    @BindView(R.id.iv_license)
    CornerImageView ivLicense;
    @BindView(R.id.iv_license_remove)
    AppCompatImageView ivLicenseRemove;
    @BindView(R.id.gv_data)
    NoScrollGridView gvData;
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
    @BindView(R.id.v2)
    LinearLayout v2;

    /**
     * The grid adapters are built over these same list objects, so they must be filled in place
     * with addAll rather than reassigned, or the grids stop reflecting them; both are created in
     * afterCreated before any use. id_card is rebuilt on every submit as [front, back].
     */
    private ArrayList<String> picList = null;
    private ArrayList<String> id_imgurl = null;
    private ArrayList<String> id_card = null;

    @BindView(R.id.iv_card_just)
    CornerImageView ivCardJust;
    @BindView(R.id.iv_card_just_remove)
    AppCompatImageView ivCardJustRemove;
    @BindView(R.id.iv_card_back)
    CornerImageView ivCardBack;
    @BindView(R.id.iv_card_back_remove)
    AppCompatImageView ivCardBackRemove;

    private SupplierGvAdapter adapterShop;
    private SupplierGvAdapter adapterData;

    /**
     * The form fields are mirrored here by the input listeners, initUI, the location event and the
     * industry dialog; checkAll, checkNext and serviceEdit read only these values, never the
     * EditTexts.
     */
    private String name, typeId, typeName, contacts;  //信息
    /**
     * An image slot counts as empty when its URL is null or "", which is how the remove buttons
     * clear a slot.
     */
    private String logoUrl, cardUrlJust, cardUrlBack, business_imgurl, picJson;
    private String province, city, district, lng, lat, address, phone;

    private Service service;
    /**
     * check is the agreement tick and is the last condition checkAll requires; the two open flags
     * track whether each collapsible section is expanded.
     */
    private boolean check = false;
    private boolean baseMsgOpen = false, otherMsgOpen = true;
    private OnlineSign onlineSign;
    private RuleWebDialog ruleWebDialog;

    private SelectTypeBean selectTypeBean;
    private IndustryDialog industryDialog;
    /**
     * A null list means the industry options have not been fetched yet; the first tap fetches them
     * and later taps reuse the list.
     */
    private ArrayList<SelectTypeBean> selectTypeBeans;
    private final String bookName = "CU仟店商铺申请入驻书";

    /**
     * Supplies the title bar to the base class hook that takes the view needing the added margin.
     */
    @Override
    protected View getViewAddMargin() {

        return vTitle;
    }

    @Override
    protected void afterCreated() {

        // With a Service extra the title reflects whether it is already perfected and the form is
        // filled at once; without one, serviceGet(false) fetches the record and fills the form
        // when it arrives.
        service = (Service) getIntent().getSerializableExtra("intent_data_service");
        if (service != null) tvTitle.setText(service.IsPerfect() ? "资质编辑" : "完善商铺资质");
        else tvTitle.setText("资质编辑");
        picList = new ArrayList<>();
        id_imgurl = new ArrayList<>();

        // The open flags start from the layout's own visibility, so the two refresh calls below
        // only set the matching arrow icons unless the layout changes.
        baseMsgOpen = v1.getVisibility() == View.VISIBLE;
        otherMsgOpen = v2.getVisibility() == View.VISIBLE;
        changeTipTop();
        changeTipBottom();
        // The contact name from the intent counts towards checkAll straight away, even though it
        // is not written into the contact field until initUI or typing replaces it.
        contacts = getIntent().getStringExtra("name");
        shopNameF.setRedStartHint("请填写实体店名", "实体店名");
        shopPNameF.setRedStartHint("请填写联系人姓名", "联系人姓名");
        shopPMobileF.setRedStartHint("请填写联系电话", "联系电话");
        shopPlaceF.setRedStartHint("请选择省份、城市、地区", "省份、城市、地区");
        shopAdrF.setRedStartHint("请填写详细地址", "详细地址");
        shopIndustryF.setRedStartHint("请选择行业", "行业");

        // Each listener copies its text into the matching field and re-evaluates the button, so
        // checkAll always sees what the user typed.
        shopNameF.setInPutListener(s -> {
            name = s;
            changeBt();
        });
        shopPNameF.setInPutListener(s -> {
            contacts = s;
            changeBt();
        });
        shopAdrF.setInPutListener(s -> {
            address = s;
            changeBt();
        });
        shopPMobileF.setInPutListener(s -> {
            phone = s;
            changeBt();
        });
        shopIndustryF.setInPutListener(s -> {
            typeName = s;
            changeBt();
        });

        ivLogo.setRadius(5);
        ivCardJust.setRadius(5);
        ivCardBack.setRadius(5);
        ivLicense.setRadius(5);


        // Shop photo grid: the add tile picks one image at a time tagged TYPE_SHOP, and a removal
        // only needs the button restyled.
        adapterShop = new SupplierGvAdapter(this, picList, true, 2);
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

        // Qualification grid: the add tile asks for at most 9 minus the current count, e.g. 4
        // images already present allows 5 more in one pick.
        adapterData = new SupplierGvAdapter(this, id_imgurl, true);
        adapterData.setOnPicAddListener(new SupplierGvAdapter.OnPicAddListener() {
            @Override
            public void onAdd() {
                // 资质图片最多 9 张
                choosePic(9 - id_imgurl.size(), 2, false, TYPE_DATA);
            }

            @Override
            public void onRemove() {
                changeBt();
            }
        });
        gvData.setAdapter(adapterData);

        // A passed Service fills the form now; otherwise the form stays empty until the fetch
        // completes and calls initUI.
        if (service != null)
            initUI();
        else
            serviceGet(false);

        // Draws the agreement line and the first button state; in the fetch case initUI restyles
        // the button again once data arrives.
        changeRadio();
        changeBt();
        // Registration is needed for the location result; the matching unregister is in onDestroy.
        EventBus.getDefault().register(this);

    }

    /**
     * The agreement prefix is grey (#999999) when unticked and near-black when ticked, while the
     * book title stays yellow in both; the button is refreshed because the tick is part of
     * checkAll.
     */
    private void changeRadio() {
        StringBuilder contentBuilder = new StringBuilder();
        if (check)
            contentBuilder.append("<font color='#121212'>阅读并同意</font>")
                    .append("<font color='#E7BB13'>《" + bookName + "》" + "</font>");
        else
            contentBuilder.append("<font color='#999999'>阅读并同意</font>")
                    .append("<font color='#E7BB13'>《" + bookName + "》" + "</font>");
        tv4.setText(TextUtils.setHtmlString(contentBuilder.toString()));
        changeBt();
    }

    /**
     * The button is only recoloured, never disabled, so a tap on an incomplete form still reaches
     * checkNext, which toasts the first missing item.
     */
    private void changeBt() {
        boolean canNext = checkAll();
        vNext.setTextColor(ColorUtils.getColor(canNext ? R.color.black_12 : R.color.black_99));
        vNext.setBackgroundDrawable(ResourceUtils.getDrawable(canNext ?
                R.drawable.bg_yellow_f1_30 : R.drawable.bg_black_ee_30));

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops any playing video when the screen loses focus.
        JzVd.releaseAllVideos();

    }

    @Override
    public void onDestroy() {
        // Clears the picker's cache files and the base class's upload state, and drops the
        // EventBus subscription before the activity is destroyed.
        PictureFileUtils.deleteCacheDirFile(this);
        setUploadDestroy();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // When the player consumes the back press, for example by leaving its own mode, the
        // activity stays open.
        if (JzStd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * 资质图片选择，type 对应 TYPE_LOGO、TYPE_DATA、TYPE_SHOP、TYPE_LICENSE、TYPE_ID_JUST、TYPE_ID_BACK
     */
    @Override
    protected void choosePic(int MaxSelectNum, int types, boolean sameRatio, int type) {

        // Logo and shop photos use the checkCameraP overload given two sizes (200 by 200 and 702
        // by 320); the other slots pass count, types and ratio through. View updates in the
        // callbacks go through runOnUiThread.
        if (type == TYPE_LOGO) {
            checkCameraP(200, 200, type, (list, url, type1) -> {
                logoUrl = url;
                runOnUiThread(() -> {
                    ImageWorker.loadPic(this, logoUrl, R.mipmap.default_image, ivLogo);
                    ivLogoRemove.setVisibility(View.VISIBLE);
                });
                changeBt();
            });
        } else if (type == TYPE_SHOP) {
            //shop
            checkCameraP(702, 320, type, (list, url, type12) -> {
                picList.addAll(list);
                runOnUiThread(() -> adapterShop.notifyDataSetChanged());
                changeBt();
            });
        } else {
            //data
            checkCameraP(MaxSelectNum, types, sameRatio, type, (list, url, type13) -> {
                // type13 echoes the tag passed in. Single-image slots keep the returned url, grid
                // slots append the returned list and refresh their adapter, and every case ends
                // with a button refresh.
                switch (type13) {
                    case TYPE_ID_JUST:
                        //just
                        cardUrlJust = url;
                        runOnUiThread(() -> {
                            ImageWorker.loadPic(this, cardUrlJust, R.mipmap.default_image, ivCardJust);
                            ivCardJustRemove.setVisibility(View.VISIBLE);
                        });
                        break;
                    case TYPE_ID_BACK:
                        //back
                        cardUrlBack = url;
                        runOnUiThread(() -> {
                            ImageWorker.loadPic(this, cardUrlBack, R.mipmap.default_image, ivCardBack);
                            ivCardBackRemove.setVisibility(View.VISIBLE);
                        });
                        break;
                    case TYPE_LICENSE:
                        //license
                        business_imgurl = url;
                        runOnUiThread(() -> {
                            ImageWorker.loadPic(this, business_imgurl, R.mipmap.default_image, ivLicense);
                            ivLicenseRemove.setVisibility(View.VISIBLE);
                        });

                        break;
                    case TYPE_SHOP:
                        //shop
                        picList.addAll(list);
                        runOnUiThread(() -> adapterShop.notifyDataSetChanged());
                        break;
                    case TYPE_DATA:
                        //data
                        id_imgurl.addAll(list);
                        runOnUiThread(() -> adapterData.notifyDataSetChanged());
                        break;
                    default:
                        break;
                }
                changeBt();
            });
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_logo, R.id.iv_logo_remove, R.id.iv_license_remove, R.id.iv_license, R.id.iv_card_just,
            R.id.iv_card_just_remove, R.id.iv_card_back_remove, R.id.iv_card_back, R.id.v_tip1, R.id.v_tip2, R.id.bt1, R.id.iv1, R.id.tv4, R.id.v_next, R.id.shop_place_et, R.id.shop_industry_et, R.id.shop_place_f})
    public void onViewClicked(View view) {
        // The keyboard is hidden before handling any tap, so pickers and dialogs are not covered
        // by it.
        KeyboardUtils.hideSoftInput(view);
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_logo:
                // Tapping an empty image slot starts a pick for it; tapping a filled one previews
                // the stored URL instead.
                if (StringUtils.isEmpty(logoUrl)) choosePic(1, 1, true, TYPE_LOGO);
                else PictureUtil.show(this, logoUrl);
                break;
            case R.id.iv_logo_remove:
                // Removing a slot sets its URL to "" so it counts as empty. The ID and licence
                // slots reload their placeholder image, while the logo is only cleared.
                logoUrl = "";
                ivLogo.setImageBitmap(null);
                ivLogoRemove.setVisibility(View.INVISIBLE);
                break;
            case R.id.iv_card_just:
                if (StringUtils.isEmpty(cardUrlJust)) choosePic(1, 2, false, TYPE_ID_JUST);
                else PictureUtil.show(this, cardUrlJust);
                break;
            case R.id.iv_card_just_remove:
                cardUrlJust = "";
                ImageWorker.loadPic(this, R.mipmap.pic_add_idcard_just, ivCardJust);
                ivCardJustRemove.setVisibility(View.INVISIBLE);
                break;
            case R.id.iv_card_back:
                if (StringUtils.isEmpty(cardUrlBack)) choosePic(1, 2, false, TYPE_ID_BACK);
                else PictureUtil.show(this, cardUrlBack);
                break;
            case R.id.iv_card_back_remove:
                cardUrlBack = "";
                ImageWorker.loadPic(this, R.mipmap.pic_add_idcard_back, ivCardBack);
                ivCardBackRemove.setVisibility(View.INVISIBLE);
                break;
            case R.id.iv_license:
                if (StringUtils.isEmpty(business_imgurl)) choosePic(1, 2, false, TYPE_LICENSE);
                else PictureUtil.show(this, business_imgurl);
                break;
            case R.id.iv_license_remove:
                business_imgurl = "";
                ImageWorker.loadPic(this, R.mipmap.bg_pic_add_v, ivLicense);
                ivLicenseRemove.setVisibility(View.INVISIBLE);
                break;
            case R.id.v_tip1:
                // Each section header toggles its flag and then redraws its arrow and body
                // visibility.
                baseMsgOpen = !baseMsgOpen;
                changeTipTop();
                break;
            case R.id.v_tip2:
                otherMsgOpen = !otherMsgOpen;
                changeTipBottom();
                break;
            case R.id.bt1:
            case R.id.iv1:
                // Toggles the agreement tick, swaps the radio icon, and changeRadio recolours the
                // text and restyles the button.
                check = !check;
                ImageWorker.loadPic(this, check ? R.mipmap.radio_box_check : R.mipmap.radio_box, iv1);
                changeRadio();
                break;
            case R.id.tv4:
                // The agreement text is fetched on the first tap and reused after that.
                if (onlineSign == null) getAgreement();
                else showOnlineSign();
                break;
            case R.id.v_next:
                checkNext();
                break;
            case R.id.shop_industry_et:
                // Industry options are fetched on the first tap, and the dialog opens when they
                // arrive.
                if (selectTypeBeans == null) industry();
                else showIndustryDialog();
                break;
            case R.id.shop_place_et:
            case R.id.shop_place_f:
                // The chosen location comes back as a LOCATION_SELECTED event handled in
                // onMessageEvent, not as an activity result.
                ActivityUtils.startActivity(LocationPickActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * Swaps the arrow icon and shows or hides the basic-info block to match baseMsgOpen.
     */
    private void changeTipTop() {
        ImageWorker.loadPic(this, baseMsgOpen ? R.mipmap.service_edit_open : R.mipmap.service_edit_close, ivTip1);
        v1.setVisibility(baseMsgOpen ? View.VISIBLE : View.GONE);
    }

    /**
     * Same as changeTipTop for the qualification block, driven by otherMsgOpen.
     */
    private void changeTipBottom() {
        ImageWorker.loadPic(this, otherMsgOpen ? R.mipmap.service_edit_open : R.mipmap.service_edit_close, ivTip2);
        v2.setVisibility(otherMsgOpen ? View.VISIBLE : View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventModel eventMessage) {
        // Only LOCATION_SELECTED is handled. The region text joins the three parts with no
        // separator, e.g. "A", "B", "C" becomes "ABC". The address text is written into the
        // address input, and the address field itself is set through that input's listener.
        if (eventMessage.getType() == EventType.LOCATION_SELECTED) {
            LocDto locDto = (LocDto) eventMessage.getObject();
            province = locDto.getProvince();
            city = locDto.getCity();
            district = locDto.getDistrict();
            lng = locDto.getLng();
            lat = locDto.getLat();
            shopPlaceEt.setText(String.format("%s%s%s", province, city, district));
            shopAdrEt.setText(locDto.getAddress());
        }
    }

    /**
     * Copies the loaded Service into the fields, inputs and image slots, then restyles the button.
     * It appends to the existing lists, so each call adds the record's images on top of whatever
     * the grids already hold.
     */
    private void initUI() {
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
        if (!StringUtils.isEmpty(logoUrl)) ImageWorker.loadPic(this, logoUrl, R.mipmap.default_image, ivLogo);
        ivLogoRemove.setVisibility(View.VISIBLE);
        typeName = service.getTypeName();
        shopIndustryEt.setText(typeName);
        // Stored as text because serviceEdit passes typeId to serviceUpdate as a String.
        typeId = String.valueOf(service.getTypeId());
        // These locals shadow the fields of the same name; this.id_imgurl is the list the
        // qualification adapter displays.
        ArrayList<String> id_imgurl = service.getId_imgurl();
        ArrayList<String> images_urls = service.getImages_urls();
        bt1.setVisibility(View.VISIBLE);
        tvTip2.setText(service.IsPerfect() ? "已完善" : "未完善");
        tvTip2.setTextColor(ColorUtils.getColor(service.IsPerfect() ? R.color.black_99 : R.color.red_ff));
        if (id_imgurl != null) {
            this.id_imgurl.addAll(id_imgurl);
            adapterData.notifyDataSetChanged();
        }
        if (images_urls != null) {
            picList.addAll(images_urls);
            adapterShop.notifyDataSetChanged();
        }
        business_imgurl = service.getBusiness_imgurl();
        if (!StringUtils.isEmpty(business_imgurl)) {
            ImageWorker.loadPic(this, business_imgurl, ivLicense);
            ivLicenseRemove.setVisibility(View.VISIBLE);
        }

        ArrayList<String> id_card = service.getId_card();
        // ID images are used only when the record holds exactly two: index 0 is the front, index 1
        // the back. Any other size leaves both slots empty.
        if (id_card != null && id_card.size() == 2) {
            cardUrlJust = id_card.get(0);
            cardUrlBack = id_card.get(1);
            ImageWorker.loadPic(this, id_card.get(0), ivCardJust);
            ImageWorker.loadPic(this, id_card.get(1), ivCardBack);
            ivCardBackRemove.setVisibility(View.VISIBLE);
            ivCardJustRemove.setVisibility(View.VISIBLE);
        }
        changeBt();
    }

    /**
     * Every text field must be non-empty, but the region needs only one of province, city or
     * district. The form also needs a logo, at least one shop photo, the licence, both ID sides
     * and at least one qualification image; the agreement tick is tested last and decides the
     * result.
     */
    private boolean checkAll() {
        //基础信息
        if (StringUtils.isEmpty(name)) return false;
        if (StringUtils.isEmpty(contacts)) return false;
        if (StringUtils.isEmpty(province) && StringUtils.isEmpty(city) && StringUtils.isEmpty(district))
            return false;
        if (StringUtils.isEmpty(address)) return false;
        if (StringUtils.isEmpty(phone)) return false;
        if (StringUtils.isEmpty(typeName)) return false;
        //店铺信息
        if (StringUtils.isEmpty(logoUrl)) return false;
        if (picList.size() == 0) return false;
        //资质信息
        if (StringUtils.isEmpty(business_imgurl)) return false;
        if (StringUtils.isEmpty(cardUrlJust)) return false;
        if (StringUtils.isEmpty(cardUrlBack)) return false;
        if (id_imgurl.size() == 0) return false;
        return check;
    }

    /**
     * Stops at the first failing rule with a toast. The phone is checked before the region, and
     * the ID back before the front. A phone that fails CheckUtil.checkPhone also stops here, with
     * no toast from this method.
     */
    private void checkNext() {
        //基础信息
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
        if (!CheckUtil.checkPhone(phone)) return;
        if (StringUtils.isEmpty(province) && StringUtils.isEmpty(city) && StringUtils.isEmpty(district)) {
            ToastUtil.showShort("请选择省份、城市、地区");
            return;
        }
        if (StringUtils.isEmpty(address)) {
            ToastUtil.showShort("请填写详细地址");
            return;
        }
        if (StringUtils.isEmpty(typeName)) {
            ToastUtil.showShort("请选择行业");
            return;
        }
        //店铺信息
        if (StringUtils.isEmpty(logoUrl)) {
            ToastUtil.showShort("请上传店铺logo");
            return;
        }
        if (picList.size() == 0) {
            ToastUtil.showShort("请上传店铺照片");
            return;
        }
        //资质信息
        if (StringUtils.isEmpty(business_imgurl)) {
            ToastUtil.showShort("请上传营业执照");
            return;
        }
        if (StringUtils.isEmpty(cardUrlBack)) {
            ToastUtil.showShort("请上传身份证带国徽的一面");
            return;
        }
        if (StringUtils.isEmpty(cardUrlJust)) {
            ToastUtil.showShort("请上传身份证带头像的一面");
            return;
        }
        if (id_imgurl.size() == 0) {
            ToastUtil.showShort("请上传相关资质");
            return;
        }

        if (!check) {
            ToastUtil.showShort("请阅读并同意《" + bookName + "》");
            return;
        }

        picParse2Json();
    }


    /**
     * picJson holds the shop photos as JSON. id_card is rebuilt front-then-back from the two
     * slots. Coordinates fall back to App's current values when neither a picked location nor the
     * loaded record supplied them.
     */
    private void picParse2Json() {
        picJson = JsonConvert.toJson(picList);
        id_card = new ArrayList<>();
        id_card.add(cardUrlJust);
        id_card.add(cardUrlBack);
        if (StringUtils.isEmpty(lng)) lng = App.getInstance().getLng();
        if (StringUtils.isEmpty(lat)) lat = App.getInstance().getLat();
        serviceEdit();
    }

    private void serviceEdit() {
        // Sends the mirrored fields with the record id and a fixed "0" first argument. Success
        // re-fetches the record instead of finishing, so the SERVICE_UPDATE event carries the
        // server's copy. The progress bar shown in onStart is dismissed here on error, and by
        // serviceGet's onFinish on success.
        JsonNetWorker.tag(this).serviceUpdate(
                "0",
                contacts,
                typeName,
                typeId,
                name,
                logoUrl,
                picList,
                province,
                city,
                district,
                address,
                lat,
                lng,
                phone,
                service.getId(),
                id_imgurl,
                id_card,
                business_imgurl,
                new OkCallBack<BaseModel<Void>>() {
                    @Override
                    public void onStart(Request<BaseModel<Void>, ? extends Request> request) {
                        super.onStart(request);
                        progressBar.show();
                    }

                    @Override
                    public void onSuccess(Response<BaseModel<Void>> response) {
                        serviceGet(true);
                    }

                    @Override
                    public void onError(Response<BaseModel<Void>> response) {
                        super.onError(response);
                        progressBar.dismiss();
                    }
                });
    }

    private void serviceGet(boolean toMain) {
        // Loads by the current record's id, or by the logged-in user's service id when none was
        // passed. With toMain the result is broadcast, a toast is shown, and after 1000 ms the
        // stack is finished back to MainActivity; otherwise the form is filled by initUI.
        NetWorker.tag(this).serviceGet(service == null ? getUser_2().getService_id() : service.getId(), new JsonCallback<BaseModel<Service>>() {

            @Override
            public void onSuccess(Response<BaseModel<Service>> response) {
                service = response.body().getInfor();
                if (toMain) {
                    EventBus.getDefault().post(new EventModel(EventType.SERVICE_UPDATE, service));
                    ToastUtil.showShort("提交成功");
                    vTitle.postDelayed(() -> ActivityUtils.finishToActivity(MainActivity.class, false), 1000);
                } else {
                    initUI();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Dismisses the progress bar on success and on failure, closing the one opened by
                // serviceEdit.
                progressBar.dismiss();
            }
        });

    }

    private void getAgreement() {
        // Requests the agreement with the fixed argument "1", caches the response in onlineSign,
        // and opens the dialog.
        JsonNetWorker.tag(this).getAgreement("1", new OkCallBack<OnlineSign>() {
            @Override
            public void onSuccess(Response<OnlineSign> response) {
                onlineSign = response.body();
                showOnlineSign();
            }
        });
    }


    private void industry() {
        JsonNetWorker.tag(this).industry(new OkCallBack<BList<SelectTypeBean>>() {
            @Override
            public void onSuccess(Response<BList<SelectTypeBean>> response) {
                // Caches the list, so later taps open the dialog without another request.
                selectTypeBeans = response.body().getList();
                showIndustryDialog();
            }
        });
    }

    public void showOnlineSign() {
        // One dialog instance is reused, and its content is reset before every show.
        if (ruleWebDialog == null) ruleWebDialog = new RuleWebDialog(this);
        ruleWebDialog.setContent(bookName, onlineSign.getContent());
        ruleWebDialog.show();

    }

    public void showIndustryDialog() {
        if (industryDialog == null) industryDialog = new IndustryDialog(this);
        // The listener is set again on every show. The chosen item is kept in selectTypeBean, so
        // reopening the dialog passes the current choice back in, and a choice updates typeName,
        // typeId, the input and the button.
        industryDialog.setOnSpecOpeListener(selectTypeBean -> {
            this.selectTypeBean = selectTypeBean;
            typeName = selectTypeBean.getName();
            typeId = this.selectTypeBean.getId();
            shopIndustryEt.setText(this.selectTypeBean.getName());
            changeBt();
        });
        industryDialog.setContent("请选择行业", selectTypeBeans, selectTypeBean);
        industryDialog.show();
    }

    @Override
    protected boolean needUpLoadImg() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        // The layout whose view ids the @BindView and @OnClick annotations refer to.
        return R.layout.activity_service_apply_edit;
    }

}
