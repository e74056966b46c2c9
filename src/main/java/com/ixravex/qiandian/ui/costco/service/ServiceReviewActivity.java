/*
 * Shows a shop's review status and its qualification details on one screen. afterCreated reads an
 * optional Service from the intent, sets the title, prepares two image grids and then asks the
 * server for the current user's service. When the request succeeds, setUi replaces the service,
 * shows only the panel that matches its review state, fills in the text and images and, for a
 * completed profile, shows the extra documents. onClick either opens an edit screen chosen from
 * the service's state, or previews an image whose URL has already been loaded.
 */
package com.ixravex.qiandian.ui.costco.service;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.ixravex.base.base.BaseActivity;
import com.ixravex.base.model.BaseModel;
import com.ixravex.base.net.JsonCallback;
import com.ixravex.base.util.ImageWorker;
import com.ixravex.baseui.widget.CornerImageView;
import com.ixravex.baseui.widget.NoScrollGridView;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.net.NetWorker;
import com.ixravex.qiandian.picture.PictureUtil;
import com.ixravex.qiandian.ui.adapter.SupplierGvAdapter;
import com.ixravex.qiandian.ui.consume.service.Service;

import java.util.ArrayList;

public class ServiceReviewActivity extends BaseActivity {

    /**
     * The title bar is the view returned to BaseActivity for its extra margin.
     */
    @Override
    protected View getViewAddMargin() {
        return vTitle;
    }

    @Override protected int getLayoutId() { return R.layout.activity_service_review;}

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * The intent's service decides only the title, and setUi replaces it once the fetch succeeds;
     * with no intent extra the first title string is shown.
     */
    @Override protected void afterCreated() {
        service = (Service) getIntent()
                .getSerializableExtra("intent_data_service");

        tvTitle.setText(service == null ? "商铺审核" : "商铺资质");

        ivIdcardZ.setRadius(5);
        ivIdcardF.setRadius(5);
        ivLogo.setRadius(5);
        ivBusiness.setRadius(5);

        // Both grids start empty; setUi adds URLs to urlShop or urlData and then notifies the
        // matching adapter so the new images appear.
        adapterShop = new SupplierGvAdapter(
                this, urlShop, 4
        );
        gvShop.setAdapter(adapterShop);
        adapterData = new SupplierGvAdapter(
                this, urlData, 1
        );
        gvData.setAdapter(adapterData);

        // The fetch is the only path to setUi, so if it is skipped or fails the panels, text and
        // images keep their layout defaults.
        serviceGetI();
    }

    private void serviceGetI() {
        // Returns without a request when there is no user or the user's service id is empty; the
        // progress bar is then never shown.
        if (getUser_2() == null) return;
        if (StringUtils.isEmpty(getUser_2().getService_id())) return;
        NetWorker.tag(this).serviceGet(getUser_2().getService_id(),
                new JsonCallback<BaseModel<Service>>() {
                    @Override public void onStart(
                            Request<BaseModel<Service>, ? extends Request> request
                    ) {
                        super.onStart(request);
                        progressBar.show();
                    }

                    @Override public void onSuccess(
                            Response<BaseModel<Service>> response
                    ) {
                        service = response.body().getInfor();
                        setUi();
                    }

                    // onFinish also runs after a failed request, so the progress bar is dismissed
                    // whether or not onSuccess ran.
                    @Override public void onFinish() {
                        super.onFinish();
                        progressBar.dismiss();
                    }
                }
        );

    }

    Service service;
    // State: 0 under review, 1 approved, 2 rejected
    private void setUi() {
        vSuccess.setVisibility(
                service.getState() == 1
                        && service.IsPerfect()
                        ? View.VISIBLE : View.GONE
        );
        vFail.setVisibility(
                service.getState() == 2 ?
                        View.VISIBLE : View.GONE
        );
        vReview.setVisibility(
                service.getState() == 0
                        ? View.VISIBLE : View.GONE
        );
        vEdit.setVisibility(
                service.getState() == 1
                        && !service.IsPerfect()
                        ? View.VISIBLE : View.GONE
        );

        tvReason.setText(service.getService_check_reason());
        tvName.setText(service.getName());
        tvContacts.setText(service.getContacts());
        tvPhone.setText(service.getPhone());
        // Joins province, city and district with slashes and puts the street address on a new
        // line, e.g. "A", "B", "C", "D" gives "A/B/C\nD"; a null part is printed as "null".
        tvAddress.setText(String.format("%s/%s/%s\n%s",
                service.getProvince(),
                service.getCity(),
                service.getDistrict(),
                service.getAddress()
        ));
        tvType.setText(service.getTypeName());
        // Adds to the existing list without clearing it, so the shop grid shows whatever images
        // the fetched service lists.
        if (service.getImages_urls() != null) {
            urlShop.addAll(service.getImages_urls());
            adapterShop.notifyDataSetChanged();
        }

        ImageWorker.loadPic(this, service.getLogo(), ivLogo);
        // The section below, with the business image, the document grid and the two card images,
        // is shown only for a service whose IsPerfect() is true.
        if (!service.IsPerfect()) return;

        vBottom.setVisibility(View.VISIBLE);

        if (!StringUtils.isEmpty(service.getBusiness_imgurl())) {
            ImageWorker.loadPic(this, service.getBusiness_imgurl(), ivBusiness);
        }

        if (service.getId_imgurl() != null) {
            urlData.addAll(service.getId_imgurl());
            adapterData.notifyDataSetChanged();
        }

        ArrayList<String> imgList = service.getId_card();
        // The two card images load only when the list has exactly two entries; otherwise urlZ and
        // urlF stay null and tapping those images does nothing.
        if (imgList == null || imgList.size() != 2) return;

        // The first URL goes to ivIdcardZ and the second to ivIdcardF; both are kept so onClick
        // can open them full size.
        urlZ = imgList.get(0);
        urlF = imgList.get(1);

        ImageWorker.loadPic(this, urlZ, ivIdcardZ);
        ImageWorker.loadPic(this, urlF, ivIdcardF);
    }

