/*
 * Shows the confirmation screen for a group-buy order and submits it. The order payload is a
 * ShopOrderConfirmDto, read as JSON from the launching intent or fetched by orderConfirm.
 * setDetail turns each shop in it into a ShopHolder row with nested SKU rows, keeping holders in
 * the same order as shops. Each row's goods total plus shipping becomes its mPayFee, and
 * calculateAll sums the rows into totalFee and the pay label; switching a row between delivery and
 * self-pickup reruns both steps. Tapping next requires an address, collects per-shop choices and
 * sends the order, then opens payment or, when nothing is due, the order list.
 */
package com.ixravex.qiandian.ui.collage;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.sdk.android.vod.upload.common.utils.StringUtil;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.ixravex.base.base.BaseActivity;
import com.ixravex.base.model.BaseModel;
import com.ixravex.base.net.JsonCallback;
import com.ixravex.base.util.BaseUtil;
import com.ixravex.base.util.ImageWorker;
import com.ixravex.baseui.widget.CornerImageView;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.bean.RecordDto;
import com.ixravex.qiandian.net.NetWorker;
import com.ixravex.qiandian.ui.consume.OrderSku;
import com.ixravex.qiandian.ui.consume.shop.ShopOrderConfirmDto;
import com.ixravex.qiandian.ui.consume.shop.ShopOrderInfo;
import com.ixravex.qiandian.ui.dialog.SimpleDialog;
import com.ixravex.qiandian.ui.login.LoginActivity;
import com.ixravex.qiandian.ui.order.MyOrderActivity;
import com.ixravex.qiandian.ui.order.OrderPayActivity;
import com.ixravex.qiandian.ui.personal.AddressDto;
import com.ixravex.qiandian.ui.personal.AddressListActivity;
import com.ixravex.qiandian.ui.personal.v104.PayPwdSet0Activity;
import com.ixravex.qiandian.util.EventModel;
import com.ixravex.qiandian.util.EventType;
import com.ixravex.qiandian.util.PriceUtil;
import com.ixravex.qiandian.util.ToastUtil;

