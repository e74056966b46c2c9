/*
 * Shows a supplier's review status and submitted details, and turns taps into navigation on the
 * host SupplierReviewActivity. The host must call setUi with a SupplierDto after the views are
 * bound and afterCreated has run. setUi sets which status panels are visible, fills the text
 * fields and loads the images. It also stores the image URLs and the dto so onClick can open a
 * picture or choose an edit screen. The four state codes are strings compared against
 * dto.getState().
 */
package com.ixravex.qiandian.ui.supplier;

import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.StringUtils;
import com.ixravex.base.base.BaseFragment;
import com.ixravex.base.util.ImageWorker;
import com.ixravex.baseui.widget.CornerImageView;
import com.ixravex.baseui.widget.NoScrollGridView;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.picture.PictureUtil;
import com.ixravex.qiandian.ui.adapter.SupplierGvAdapter;

import java.util.ArrayList;

/**
 * 供应商-审核页面-碎片界面
 */

public class SupplierReviewFragment extends BaseFragment {

    Unbinder unbinder;
    @BindView(R.id.v_review)
    LinearLayout vReview;
    @BindView(R.id.tv_reason)
    AppCompatTextView tvReason;
    @BindView(R.id.tv_fail)
    AppCompatTextView tvFail;
    @BindView(R.id.v_fail)
    LinearLayout vFail;
    @BindView(R.id.tv_success)
    AppCompatTextView tvSuccess;
    @BindView(R.id.v_success)
    LinearLayout vSuccess;
    @BindView(R.id.v_go)
    FrameLayout vGo;
    @BindView(R.id.v_edit)
    LinearLayout vEdit;
    @BindView(R.id.tv_name)
    AppCompatTextView tvName;
    @BindView(R.id.tv_company_name)
    AppCompatTextView tvCompanyName;
    @BindView(R.id.tv_contacts)
    AppCompatTextView tvContacts;
    @BindView(R.id.tv_phone)
    AppCompatTextView tvPhone;
    @BindView(R.id.tv_address)
    AppCompatTextView tvAddress;
    @BindView(R.id.iv_idcard_z)
    CornerImageView ivIdcardZ;
    @BindView(R.id.iv_idcard_f)
    CornerImageView ivIdcardF;
    @BindView(R.id.tv_business_goods)
    AppCompatTextView tvBusinessGoods;
    @BindView(R.id.tv_content)
    AppCompatTextView tvContent;
    @BindView(R.id.iv_business)
    CornerImageView ivBusiness;
    @BindView(R.id.gv_data)
    NoScrollGridView gvData;
    @BindView(R.id.v_bottom)
    LinearLayout vBottom;

    /**
     * Reads from picList itself, so adding to picList and calling notifyDataSetChanged is what
     * refreshes the grid.
     */
    private SupplierGvAdapter adapterPic;
    private ArrayList<String> picList;

    /**
     * Filled by setUi so that onClick opens the same images that were loaded; each stays null
     * until setUi finds a value for it.
     */
    String urlZ, urlF, imgurl_urls;

    /**
     * Arguments are an empty Bundle, so everything shown comes from setUi rather than from the
     * arguments.
     */
    public static SupplierReviewFragment newInstance() {
        Bundle bundle = new Bundle();
        SupplierReviewFragment frag = new SupplierReviewFragment();
        frag.setArguments(bundle);
        return frag;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_supplier_review;
    }

    @Override
    protected View getViewAddMargin() {
        return null;
    }

    @Override
    protected void afterCreated() {
        picList = new ArrayList<>();
        // The cast throws ClassCastException if this fragment is placed in any other activity.
        activity = (SupplierReviewActivity) getActivity();

        adapterPic = new SupplierGvAdapter(activity, picList, 3);
        gvData.setAdapter(adapterPic);

        // Rounds the corners of the three image views by 5.
        ivIdcardZ.setRadius(5);
        ivIdcardF.setRadius(5);
        ivBusiness.setRadius(5);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding happens after super.onCreateView returns the inflated view, so the annotated
        // fields can be used only from here on.
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views, so setUi must not be called after this point.
        unbinder.unbind();
    }

    SupplierReviewActivity activity;

    /**
     * States are compared as strings, so getState() must not return null.
     */
    private final String statueNotSubmit = "-1";
    private final String statueReview = "0";
    private final String statueSuccess = "1";
    private final String statueFail = "2";

    SupplierDto dto;

