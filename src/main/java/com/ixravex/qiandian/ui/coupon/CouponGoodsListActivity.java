/*
 * Screen listing the goods a coupon applies to, with the coupon's value and a countdown shown
 * above the list. afterCreated reads the id and couponId extras, sizes the header background after
 * layout, fetches the coupon detail and loads the first page of goods. Later pages load when
 * RvLayout calls onLoad. An item without options goes straight to the add-to-cart request; an item
 * with options first has its specs fetched and shown in GoodsSpecDialog, and the chosen sku then
 * takes the same cart path. One lazily built progress dialog is shared by the spec and cart
 * requests.
 */
package com.ixravex.qiandian.ui.coupon;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.ixravex.base.base.BaseActivity;
import com.ixravex.base.model.BaseModel;
import com.ixravex.base.net.JsonCallback;
import com.ixravex.base.net.JsonConvert;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.bean.Coupon;
import com.ixravex.qiandian.model.ListModel;
import com.ixravex.qiandian.net.JsonNetWorker;
import com.ixravex.qiandian.net.NetWorker;
import com.ixravex.qiandian.net.OkCallBack;
import com.ixravex.qiandian.picture.PictureUtil;
import com.ixravex.qiandian.ui.adapter.CouponGoodsAdapter;
import com.ixravex.qiandian.ui.consume.CartActivity;
import com.ixravex.qiandian.ui.consume.SkuDto;
import com.ixravex.qiandian.ui.consume.shop.GoodsDetailActivity;
import com.ixravex.qiandian.ui.consume.shop.SpecDetail;
import com.ixravex.qiandian.ui.dialog.CustomProgressDialog;
import com.ixravex.qiandian.ui.dialog.GoodsSpecDialog;
import com.ixravex.qiandian.util.EventModel;
import com.ixravex.qiandian.util.EventType;
import com.ixravex.qiandian.util.ToastUtil;
import com.ixravex.qiandian.view.TimerCustomView;
import com.ixravex.qiandian.view.rv.RvLayout;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class CouponGoodsListActivity extends BaseActivity {

    @BindView(R.id.iv_bg)
    AppCompatImageView ivBg;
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
    @BindView(R.id.v_top)
    FrameLayout vTop;
    @BindView(R.id.coupon_name)
    AppCompatTextView couponName;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.v_timer)
    TimerCustomView vTimer;
    @BindView(R.id.v_coupon)
    FrameLayout vCoupon;
    @BindView(R.id.rv_layout)
    RvLayout rvLayout;
    @BindView(R.id.bt_cart)
    AppCompatTextView btCart;
    String id;
    String couponId;
    CouponGoodsAdapter adapter;
    GoodsSpecDialog specDialog;
    /**
     * Holds the last coupon detail received. The timer callback reads it to decide whether to
     * fetch again.
     */
    Coupon coupon;
    private CustomProgressDialog progressDialog;


    @Override
    protected View getViewAddMargin() {
        return vTitle;
    }

    @Override
    protected void afterCreated() {
        tvTitle.setText("限时优惠");

        id = getIntent().getStringExtra("id");
        couponId = getIntent().getStringExtra("couponId");
        // finish() does not return from this method, so with no id the requests below are still
        // sent before the screen closes.
        if (StringUtils.isEmpty(id)) {
            finish();
        }


        getHeight();
        getCouponDetail();

        adapter = new CouponGoodsAdapter(new ArrayList<>(), this);
        // RvLayout calls onLoad when it needs another page, and the adapter's current page decides
        // which page is requested.
        rvLayout.setOnLoadListener(this::onLoad);
        adapter.setOnAddCartListener(new CouponGoodsAdapter.OnAddCartListener() {
            @Override
            public void addCart(SkuDto skuDto) {
                // Goods with hasoption 1 need a spec chosen first, so their specs are fetched and
                // the dialog adds the chosen sku. Any other item is added by its own id.
                if (skuDto.getHasoption() == 1) {
                    getSpec(skuDto);
                } else {
                    goodsAddCart(skuDto.getId());
                }
            }

            @Override
            public void toDetail(SkuDto skuDto) {
                startActivity(new Intent(CouponGoodsListActivity.this, GoodsDetailActivity.class).putExtra("id", skuDto.getId()));
            }
        });
        rvLayout.setAdapter(adapter);
        onRefresh();


        // When the countdown ends for a coupon of business type 2, whose tip counts down to the
        // start, the detail is fetched again so the tip and timer are rebuilt from the new
        // response. A type 1 coupon is not fetched again.
        if (vTimer != null) {
            vTimer.setOnTimerFinishListener(() -> {
                if (coupon != null && coupon.getBussinessType() == 2) {
                    getCouponDetail();
                }
            });
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_coupon_goods_list;
    }

    private void onRefresh() {
        adapter.refreshPage();
        onLoad();
    }

    private void onLoad() {
        // The page number comes from the adapter's counter, which onRefresh resets first.
        // rvLayout.onSuccess gets both the adapter and the page's items.
        NetWorker.tag(this).getCouponGoodsList(id, String.valueOf(adapter.getCurrentPage()), new JsonCallback<BaseModel<ListModel<SkuDto>>>() {
            @Override
            public void onSuccess(Response<BaseModel<ListModel<SkuDto>>> response) {
                ArrayList<SkuDto> skuDtos = response.body().getInfor().getListItems();
                rvLayout.onSuccess(adapter, skuDtos);
            }
        });

    }

    @OnClick({R.id.iv_back, R.id.bt_cart})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.bt_cart:
                ActivityUtils.startActivity(CartActivity.class);
                break;
        }
    }

    private void getCouponDetail() {
        // Unlike the other requests, this one goes through JsonNetWorker with an OkCallBack and
        // reads the result from getData() instead of getInfor().
        JsonNetWorker.tag(this).getCouponDetail(id, couponId, new OkCallBack<BaseModel<Coupon>>() {
            @Override
            public void onSuccess(Response<BaseModel<Coupon>> response) {
                coupon = response.body().getData();
                if (coupon != null) {
                    // Business type 1 counts down to expiry (距离失效还剩), and any other type counts
                    // down to the start (距离开始还剩).
                    tvTip.setText(coupon.getBussinessType() == 1 ? "距离失效还剩" : "距离开始还剩");
                    // The remaining time arrives in seconds. Multiplying by 1000L makes the
                    // product a long, so 3600 seconds becomes 3,600,000 milliseconds and large
                    // values cannot overflow an int.
                    vTimer.setData(coupon.getResidueSecond() * 1000L);

                    if (coupon.getType() == 1) {//1-金额  2-折扣
                        String num = coupon.getDiscount();

                        // For an amount coupon the text is ￥, the amount, a space and the
                        // threshold name. With amount 20 and a five-character name the text is
                        // nine characters long: span [1, 3) enlarges "20" to 1.6 times, and span
                        // [4, 9) colours the name #333333.
                        String money = "￥" + num + " " + coupon.getMeetPriceName();
                        SpannableStringBuilder builder = new SpannableStringBuilder(money);
                        builder.setSpan(new RelativeSizeSpan(1.6f), 1, num.length() + 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), money.length() - coupon.getMeetPriceName().length(), money.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                        couponName.setText(builder);
                    } else if (coupon.getType() == 2) {
                        String zhe = coupon.getDiscount();
                        // A discount coupon puts the value before 折. With 8.5 and a five-character
                        // name the text is ten characters long: span [0, 3) enlarges "8.5", and
                        // span [5, 10) colours the name.
                        String discount = zhe + "折 " + coupon.getMeetPriceName();
                        SpannableStringBuilder builder = new SpannableStringBuilder(discount);
                        builder.setSpan(new RelativeSizeSpan(1.6f), 0, zhe.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), discount.length() - coupon.getMeetPriceName().length(), discount.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                        couponName.setText(builder);
                    }
                }
            }
        });
    }

    private void getHeight() {
        // Posting to vTitle's queue delays the measuring until after layout, when getHeight() no
        // longer returns 0. The background image is stretched to cover the top bar and the coupon
        // block; for example, 200 px plus 300 px gives 500 px.
        vTitle.post(() -> {
            int height = vTop.getHeight() + vCoupon.getHeight();
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) ivBg.getLayoutParams();
            params.height = height;
            ivBg.setLayoutParams(params);
        });
    }

    private void getSpec(SkuDto skuDto) {
        // The progress dialog is shown when the request starts and dismissed when it finishes,
        // whatever the outcome. The spec dialog opens only when the response carries spec data.
        NetWorker.tag(this).specDetailGet(skuDto.getId(), new JsonCallback<BaseModel<SpecDetail>>() {
            @Override
            public void onSuccess(Response<BaseModel<SpecDetail>> response) {
                SpecDetail specDetail = response.body().getInfor();
                if (specDetail != null)
                    showSpec(skuDto, specDetail);
            }

            @Override
            public void onStart(Request<BaseModel<SpecDetail>, ? extends Request> request) {
                super.onStart(request);
                showProgressDialog();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                cancelProgressDialog();
            }
        });
    }

    private void showSpec(SkuDto skuDto, SpecDetail specDetail) {
        // Each call builds a new dialog that replaces the reference in specDialog. The chosen sku
        // goes to goodsAddCart, and tapping a picture opens a large view through PictureUtil.
        specDialog = new GoodsSpecDialog(this, skuDto, specDetail, 4, 0);
        specDialog.setOnCouponGoodsSpecListener(new GoodsSpecDialog.OnCouponGoodsSpecListener() {
            @Override
            public void onAddCart(String skuId) {
                goodsAddCart(skuId);
            }

            @Override
            public void showBig(String url) {
                PictureUtil.show(CouponGoodsListActivity.this, url);
            }
        });
        specDialog.show();
    }

    private void goodsAddCart(String skuId) {
        // The cart request takes parallel JSON arrays of sku ids and quantities, so the one sku id
        // and the quantity "1" are each wrapped in a one-element array.
        String[] skuIds = new String[]{skuId};
        String[] nums = new String[]{"1"};
        NetWorker.tag(this).goodsAddCart(JsonConvert.toJson(skuIds), JsonConvert.toJson(nums), new JsonCallback<BaseModel<Void>>() {
            @Override
            public void onSuccess(Response<BaseModel<Void>> response) {
                ToastUtil.showShort("加入购物车成功");
                // A CART_ADD event is posted on the default EventBus so that other screens
                // listening for it learn of the cart change.
                EventBus.getDefault().post(new EventModel(EventType.CART_ADD, false));
                cancelProgressDialog();
            }

            @Override
            public void onStart(Request<BaseModel<Void>, ? extends Request> request) {
                super.onStart(request);
                showProgressDialog();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                cancelProgressDialog();
            }
        });
    }

    private void showProgressDialog() {
        // The dialog is built on first use and reused after that, so overlapping requests show and
        // dismiss the same instance.
        if (progressDialog == null) {
            progressDialog = new CustomProgressDialog(this);
        }
        progressDialog.show();
    }

    private void cancelProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }


}