import java.math.BigDecimal;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class CollageOrderAddActivity extends BaseActivity {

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
    @BindView(R.id.v_address_add)
    LinearLayout vAddressAdd;
    @BindView(R.id.tv_address_name)
    AppCompatTextView tvAddressName;
    @BindView(R.id.tv_address_phone)
    AppCompatTextView tvAddressPhone;
    @BindView(R.id.tv_address_detail)
    AppCompatTextView tvAddressDetail;
    @BindView(R.id.v_address)
    LinearLayout vAddress;
    @BindView(R.id.v_address_change)
    FrameLayout vAddressChange;
    @BindView(R.id.tv_count)
    AppCompatTextView tvCount;
    @BindView(R.id.v_order)
    LinearLayout vOrder;
    @BindView(R.id.img_voucher)
    AppCompatImageView imgVoucher;
    @BindView(R.id.tv_voucher)
    AppCompatTextView tvVoucher;
    @BindView(R.id.v_voucher)
    LinearLayout vVoucher;
    @BindView(R.id.tv_pay)
    AppCompatTextView tvPay;
    @BindView(R.id.v_next)
    AppCompatTextView vNext;
    @BindView(R.id.v_voucher_rule)
    FrameLayout vVoucherRule;

    /**
     * Sum of every holder's mPayFee, rebuilt by calculateAll; sent with the order as a separate
     * value from the price-times-count amount computed in orderAddI.
     */
    private BigDecimal totalFee;
    /**
     * Stays null until the payload carries an address or the address list returns one; checkNext
     * refuses to submit while it is null.
     */
    private AddressDto addressDto;

    /**
     * Filled by checkNext with one entry per holder, in holders order: delivery type, shipping fee
     * and shop payable.
     */
    private final ArrayList<String> deliver_types = new ArrayList<>();
    private final ArrayList<String> ship_fees = new ArrayList<>();
    private final ArrayList<String> shop_fees = new ArrayList<>();
    /**
     * Cleared by setDetail and appended per product by setShopData, so these three lists cover
     * every SKU of every shop in display order.
     */
    private final ArrayList<String> sku_ids = new ArrayList<>();
    private final ArrayList<String> sku_counts = new ArrayList<>();
    private final ArrayList<String> sku_prices = new ArrayList<>();
    /**
     * One holder per entry of shops at the same index; the radio listeners find rows here by
     * position, so this order must stay in step with shops.
     */
    private final ArrayList<ShopHolder> holders = new ArrayList<>();

    /**
     * Raw strings from the launching intent, passed unchanged to the confirm and add requests;
     * skuPrice and buyNum also give the goods amount through BaseUtil.multiply.
     */
    String skuId;
    String buyNum;
    String goodsId;
    String skuPrice;
    String groupGoodsId;
    String groupMemberId;

    /**
     * Set in checkNext from each holder's remark box in turn, so with several shops the value sent
     * is the last row's text.
     */
    String buyerRemark;
    private SimpleDialog dialog;
    /**
     * Must be non-null before setDetail runs, because that method loops over it directly.
     */
    private ArrayList<ShopOrderInfo> shops;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields and the click handler to this activity's layout.
        ButterKnife.bind(this);
    }

    @Override
    public View getViewAddMargin() {
        return vTitle;
    }

    @Override
    public void afterCreated() {
        tvTitle.setText("确认订单");
        vVoucher.setVisibility(View.GONE);

        skuId = getIntent().getStringExtra("skuId");
        goodsId = getIntent().getStringExtra("goodsId");
        buyNum = getIntent().getStringExtra("buyNum");
        skuPrice = getIntent().getStringExtra("skuPrice");
        groupGoodsId = getIntent().getStringExtra("groupGoodsId");
        groupMemberId = getIntent().getStringExtra("groupMemberId");

        // The dto extra holds the order payload as JSON; when it parses to null nothing below runs
        // and the screen keeps its empty layout.
        ShopOrderConfirmDto dto = JSON.parseObject(getIntent().getStringExtra("dto"), ShopOrderConfirmDto.class);
        if (dto != null) {
            addressDto = dto.getAddress();
            shops = dto.getResults();
            // The address block is filled only when the payload has an address; otherwise the
            // add-address prompt stays visible.
            if(addressDto!=null) {
                setAddress();
            }
            setDetail();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_consume_order_add;
    }
    
    public void orderConfirm() {
        double totalFee = BaseUtil.multiply(skuPrice, buyNum);
        NetWorker.tag(this).collageOrderConfirm(skuId, goodsId, buyNum, skuPrice, groupGoodsId, String.valueOf(totalFee), groupMemberId, new JsonCallback<BaseModel<ShopOrderConfirmDto>>() {
            @Override
            public void onSuccess(Response<BaseModel<ShopOrderConfirmDto>> response) {
                // A successful reply is handled like the dto extra in afterCreated: address and
                // shops are replaced, then the screen is redrawn.
                ShopOrderConfirmDto dto = response.body().getInfor();
                if (dto != null) {
                    addressDto = dto.getAddress();
                    shops = dto.getResults();
                    if(addressDto!=null) {
                        setAddress();
                    }
                    setDetail();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Whatever the outcome, any open LoginActivity is finished once the request ends.
                ActivityUtils.finishActivity(LoginActivity.class);
            }
        });
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches the address picker started in onViewClicked; a result without an
        // address keeps the current one.
        if (resultCode == RESULT_OK && requestCode == 1 && data.getSerializableExtra("address") != null) {
            addressDto = (AddressDto) data.getSerializableExtra("address");
            setAddress();
        }
    }

    @OnClick({ 2131296932, 2131298005, 2131298004, 2131298148, 2131298258 })
    public void onViewClicked(View view) {
        // The keyboard is hidden before any branch runs, so it is closed before navigating away or
        // submitting.
        KeyboardUtils.hideSoftInput(view);
        switch (view.getId()) {
            case R.id.v_address_add:
            case R.id.v_address_change:
                Intent i = new Intent(this, AddressListActivity.class);
                // Passes the boolean extra back to AddressListActivity; the picked address returns
                // through onActivityResult with request code 1.
                i.putExtra("back", true);
                startActivityForResult(i, 1);
                break;
            case R.id.v_next:
                checkNext();
                break;
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }

    //设置合计的钱数
    private void setTotal(BigDecimal total) {
        // The length of str0[0] sets how many characters after the yuan sign get the larger size.
        String[] str0 = PriceUtil.getMoney(String.valueOf(PriceUtil.toMoney(total)));

        String text = "需付款：￥" + PriceUtil.toMoney(total);
        SpannableStringBuilder spannable = new SpannableStringBuilder(text);
        // The prefix is four characters, so index 4 is the yuan sign. Everything from the sign on
        // is red, the sign itself shrinks to 0.73x, the next str0[0].length() characters grow to
        // 1.15x, and the rest shrinks again. For example, if str0[0] has length 2, characters 5
        // and 6 grow and everything from 7 on shrinks.
        spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#FF2424")), 4, text.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannable.setSpan(new RelativeSizeSpan(0.73f), 4, 5, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannable.setSpan(new RelativeSizeSpan(1.15f), 5, 5 + str0[0].length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannable.setSpan(new RelativeSizeSpan(0.73f), 5 + str0[0].length(), text.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        tvPay.setText(spannable);
    }

    private void setAddress() {
        // Posted to the UI thread so it can also be called from network callbacks; it swaps the
        // add prompt for the address block and joins the five address parts with no separators.
        runOnUiThread(() -> {
            vAddressAdd.setVisibility(View.GONE);
            vAddress.setVisibility(View.VISIBLE);
            tvAddressName.setText(addressDto.getLinkman());
            tvAddressPhone.setText(addressDto.getPhone());
            tvAddressDetail.setText(String.format("%s%s%s%s%s", addressDto.getProvince(), addressDto.getCity(), addressDto.getDistrict(), addressDto.getSub_district(), addressDto.getAddress()));
        });
    }

    private void setDetail() {
        runOnUiThread(() -> {
            // Everything is rebuilt from scratch: the SKU lists, order rows and holders are
            // emptied so repeated calls neither stack rows nor duplicate SKUs.
            sku_ids.clear();
            sku_counts.clear();
            sku_prices.clear();

            // The count shown is the intent's buyNum, not a sum over the shops' products.
            tvCount.setText(String.format("共%s件", buyNum));
            vOrder.removeAllViews();
            holders.clear();
            for (int i = 0; i < shops.size(); i++) {
                View view = LayoutInflater.from(this).inflate(R.layout.item_order_add_shop, null);
                ShopHolder holder = new ShopHolder(view);
                // setShopData runs before the holder is added to holders; its radio listener looks
                // holders up only when the user changes the choice, and by then the entry exists.
                setShopData(holder, i);
                holders.add(holder);
                vOrder.addView(view);
                // Each shop's mPayFee is set as its row is built, so calculateAll after the loop
                // sees every row.
                calculateShopMoney(i);
            }

            calculateAll();
        });
    }

    /**
     * View holder for one shop row. Its three private fields hold the row's money state: the goods
     * total string, the current shipping string and their sum.
     */
    static class ShopHolder {
        @BindView(R.id.logo)
        AppCompatImageView logo;
        @BindView(R.id.name)
        AppCompatTextView name;
        @BindView(R.id.ll)
        LinearLayout ll;
        @BindView(R.id.rb_send)
        RadioButton rbSend;
        @BindView(R.id.rb_get)
        RadioButton rbGet;
        @BindView(R.id.rg)
        RadioGroup rg;
        @BindView(R.id.type)
        LinearLayout type;
        @BindView(R.id.remark)
        AppCompatTextView remark;
        @BindView(R.id.ship_fee)
        AppCompatTextView shipFee;
        @BindView(R.id.coupon_fee)
        AppCompatTextView couponFee;
        @BindView(R.id.v_coupon)
        LinearLayout vCoupon;
        @BindView(R.id.et)
        AppCompatEditText et;
        @BindView(R.id.total_fee)
        AppCompatTextView totalFee;

        ShopHolder(View view) {
            ButterKnife.bind(this, view);
        }

        private String mGoodsFee;
        private String mShipFee;
        private double mPayFee;
    }

    static class SkuHolder {
        @BindView(R.id.pic)
        CornerImageView pic;
        @BindView(R.id.tv_name)
        AppCompatTextView tvName;
        @BindView(R.id.tv_sku)
        AppCompatTextView tvSku;
        @BindView(R.id.tv_price)
        AppCompatTextView tvPrice;
        @BindView(R.id.tv_freight)
        AppCompatTextView tvFreight;
        @BindView(R.id.tv_count)
        AppCompatTextView tvCount;
        @BindView(R.id.iv_tip)
        AppCompatImageView ivTip;

        SkuHolder(View view) {
            ButterKnife.bind(this, view);
            // Rounds the product image corners with radius 5 as soon as its views are bound.
            pic.setRadius(5);
        }
    }

    private void setShopData(ShopHolder holder, int position) {
        ShopOrderInfo shopDto = shops.get(position);

        // Shipping starts at the string "0" and is combined with each product's freight price
        // through BaseUtil.add, stored back as a string after every step.
        holder.mShipFee = "0";
        for (OrderSku dto : shopDto.getProducts()) {
            holder.mShipFee = String.valueOf(BaseUtil.add(holder.mShipFee, dto.getFreight_price()));
        }
        // Captured so the listener can restore the summed freight when the row switches back to
        // delivery.
        String sendShipFee = holder.mShipFee;
        holder.mGoodsFee = shopDto.getTotal_price();
        holder.name.setText(shopDto.getShop_name());
        // The type block is shown only for shops that support self-pickup; otherwise shipping
        // keeps the summed freight.
        holder.type.setVisibility(shopDto.isSupportSelfPick() ? View.VISIBLE : View.GONE);

        // The row position is stored on the radio group so the listener can find its holder by
        // index.
        holder.rg.setTag(R.id.TAG_VIEW, position);
        holder.rg.setOnCheckedChangeListener((group, checkedId) -> {
            int index = (int) group.getTag(R.id.TAG_VIEW);
            ShopHolder shopHolderInfo = holders.get(index);
            // Delivery restores the summed freight and any other choice sets shipping to "0"; the
            // row total and the overall total are then recomputed.
            if (checkedId == R.id.rb_send) {
                shopHolderInfo.mShipFee = sendShipFee;
            } else {
                shopHolderInfo.mShipFee = "0";
            }

            calculateShopMoney(index);
            calculateAll();
        });
        holder.shipFee.setText(PriceUtil.toRMB(holder.mShipFee));
        holder.remark.setText(shopDto.getFreight_desc());
        holder.vCoupon.setVisibility(View.GONE);
        // This label shows the goods total from the payload, not mPayFee.
        holder.totalFee.setText(String.format("￥%s", shopDto.getTotal_price()));

        holder.ll.removeAllViews();
        for (int i = 0; i < shopDto.getProducts().size(); i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.item_order_add_sku, null);
            SkuHolder skuHolder = new SkuHolder(view);
            OrderSku dto = shopDto.getProducts().get(i);

            ImageWorker.loadPic(this, dto.getSku_image_url(), R.mipmap.default_image, skuHolder.pic);

            ImageWorker.loadPic(this, dto.getGroup_icon(), skuHolder.ivTip);

            // The group badge is visible only when the product has a non-empty group icon.
            skuHolder.ivTip.setVisibility(StringUtil.isEmpty(dto.getGroup_icon()) ? View.GONE : View.VISIBLE);

            skuHolder.tvName.setText(dto.getSku_title());
            skuHolder.tvSku.setText(dto.getSpu_content());
            skuHolder.tvPrice.setText(PriceUtil.toRMB(dto.getBuy_price()));
            skuHolder.tvCount.setText(PriceUtil.getX(dto.getBuy_num()));
            // The freight text shows the amount only when BaseUtil.largerZero accepts it;
            // otherwise it shows the free-shipping label.
            skuHolder.tvFreight.setText(BaseUtil.largerZero(dto.getFreight_price()) ? "运费:￥" + dto.getFreight_price() : "免运费");

            holder.ll.addView(view);

            // Each product adds one entry to each of the three parallel SKU lists.
            sku_ids.add(dto.getSku_id());
            sku_counts.add(dto.getBuy_num());
            sku_prices.add(dto.getBuy_price());
        }
    }

    //计算商品总额+运费
    private void calculateShopMoney(int index) {
        ShopHolder holder = holders.get(index);

        // The zero is overwritten at once; the stored result is BaseUtil.add of the goods total
        // and the current shipping.
        holder.mPayFee = 0;
        holder.mPayFee = BaseUtil.add(holder.mGoodsFee, holder.mShipFee);
    }

    //计算总额
    private void calculateAll() {
        // The total starts from zero and adds every holder's mPayFee, so with no shops the label
        // shows a zero amount.
        totalFee = new BigDecimal(0);
        for (ShopHolder holder : holders) {
            totalFee = BaseUtil.add(totalFee, holder.mPayFee);
        }
        setTotal(totalFee);
    }

    private void checkNext() {
        // Without an address nothing is collected or sent; a toast asks the user to choose one.
        if (addressDto == null) {
            ToastUtil.showShort("请选择收货地址");
            return;
        }

        deliver_types.clear();
        ship_fees.clear();
        shop_fees.clear();
        for (ShopHolder holder : holders) {
            // Delivery type is "1" when self-pickup is checked and "0" otherwise, including rows
            // whose type block is hidden.
            deliver_types.add(holder.rbGet.isChecked() ? "1" : "0");
            ship_fees.add(holder.mShipFee);
            buyerRemark = holder.et.getText().toString().trim();
            shop_fees.add(String.valueOf(holder.mPayFee));
        }

        orderAddI();
    }

    private void showPwdDialog() {
        // The dialog is created once and reused; each call resets its title and its listener,
        // which opens the pay-password setup.
        if (dialog == null) {
            dialog = new SimpleDialog(this);
        }
        dialog.setTitle(R.string.str_set_pay_pass);
        dialog.setListener(v -> ActivityUtils.startActivity(PayPwdSet0Activity.class));
        dialog.show();
    }

    private void orderAddI() {
        // This local amount is the SKU price times the count and shadows the field; this.totalFee,
        // the sum of shop payables, is sent separately.
        double totalFee = BaseUtil.multiply(skuPrice, buyNum);
        NetWorker.tag(this).collageOrderAdd(skuId, goodsId, buyNum, skuPrice, groupGoodsId, String.valueOf(totalFee), groupMemberId,
                buyerRemark, String.valueOf(this.totalFee), addressDto.getId(), new JsonCallback<BaseModel<RecordDto>>() {
            @Override
            public void onStart(Request<BaseModel<RecordDto>, ? extends Request> request) {
                super.onStart(request);
                // The progress bar is shown when the request starts and dismissed in onFinish,
                // whether the request succeeds or fails.
                progressBar.show();
            }

            @Override
            public void onSuccess(Response<BaseModel<RecordDto>> response) {
                // The order-added event is posted before the amount due is checked.
                EventBus.getDefault().post(new EventModel(EventType.SHOP_ORDER_ADD));
                RecordDto dto = response.body().getInfor();
                // A positive pay price opens the payment screen with the order number, amount and
                // creation time; orderId is passed as "-1".
                if (BaseUtil.largerZero(dto.getPay_price())) {
                    startActivity(new Intent(CollageOrderAddActivity.this, OrderPayActivity.class)
                            .putExtra("type", 1).putExtra("orderId", "-1").putExtra("id", dto.getNumber())
                            .putExtra("fee", dto.getPay_price()).putExtra("time", dto.getCreate_time())
                            .putExtra("voucherUsed", false));
                } else {
                    // When nothing is due, after one second the payment event is posted, a success
                    // toast is shown, the order list opens with index 0 and this screen finishes.
                    vVoucher.postDelayed(() -> {
                        EventBus.getDefault().post(new EventModel(EventType.SERVICE_ORDER_PAY));
                        ToastUtil.showShort(R.string.str_pay_success);
                        startActivity(new Intent(CollageOrderAddActivity.this, MyOrderActivity.class).putExtra("index", 0));
                        finish();
                    }, 1000);
                }
                overridePendingTransition(R.anim.push_bottom_in, 0);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                progressBar.dismiss();
            }
        });
    }
}