    /**
     * Also keeps dto so that the tv_fail click can later check IsPerfect().
     */
    public void setUi(SupplierDto dto) {
        this.dto = dto;

        // Worked cases: state "1" with IsPerfect true shows vSuccess and vBottom and hides vEdit;
        // state "1" with IsPerfect false shows only vEdit among these panels. State "2" shows
        // vFail, and vBottom appears only if IsPerfect is true. Any state other than "0", "1" or
        // "2" hides all four status panels.
        vReview.setVisibility(dto.getState().equals(statueReview) ? View.VISIBLE : View.GONE);
        vFail.setVisibility(dto.getState().equals(statueFail) ? View.VISIBLE : View.GONE);
        vSuccess.setVisibility(dto.getState().equals(statueSuccess) && dto.IsPerfect() ? View.VISIBLE : View.GONE);
        vEdit.setVisibility(dto.getState().equals(statueSuccess) && ! dto.IsPerfect() ? View.VISIBLE : View.GONE);

        //判断信息是否完善
        vBottom.setVisibility(dto.IsPerfect() ? View.VISIBLE : View.GONE);

        // An empty value leaves the TextView's current text in place rather than blanking it; the
        // same holds for each field below.
        if (!StringUtils.isEmpty(dto.getCheck_reason())) {
            tvReason.setText(dto.getCheck_reason());
        }

        if (!StringUtils.isEmpty(dto.getName())) {
            tvName.setText(dto.getName());
        }

        if (!StringUtils.isEmpty(dto.getCompany_name())) {
            tvCompanyName.setText(dto.getCompany_name());
        }

        if (!StringUtils.isEmpty(dto.getContact())) {
            tvContacts.setText(dto.getContact());
        }

        if (!StringUtils.isEmpty(dto.getPhoneNum())) {
            tvPhone.setText(dto.getPhoneNum());
        }

        if (!StringUtils.isEmpty(dto.getBusiness_goods())) {
            tvBusinessGoods.setText(dto.getBusiness_goods());
        }

        if (!StringUtils.isEmpty(dto.getContent())) {
            tvContent.setText(dto.getContent());
        }

        // The address is shown only when all four parts are present. For example "Zhejiang",
        // "Hangzhou", "Xihu" and "No.1 Road" display as "Zhejiang/Hangzhou/Xihu" on one line and
        // "No.1 Road" on the next.
        if (!StringUtils.isEmpty(dto.getProvince())
                && !StringUtils.isEmpty(dto.getCity())
                && !StringUtils.isEmpty(dto.getDistrict())
                && !StringUtils.isEmpty(dto.getAddress())) {
            tvAddress.setText(String.format("%s/%s/%s\n%s", dto.getProvince(), dto.getCity(), dto.getDistrict(),dto.getAddress()));
        }

        // Adds to whatever picList already holds rather than replacing it.
        ArrayList<String> picArr = dto.getId_imgurl();
        if (picArr != null) {
            picList.addAll(picArr);
            adapterPic.notifyDataSetChanged();
        }

        imgurl_urls = dto.getImgurl_urls();
        if (!StringUtils.isEmpty(imgurl_urls)) {
            ImageWorker.loadPic(this, imgurl_urls, ivBusiness);
        }

        // Images load only when there are exactly two entries: index 0 goes to ivIdcardZ and index
        // 1 to ivIdcardF. With one entry or three, neither view loads and urlZ and urlF keep their
        // earlier values.
        ArrayList<String> pics = dto.getId_card();
        if (pics != null && pics.size() == 2) {
            urlZ = pics.get(0);
            urlF = pics.get(1);
            ImageWorker.loadPic(this, urlZ, ivIdcardZ);
            ImageWorker.loadPic(this, urlF, ivIdcardF);
        }
    }


    /**
     * Each image tap opens the picture only if setUi stored its URL. The activity != null checks
     * skip navigation when there is no host.
     */
    @OnClick({R.id.v_go, R.id.tv_fail, R.id.tv_success, R.id.iv_idcard_z, R.id.iv_idcard_f, R.id.iv_business})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_idcard_z:
                if (!StringUtils.isEmpty(urlZ)) {
                    if (activity != null) {
                        PictureUtil.show(activity, urlZ);
                    }
                }
                break;
            case R.id.iv_idcard_f:
                if (!StringUtils.isEmpty(urlF)) {
                    if (activity != null) {
                        PictureUtil.show(activity, urlF);
                    }
                }
                break;
            case R.id.iv_business:
                if (!StringUtils.isEmpty(imgurl_urls)) {
                    if (activity != null) {
                        PictureUtil.show(activity, imgurl_urls);
                    }
                }
                break;
            // v_go and tv_success both lead to the same edit screen.
            case R.id.v_go:
            case R.id.tv_success:
                if (activity != null) {
                    activity.toEdit();
                }
                break;
            // Needs both the host and a dto from setUi; without a dto the tap does nothing.
            case R.id.tv_fail:
                if (activity != null && dto != null) {
                    if (dto.IsPerfect()) {
                        //跳转到编辑页面
                        activity.toEdit();
                    } else {
                        //跳转到信息完善页面
                        activity.toREdit();
                    }
                }
                break;
        }
    }
}