    @OnClick({
            R.id.iv_back, R.id.tv_success, R.id.v_go,
            R.id.tv_fail, R.id.iv_logo, R.id.iv_idcard_z,
            R.id.iv_business, R.id.iv_idcard_f
    }) public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back: finish(); break;
            // The success text and the v_go view both open ServiceMessageEditActivity with the
            // current service, which may still be the intent's value or null if the fetch has not
            // finished.
            case R.id.tv_success:
            case R.id.v_go:
                startActivity(new Intent(this, ServiceMessageEditActivity.class)
                        .putExtra("intent_data_service", service));
                break;
            case R.id.tv_fail:
                // A completed profile is sent to ServiceMessageEditActivity, and anything else,
                // including a null service, to ServiceQuickEntryActivity.
                if (service != null && service.IsPerfect()) {
                    startActivity(new Intent(this, ServiceMessageEditActivity.class)
                            .putExtra("intent_data_service", service));
                } else {
                    startActivity(new Intent(this, ServiceQuickEntryActivity.class)
                            .putExtra("intent_data_service", service));
                }
                break;
            // The image previews open only when there is a non-empty URL, so a tap made before the
            // data loads is ignored.
            case R.id.iv_logo:
                if (service != null && !StringUtils.isEmpty(service.getLogo()))
                    PictureUtil.show(this, service.getLogo());
                break;
            case R.id.iv_idcard_z:
                if (!StringUtils.isEmpty(urlZ)) PictureUtil.show(this, urlZ);
                break;
            case R.id.iv_idcard_f:
                if (!StringUtils.isEmpty(urlF)) PictureUtil.show(this, urlF);
                break;
            case R.id.iv_business:
                if (service != null && !StringUtils.isEmpty(service.getBusiness_imgurl())) {
                    PictureUtil.show(this, service.getBusiness_imgurl());
                }
                break;
        }
    }

    /**
     * Set only by setUi when the card list has exactly two entries, and read by the card image
     * taps.
     */
    private String urlZ, urlF;
    @BindView(R.id.iv_back) AppCompatImageView ivBack;
    @BindView(R.id.tv_title) AppCompatTextView tvTitle;
    @BindView(R.id.tv_right) AppCompatTextView tvRight;
    @BindView(R.id.iv_right) AppCompatImageView ivRight;
    @BindView(R.id.v_title) FrameLayout vTitle;
    @BindView(R.id.v_bottom) LinearLayout vBottom;
    @BindView(R.id.v_success) LinearLayout vSuccess;
    @BindView(R.id.v_review) LinearLayout vReview;
    @BindView(R.id.v_edit) LinearLayout vEdit;
    @BindView(R.id.v_fail) LinearLayout vFail;
    @BindView(R.id.v_go) FrameLayout vGo;
    @BindView(R.id.tv_fail) AppCompatTextView tvFail;
    @BindView(R.id.tv_success) AppCompatTextView tvSuccess;
    @BindView(R.id.tv_contacts) AppCompatTextView tvContacts;
    @BindView(R.id.tv_phone) AppCompatTextView tvPhone;
    @BindView(R.id.tv_address) AppCompatTextView tvAddress;
    @BindView(R.id.tv_name) AppCompatTextView tvName;
    @BindView(R.id.tv_type) AppCompatTextView tvType;
    @BindView(R.id.iv_logo) CornerImageView ivLogo;
    @BindView(R.id.gv_shop) NoScrollGridView gvShop;
    @BindView(R.id.gv_data) NoScrollGridView gvData;
    @BindView(R.id.tv_reason) AppCompatTextView tvReason;
    @BindView(R.id.iv_business) CornerImageView ivBusiness;

    @BindView(R.id.iv_idcard_z) CornerImageView ivIdcardZ;
    @BindView(R.id.iv_idcard_f) CornerImageView ivIdcardF;
    SupplierGvAdapter adapterShop;
    SupplierGvAdapter adapterData;
    /**
     * Final lists that are only ever appended to, and from which the two grids show their images.
     */
    private final ArrayList<String> urlShop = new ArrayList<>();
    private final ArrayList<String> urlData = new ArrayList<>();

}
