/*
 * Displays a supplier's submitted details inside SupplierReviewActivity: text rows, a grid for the
 * license image, a grid for identity pictures and two identity card images. View fields are bound
 * in onCreateView and released in onDestroyView, and afterCreated creates the two grid adapters
 * over lists this fragment owns. setUi fills everything in from a SupplierDto, taps on the card
 * images open the full picture, and a tap on v3 asks the activity to show its dialog.
 */
package com.ixravex.qiandian.ui.supplier;

import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public class SupplierCertificationFragment extends BaseFragment {

    @BindView(R.id.l1)
    AppCompatTextView l1;
    @BindView(R.id.r1)
    AppCompatTextView r1;
    @BindView(R.id.l2)
    AppCompatTextView l2;
    @BindView(R.id.r2)
    AppCompatTextView r2;
    @BindView(R.id.l3)
    AppCompatTextView l3;
    @BindView(R.id.r3)
    AppCompatTextView r3;
    @BindView(R.id.l4)
    AppCompatTextView l4;
    @BindView(R.id.r4)
    AppCompatTextView r4;
    @BindView(R.id.l5)
    AppCompatTextView l5;
    @BindView(R.id.r5)
    AppCompatTextView r5;
    @BindView(R.id.l6)
    AppCompatTextView l6;
    @BindView(R.id.r6)
    AppCompatTextView r6;
    @BindView(R.id.l7)
    AppCompatTextView l7;
    @BindView(R.id.r7)
    AppCompatTextView r7;
    @BindView(R.id.l8)
    AppCompatTextView l8;
    @BindView(R.id.l9)
    AppCompatTextView l9;
    @BindView(R.id.l10)
    AppCompatTextView l10;
    @BindView(R.id.l11)
    LinearLayout l11;
    @BindView(R.id.v3)
    LinearLayout v3;
    Unbinder unbinder;
    @BindView(R.id.gv0)
    NoScrollGridView gv0;
    @BindView(R.id.iv_idcard_z)
    CornerImageView ivIdcardZ;
    @BindView(R.id.iv_idcard_f)
    CornerImageView ivIdcardF;
    @BindView(R.id.gv)
    NoScrollGridView gv;

    /**
     * Set in afterCreated by casting getActivity(), so hosting this fragment in any other activity
     * throws ClassCastException there.
     */
    SupplierReviewActivity activity;

    /**
     * Backing lists passed to the two grid adapters; setUi appends to them and then calls
     * notifyDataSetChanged.
     */
    private final ArrayList<String> picLicense = new ArrayList<>();
    private SupplierGvAdapter adapterLicense;
    private final ArrayList<String> picList = new ArrayList<>();
    private SupplierGvAdapter adapterPic;
    /**
     * First and second id_card entries, kept for the click handler to open at full size; null
     * until setUi receives exactly two.
     */
    String urlZ, urlF;

    /**
     * The arguments bundle stays empty; all data arrives later through setUi.
     */
    public static SupplierCertificationFragment newInstance() {

        Bundle args = new Bundle();

        SupplierCertificationFragment fragment = new SupplierCertificationFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void afterCreated() {
        activity = (SupplierReviewActivity) getActivity();
        adapterLicense = new SupplierGvAdapter(activity, picLicense, 3);
        gv0.setAdapter(adapterLicense);

        adapterPic = new SupplierGvAdapter(activity, picList, 3);
        gv.setAdapter(adapterPic);

        ivIdcardZ.setRadius(5);
        ivIdcardF.setRadius(5);
    }

    @Override
    protected View getViewAddMargin() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_supplier_certification;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding runs on the view the base class returns, and the Unbinder is kept so
        // onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Needs a non-null dto and needs afterCreated to have run, since it uses both adapters. Each
     * text row is written only when its value is non-empty, so a missing value leaves whatever the
     * row already shows.
     */
    public void setUi(SupplierDto dto) {
        if (!StringUtils.isEmpty(dto.getName())) {
            r1.setText(dto.getName());
        }
        if (!StringUtils.isEmpty(dto.getCompany_name())) {
            r2.setText(dto.getCompany_name());
        }
        if (!StringUtils.isEmpty(dto.getContact())) {
            r3.setText(dto.getContact());
        }
        if (!StringUtils.isEmpty(dto.getPhoneNum())) {
            r4.setText(dto.getPhoneNum());
        }
        if (!StringUtils.isEmpty(dto.getBusiness_goods())) {
            r5.setText(dto.getBusiness_goods());
        }
        if (!StringUtils.isEmpty(dto.getContent())) {
            r6.setText(dto.getContent());
        }
        // The address row needs all four parts: province P, city C, district D and street S give
        // P/C/D on one line and S on the next. If any part is empty, the row is left unchanged.
        if (!StringUtils.isEmpty(dto.getProvince()) && !StringUtils.isEmpty(dto.getCity()) && !StringUtils.isEmpty(dto.getDistrict()) && !StringUtils.isEmpty(dto.getAddress())) {
            r7.setText(String.format("%s/%s/%s\n%s", dto.getProvince(), dto.getCity(), dto.getDistrict(), dto.getAddress()));

        }

        ArrayList<String> id_imgurl = dto.getId_imgurl();
        if (id_imgurl != null) {
            // The lists are only appended to here, so calling setUi again adds the new pictures
            // after the earlier ones.
            picList.addAll(id_imgurl);
            adapterPic.notifyDataSetChanged();
        }
        String imgurl_urls = dto.getImgurl_urls();
        if (!StringUtils.isEmpty(imgurl_urls)) {
            picLicense.add(imgurl_urls);
            adapterLicense.notifyDataSetChanged();
        }

        ArrayList<String> id_card = dto.getId_card();
        // Card images load only when the list has exactly two entries: the first goes to ivIdcardZ
        // and the second to ivIdcardF. Any other size leaves both images and both URLs untouched.
        if (id_card != null && id_card.size() == 2) {
            urlZ = id_card.get(0);
            urlF = id_card.get(1);
            ImageWorker.loadPic(this, urlZ, ivIdcardZ);
            ImageWorker.loadPic(this, urlF, ivIdcardF);
        }
    }

    /**
     * Card taps do nothing until setUi has stored a URL, and v3 hands off to the activity's
     * showDialog.
     */
    @OnClick({R.id.iv_idcard_z, R.id.v3, R.id.iv_idcard_f})
    public void onClick(View view) {
        switch (view.getId()) {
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
            case R.id.v3:
                if (activity != null) {
                    activity.showDialog();
                }
                break;
        }
    }
}
