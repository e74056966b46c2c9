/*
 * Shows an order-confirmation screen for goods from one or more shops and submits the order. Its
 * input arrives as JSON intent extras: "dto" carries the address, vouchers, shops and first-order
 * flag, and an optional sku list first triggers a coupon fetch. setDetail inflates one ShopHolder
 * per shop, calculateShopMoney gives each holder its pay amount, and calculateAll sums these,
 * deducting either one coupon from a single shop or the voucher, never both. On submit, checkNext
 * copies per-shop values into parallel lists, which orderAddI sends along with the coupon and the
 * total before routing to payment or to the order list.
 */
package com.ixravex.qiandian.ui.consume.shop;

import android.app.Activity;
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
import android.view.Gravity;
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
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.ixravex.base.base.BaseActivity;
import com.ixravex.base.model.BaseModel;
import com.ixravex.base.net.JsonCallback;
import com.ixravex.base.net.JsonConvert;
import com.ixravex.base.util.BaseUtil;
import com.ixravex.base.util.ImageWorker;
import com.ixravex.baseui.widget.CornerImageView;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.bean.BList;
import com.ixravex.qiandian.bean.Coupon;
import com.ixravex.qiandian.bean.CouponInstructions;
import com.ixravex.qiandian.bean.OrderFreight;
import com.ixravex.qiandian.bean.OrderFreightParam;
import com.ixravex.qiandian.bean.RecordDto;
import com.ixravex.qiandian.bean.SkuList;
import com.ixravex.qiandian.net.JsonNetWorker;
import com.ixravex.qiandian.net.NetWorker;
import com.ixravex.qiandian.net.OkCallBack;
import com.ixravex.qiandian.ui.consume.OrderSku;
import com.ixravex.qiandian.ui.dialog.CouponOrderDialog;
import com.ixravex.qiandian.ui.dialog.OrderReportDialog;
import com.ixravex.qiandian.ui.dialog.SimpleDialog;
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
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ShopOrderAddActivity extends BaseActivity {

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
    @BindView(R.id.v_order)
    LinearLayout vOrder;
    @BindView(R.id.img_voucher)
    AppCompatImageView imgVoucher;
    @BindView(R.id.tv_voucher)
    AppCompatTextView tvVoucher;
    @BindView(R.id.tv_pay)
    AppCompatTextView tvPay;
    @BindView(R.id.v_next)
    AppCompatTextView vNext;
    @BindView(R.id.tv_count)
    AppCompatTextView tvCount;
    @BindView(R.id.v_voucher)
    LinearLayout vVoucher;
    @BindView(R.id.v_voucher_rule)
    FrameLayout vVoucherRule;
    @BindView(R.id.v_address_change)
    FrameLayout vAddressChange;
    /**
     * Raw "cart" extra, passed unchanged to the order request.
     */
    private String fromCart;
    /**
     * Non-null only when the "skuList" extra exists; in that case setUi waits until the coupon
     * request finishes.
     */
    private List<SkuList> skuList;
    /**
     * Shops from the confirm dto. holders, the RadioGroup tags and the freight update all index by
     * these positions.
     */
    private ArrayList<ShopOrderInfo> shops;
    private AddressDto addressDto;
    private SimpleDialog dialog;
    /**
     * voucherShow becomes true once any product has discount 1, and nothing sets it back.
     * voucherEnable is recomputed by setVouchers and gates checkVoucher. voucherUsed is the
     * current on/off state of the voucher.
     */
    private boolean voucherUsed, isFirstOrder, voucherEnable, voucherShow;
    private Vouchers vouchers;
    private ArrayList<Coupon> coupons = new ArrayList<>();
    private Coupon couponSelect;
    /**
     * totalFee is the sum of the shop pay amounts before the voucher; voucherFee is the voucher
     * deduction; couponFee is the selected coupon's amount, which is taken off one shop only.
     */
    private BigDecimal totalFee, freightFee, voucherFee, couponFee;
    /**
     * Parallel per-shop lists. checkNext fills them in holders order and orderAddI sends them as
     * JSON arrays.
     */
    private final ArrayList<String> deliver_types = new ArrayList<>();
    private final ArrayList<String> ship_fees = new ArrayList<>();
    private final ArrayList<String> remarks = new ArrayList<>();
    private final ArrayList<String> shop_fees = new ArrayList<>();
    /**
     * Parallel per-product lists. setDetail clears them and setShopData refills them, shop by shop
     * and then product by product.
     */
    private final ArrayList<String> sku_ids = new ArrayList<>();
    private final ArrayList<String> sku_counts = new ArrayList<>();
    private final ArrayList<String> sku_prices = new ArrayList<>();
    /**
     * One holder per shop, rebuilt by setDetail. Index i here matches shops.get(i).
     */
    private final ArrayList<ShopHolder> holders = new ArrayList<>();
    /**
     * Shop whose coupon row was tapped last. showCouponDialog and dealCoupon act on this shop's
     * holder.
     */
    private int opePosition;
    /**
     * Shop the selected coupon is taken off: the opePosition at the time it was chosen.
     */
    private int couponPosition;
    private String contentCouponRule;
    private String contentVoucherRule;
    private final String titleCouponRule = "优惠券使用说明";
    private final String titleVoucherRule = "消费券使用说明";
    /**
     * Item count shown by setDetail as the total quantity.
     */
    private int buy_num;

    @Override
    public int getLayoutId() {
        return R.layout.activity_consume_order_add;
    }

    @Override
    public View getViewAddMargin() {
        return vTitle;
    }

    @Override
    public void afterCreated() {
        tvTitle.setText("确认订单");
        fromCart = getIntent().getStringExtra("cart");
        String skuLists = getIntent().getStringExtra("skuList");
        // With a sku list, the coupons are fetched first and the request's onFinish calls setUi,
        // so the coupon rows see the fetched list. Without a sku list, setUi runs directly below.
        if (skuLists != null) {
            skuList = JSON.parseArray(skuLists, SkuList.class);
            getCouponList();
        }
        String dto = getIntent().getStringExtra("dto");
        ShopOrderConfirmDto shopOrderConfirmDto = JSON.parseObject(dto, ShopOrderConfirmDto.class);
        if (shopOrderConfirmDto != null) {
            addressDto = shopOrderConfirmDto.getAddress();
            vouchers = shopOrderConfirmDto.getVouchers();
            shops = shopOrderConfirmDto.getResults();
            isFirstOrder = shopOrderConfirmDto.isFirstOrder();
            buy_num = shopOrderConfirmDto.getBuy_num();
        }
        if (skuList == null) {
            setUi();
        }
        // Both rule texts are requested up front so the rule dialogs can open at once. A tap made
        // before the text arrives requests it again instead of opening the dialog.
        couponRule();
        voucherRule();
    }

    private void setUi() {
        // The address is optional at this point: without one, the add-address row stays visible
        // and checkNext refuses to submit.
        if (addressDto != null) {
            setAddress();
        }
        setDetail();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the address picker started in onViewClicked. A new address changes
        // freight, so every product of every shop is sent again with its quantity and weight for
        // the new province, city and district.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            Object address = data.getSerializableExtra("address");
            if (address != null) {
                addressDto = (AddressDto) data.getSerializableExtra("address");
                List<OrderFreightParam.Freight> skuList = new ArrayList<>();
                for (ShopOrderInfo shopInfo : shops) {
                    List<OrderSku> products = shopInfo.getProducts();
                    for (OrderSku orderSku : products) {
                        skuList.add(new OrderFreightParam.Freight(orderSku.getProduct_id(), orderSku.getSku_id(), orderSku.getBuy_num(), orderSku.getWeight()));
                    }
                }
                OrderFreightParam param = new OrderFreightParam(addressDto.getProvince(), addressDto.getCity(), addressDto.getDistrict(), skuList);
                // The new address is shown at once; prices update only when the freight reply
                // arrives.
                setAddress();
                JsonNetWorker.tag(this).getGoodsFreight(param, new OkCallBack<BList<OrderFreight>>() {
                    @Override
                    public void onSuccess(Response<BList<OrderFreight>> response) {
                        List<OrderFreight> freights = response.body().getList();
                        if (freights != null) {
                            // Each returned freight is matched by sku id against every product of
                            // every shop, so a sku listed in two shops gets the same freight.
                            // Products absent from the reply keep their old freight price.
                            for (OrderFreight orderFreight : freights) {
                                for (int j = 0; j < shops.size(); j++) {
                                    ShopOrderInfo shopInfo = shops.get(j);
                                    List<OrderSku> products = shopInfo.getProducts();
                                    for (int i = 0; i < products.size(); i++) {
                                        if (products.get(i).getSku_id().equals(orderFreight.getSkuId())) {
                                            shops.get(j).getProducts().get(i).setFreight_price(orderFreight.getFreight());
                                        }
                                    }
                                }
                            }
                            // setDetail rebuilds every shop row from freshly inflated views.
                            // Shipping and totals are therefore recomputed, and per-shop inputs
                            // such as the remark start again from the layout defaults.
                            setDetail();
                        }
                    }
                });
            }
        }
    }

    @OnClick({R.id.v_address_change, R.id.iv_back, R.id.v_address_add, R.id.v_next, R.id.v_voucher, R.id.v_voucher_rule})
    public void onViewClicked(View view) {
        KeyboardUtils.hideSoftInput(view);
        switch (view.getId()) {
            case R.id.v_address_change:
            case R.id.v_address_add:
                Intent intent = new Intent(this, AddressListActivity.class);
                intent.putExtra("back", true);
                startActivityForResult(intent, 1);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.v_next:
                checkNext();
                break;
            case R.id.v_voucher:
                // A selected coupon blocks the voucher. The coupon row also refuses to open while
                // voucherUsed is true, so the two deductions never combine.
                if (couponSelect != null) return;
                checkVoucher();
                // Relabels the coupon row of shop opePosition so it shows whether coupons are
                // unavailable because the voucher is on.
                dealCoupon();
                break;
            case R.id.v_voucher_rule:
                // If the rule text has not arrived yet, this tap only fetches it; the dialog opens
                // on a later tap.
                if (StringUtils.isEmpty(contentVoucherRule)) {
                    voucherRule();
                } else {
                    showInstructionDialog(titleVoucherRule, contentVoucherRule);
                }
                break;
        }
    }

    //消费券选择
    private void checkVoucher() {
        // Does nothing until setVouchers has found the voucher usable.
        if (!voucherEnable) return;
        voucherUsed = !voucherUsed;
        if (voucherUsed) {
            ImageWorker.loadPic(this, R.mipmap.radio_order_vourch_check, imgVoucher);
            // For example, a totalFee of 98 with a voucherFee of 3 shows 95, and toggling off
            // shows 98 again.
            setTotal(totalFee.subtract(voucherFee));
        } else {
            ImageWorker.loadPic(this, R.mipmap.radio_order_vourch, imgVoucher);
            setTotal(totalFee);
        }
    }

    private void setTotal(BigDecimal fee) {
        String[] split = PriceUtil.getMoney(String.valueOf(PriceUtil.toMoney(fee)));
        String text = "需付款：￥" + PriceUtil.toMoney(fee);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#FF2424"));
        // The four characters before index 4 are fixed label text. The colour span starts at the
        // currency sign and runs to the end of the text.
        spannableStringBuilder.setSpan(foregroundColorSpan, 4, text.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        RelativeSizeSpan relativeSizeSpan = new RelativeSizeSpan(0.73f);
        // Index 4 to 5 is the currency sign, which is shrunk. After it, the first
        // split[0].length() characters of the amount are enlarged and the rest are shrunk again.
        spannableStringBuilder.setSpan(relativeSizeSpan, 4, 5, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        RelativeSizeSpan relativeSizeSpan_ = new RelativeSizeSpan(1.15f);
        spannableStringBuilder.setSpan(relativeSizeSpan_, 5, split[0].length() + 5, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        RelativeSizeSpan relativeSizeSpan0 = new RelativeSizeSpan(0.73f);
        spannableStringBuilder.setSpan(relativeSizeSpan0, split[0].length() + 5, text.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        tvPay.setText(spannableStringBuilder);
    }

    private void setAddress() {
        vAddressAdd.setVisibility(View.GONE);
        vAddress.setVisibility(View.VISIBLE);
        tvAddressName.setText(addressDto.getLinkman());
        tvAddressPhone.setText(addressDto.getPhone());
        // Joins the five address parts with no separator between them.
        tvAddressDetail.setText(String.format("%s%s%s%s%s", addressDto.getProvince(), addressDto.getCity(), addressDto.getDistrict(), addressDto.getSub_district(), addressDto.getAddress()));
    }

    private void setDetail() {
        sku_ids.clear();
        sku_counts.clear();
        sku_prices.clear();
        tvCount.setText(String.format("共%s件", buy_num));
        vOrder.removeAllViews();
        holders.clear();
        // Rows are built in shops order, so holders and the later per-shop lists keep that same
        // order.
        for (int i = 0; i < shops.size(); i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.item_order_add_shop, null);
            ShopHolder shopHolder = new ShopHolder(view);
            setShopData(shopHolder, i);
            holders.add(shopHolder);
            vOrder.addView(view);
            // calculateShopMoney reads holders.get(i), so the holder must be added before this
            // call.
            calculateShopMoney(i);
        }
        // The grand total is summed only after every shop has its pay amount.
        calculateAll();
    }

    private void setShopData(ShopHolder shopHolder, int position) {
        ShopOrderInfo shopInfo = shops.get(position);
        // Shipping starts at "0" and adds each product's freight; for example, freights of 5 and 3
        // give "8".
        shopHolder.mShipFee = "0";
        for (OrderSku orderSku : shopInfo.getProducts()) {
            shopHolder.mShipFee = String.valueOf(BaseUtil.add(shopHolder.mShipFee, orderSku.getFreight_price()));
        }
        shopHolder.mGoodsFee = shopInfo.getTotal_price();
        shopHolder.name.setText(shopInfo.getShop_name());
        shopHolder.type.setVisibility(shopInfo.isSupportSelfPick() ? View.VISIBLE : View.GONE);
        // The tag carries the shop index, so the listener below finds the right holder even after
        // the rows are rebuilt.
        shopHolder.rg.setTag(R.id.TAG_VIEW, position);
        // The delivery shipping is captured here so that switching back from self-pickup restores
        // it. Self-pickup sets shipping to "0".
        final String sendShipFee = shopHolder.mShipFee;
        shopHolder.rg.setOnCheckedChangeListener((group1, checkedId) -> {
            int tag = (int) group1.getTag(R.id.TAG_VIEW);
            ShopHolder holder = holders.get(tag);
            if (checkedId == R.id.rb_send) {
                holder.mShipFee = sendShipFee;
            } else {
                holder.mShipFee = "0";
            }
            calculateShopMoney(tag);
            calculateAll();
        });
        shopHolder.shipFee.setText(PriceUtil.toRMB(shopHolder.mShipFee));
        shopHolder.remark.setText(shopInfo.getFreight_desc());
        // couponFee is recomputed for every shop from the same couponSelect: type 1 takes
        // getDiscount, type 2 takes getProportionPrice, and any other type leaves the previous
        // value.
        if (couponSelect == null) {
            couponFee = new BigDecimal(0);
        } else {
            if (couponSelect.getType() == 1) {
                couponFee = new BigDecimal(couponSelect.getDiscount());
            } else if (couponSelect.getType() == 2) {
                couponFee = new BigDecimal(couponSelect.getProportionPrice());
            }
        }
        shopHolder.couponFee.setText(couponSelect == null ? "请选择优惠券" : "-￥" + PriceUtil.toMoney(couponFee));
        shopHolder.couponFee.setTextColor(ColorUtils.getColor(couponSelect == null ? R.color.txt_hint : R.color.red_ff));
        // The coupon row appears only when the fetched coupon list is non-empty.
        shopHolder.vCoupon.setVisibility(coupons.size() > 0 ? View.VISIBLE : View.GONE);
        shopHolder.vCoupon.setTag(position);
        shopHolder.vCoupon.setOnClickListener(v -> {
            opePosition = (int) v.getTag();
            // While the voucher is on, tapping records the shop but does not open the coupon
            // dialog.
            if (!voucherUsed) showCouponDialog();
        });
        // Shows the shop's goods total from the data, not the computed pay amount.
        shopHolder.totalFee.setText(String.format("￥%s", shopInfo.getTotal_price()));
        shopHolder.ll.removeAllViews();
        for (int j = 0; j < shopInfo.getProducts().size(); j++) {
            View skuView = LayoutInflater.from(this).inflate(R.layout.item_order_add_sku, null);
            SkuHolder skuHolder = new SkuHolder(skuView);
            OrderSku orderSku = shopInfo.getProducts().get(j);
            ImageWorker.loadPic(this, orderSku.getSku_image_url(), R.mipmap.default_image, skuHolder.pic);
            skuHolder.tvName.setText(orderSku.getSku_title());
            skuHolder.tvSku.setText(orderSku.getSpu_content());
            skuHolder.tvPrice.setText(PriceUtil.toRMB(orderSku.getBuy_price()));
            skuHolder.tvCount.setText(PriceUtil.getX(orderSku.getBuy_num()));
            // The freight text appears only when freight is above zero; otherwise the
            // free-shipping text is shown.
            skuHolder.tvFreight.setText(BaseUtil.largerZero(orderSku.getFreight_price()) ? "运费:￥" + orderSku.getFreight_price() : "免运费");
            // One product with discount 1 is enough to enable the voucher section for the whole
            // order.
            if (orderSku.getDiscount() == 1) {
                voucherShow = true;
            }
            shopHolder.ll.addView(skuView);
            sku_ids.add(orderSku.getSku_id());
            sku_counts.add(orderSku.getBuy_num());
            sku_prices.add(orderSku.getBuy_price());
        }
    }

    private void dealVoucher() {
        // Does nothing without coupons. With a coupon selected, the voucher line is marked
        // unavailable; otherwise setVouchers restores its amount text.
        if (coupons.size() == 0) return;
        if (voucherShow) {
            if (couponSelect != null) {
                tvVoucher.setText("不可用");
                tvVoucher.setGravity(Gravity.END);
            } else {
                setVouchers();
            }
        }
    }

    private void dealCoupon() {
        // Only relevant when the voucher section is shown. The label goes back to the hint colour
        // in both states.
        if (!voucherShow) return;
        if (coupons != null) {
            ShopHolder shopHolder = holders.get(opePosition);
            shopHolder.couponFee.setText(voucherUsed ? "不可用" : "请选择优惠券");
            shopHolder.couponFee.setTextColor(ColorUtils.getColor(R.color.txt_hint));
        }
    }

    /**
     * Shop pay = goods + shipping, minus couponFee for the shop at couponPosition only. For
     * example, goods "100", shipping "8" and couponFee 10 give 98.
     */
    private void calculateShopMoney(int position) {
        ShopHolder shopHolder = holders.get(position);
        shopHolder.mPayFee = 0;
        shopHolder.mPayFee = BaseUtil.add(shopHolder.mGoodsFee, shopHolder.mShipFee);
        // couponPosition starts at 0, so shop 0 takes this branch before any coupon is chosen,
        // with a couponFee of 0 from setShopData.
        if (position == couponPosition) {
            shopHolder.mPayFee = BaseUtil.subtract(String.valueOf(shopHolder.mPayFee), String.valueOf(couponFee));
        }
    }

    /**
     * Lets calculateAll auto-apply the voucher for a first order only on its first run. When a
     * coupon is selected, the early return skips the reset, so the attempt repeats on the next
     * call.
     */
    boolean first = true;

    private void calculateAll() {
        totalFee = new BigDecimal(0);
        // setVouchers runs first because it sets voucherFee, which the total below subtracts.
        setVouchers();
        for (ShopHolder holder : holders) {
            totalFee = BaseUtil.add(totalFee, holder.mPayFee);
        }
        setTotal(voucherUsed ? totalFee.subtract(voucherFee) : totalFee);
        // For a new user's first order, the voucher is switched on automatically, unless a coupon
        // has already been chosen.
        if (first && isFirstOrder) {
            if (couponSelect != null) return;
            checkVoucher();
            dealCoupon();
        }
        first = false;
    }

    private void setVouchers() {
        vVoucher.setVisibility(voucherShow ? View.VISIBLE : View.GONE);
        // Deduction amount from the confirm data. A first order takes it in full, without checking
        // the user's voucher balance.
        BigDecimal vourcherFee = new BigDecimal(vouchers.getDiscountAmount());
        if (isFirstOrder) {
            voucherFee = vourcherFee;
            tvVoucher.setText("新人首单免消费券");
            tvVoucher.setGravity(Gravity.END);
            voucherEnable = true;
            imgVoucher.setVisibility(View.VISIBLE);
            vVoucher.setVisibility(View.VISIBLE);
            return;
        }
        if (!voucherShow) return;
        BigDecimal userVouchers = new BigDecimal(vouchers.getUserVouchers());
        BigDecimal proportion = new BigDecimal(vouchers.getProportion());
        // The voucher is usable only with a positive balance and a positive deduction amount.
        voucherEnable = userVouchers.compareTo(new BigDecimal(0)) > 0 && vourcherFee.compareTo(new BigDecimal(0)) > 0;
        imgVoucher.setVisibility(voucherEnable ? View.VISIBLE : View.INVISIBLE);
        if (voucherEnable) {
            // If the balance covers proportion × deduction, the full deduction applies and the
            // spend shown is capped at that product; otherwise the deduction is balance ÷
            // proportion. Example with proportion 10 and deduction 3: a balance of 50 spends 30 to
            // deduct 3, while a balance of 20 deducts 2.
            if (userVouchers.subtract(proportion.multiply(vourcherFee)).compareTo(new BigDecimal(0)) >= 0) {
                userVouchers = proportion.multiply(vourcherFee);
                voucherFee = vourcherFee;
            } else if (proportion.compareTo(new BigDecimal(0)) > 0) {
                voucherFee = userVouchers.divide(proportion);
            }
            tvVoucher.setText(String.format("可用%s消费券抵用%s元", PriceUtil.toMoney(userVouchers), PriceUtil.toMoney(voucherFee)));
        } else {
            tvVoucher.setText("可用0.00消费券抵用0.00元");
        }
        tvVoucher.setGravity(Gravity.START);
    }

    private void getCouponList() {
        JsonNetWorker.tag(this).getOrderCouponList(skuList, new OkCallBack<BList<Coupon>>() {
            @Override
            public void onSuccess(Response<BList<Coupon>> response) {
                // A null list leaves coupons as the empty list, which hides every coupon row.
                ArrayList<Coupon> list = response.body().getList();
                if (list != null) {
                    coupons = new ArrayList<>(list);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // The page is built from this callback rather than from onSuccess.
                setUi();
            }
        });
    }

    private void showCouponDialog() {
        KeyboardUtils.hideSoftInput(this);
        CouponOrderDialog dialog = new CouponOrderDialog(this, couponSelect);
        dialog.setCoupons(coupons);
        dialog.setOnCheckListener(new CouponOrderDialog.OnCheckListener() {
            @Override
            public void onCheck(Coupon coupon) {
                couponSelect = coupon;
                // The coupon is tied to the shop whose row opened the dialog. A null pick clears
                // couponFee to zero.
                couponPosition = opePosition;
                if (couponSelect == null) {
                    couponFee = new BigDecimal(0);
                } else {
                    if (couponSelect.getType() == 1) {
                        couponFee = new BigDecimal(couponSelect.getDiscount());
                    } else if (couponSelect.getType() == 2) {
                        couponFee = new BigDecimal(couponSelect.getProportionPrice());
                    }
                }
                ShopHolder shopHolder = holders.get(opePosition);
                shopHolder.couponFee.setText(couponSelect == null ? "请选择优惠券" : "-￥" + PriceUtil.toMoney(couponFee));
                shopHolder.couponFee.setTextColor(ColorUtils.getColor(couponSelect == null ? R.color.txt_hint : R.color.red_ff));
                // Every shop is recalculated because the coupon may have moved off another shop,
                // which must get its deduction back.
                for (int i = 0; i < holders.size(); i++) {
                    calculateShopMoney(i);
                }
                calculateAll();
                // dealVoucher then marks the voucher unavailable, or restores its text when the
                // coupon was cleared.
                if (voucherShow) {
                    dealVoucher();
                }
            }

            @Override
            public void onShow() {
                // As with the voucher rule, a missing text is fetched first and shown on a later
                // tap.
                if (StringUtils.isEmpty(contentCouponRule)) {
                    couponRule();
                } else {
                    showInstructionDialog(titleCouponRule, contentCouponRule);
                }
            }
        });
        dialog.show();
    }

    private void showInstructionDialog(String title, String content) {
        new OrderReportDialog(this, title, content).show();
    }

    private void checkNext() {
        if (addressDto == null) {
            ToastUtil.showShort("请选择收货地址");
            return;
        }
        // A user without a pay password is asked to set one instead of placing the order.
        if ("0".equals(getUser_2().getIs_pay_password())) {
            showPwdDialog();
        } else {
            deliver_types.clear();
            ship_fees.clear();
            remarks.clear();
            shop_fees.clear();
            for (ShopHolder shopHolder : holders) {
                // Delivery type "1" means self-pickup (rb_get checked) and "0" means delivery.
                // shop_fees are the shop pay amounts before any voucher.
                deliver_types.add(shopHolder.rbGet.isChecked() ? "1" : "0");
                ship_fees.add(shopHolder.mShipFee);
                remarks.add(shopHolder.et.getText().toString().trim());
                shop_fees.add(String.valueOf(shopHolder.mPayFee));
            }
            showPwdPop();
        }
    }

    private void showPwdDialog() {
        if (dialog == null) dialog = new SimpleDialog(this);
        dialog.setTitle(R.string.str_set_pay_pass);
        // The dialog action opens the pay-password setup screen and leaves this order screen in
        // place.
        dialog.setListener(v -> ActivityUtils.startActivity(PayPwdSet0Activity.class));
        dialog.show();
    }

    private void showPwdPop() {
        orderAddI("pwd");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Row holder for one shop. Besides its views, it keeps the shop's goods total and current
     * shipping as strings, and its computed pay amount as a double.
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
        /**
         * mShipFee follows the delivery choice, either the summed freight or "0"; mGoodsFee comes
         * from the shop's total price.
         */
        private String mShipFee, mGoodsFee;
        private double mPayFee;

        ShopHolder(View view) {
            ButterKnife.bind(this, view);
        }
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

        SkuHolder(View view) {
            ButterKnife.bind(this, view);
            // The radius is set after binding because pic is only assigned by ButterKnife.bind.
            pic.setRadius(5);
        }
    }

    private void orderAddI(String code) {
        // cartIds carries the selected coupon's id and coupons carries its amount, using the same
        // type rule as couponFee. Both lists stay empty when no coupon is selected.
        ArrayList<String> cartIds = new ArrayList<>();
        ArrayList<String> coupons = new ArrayList<>();
        if (couponSelect != null) {
            cartIds.add(couponSelect.getId());
            if (couponSelect.getType() == 1) {
                coupons.add(couponSelect.getDiscount());
            } else if (couponSelect.getType() == 2) {
                coupons.add(couponSelect.getProportionPrice());
            }
        }
        // The total sent is the voucher-adjusted sum, while the per-shop fees exclude the voucher.
        // All list arguments come from setDetail and checkNext.
        NetWorker.tag(this).goodsOrderAdd(null, JsonConvert.toJson(deliver_types), JsonConvert.toJson(ship_fees),
                JsonConvert.toJson(remarks), JsonConvert.toJson(shop_fees), JsonConvert.toJson(sku_ids), JsonConvert.toJson(sku_counts),
                JsonConvert.toJson(sku_prices), JsonConvert.toJson(cartIds), JsonConvert.toJson(coupons), String.valueOf(voucherUsed ? totalFee.subtract(voucherFee) : totalFee),
                addressDto.getId(), fromCart, code, voucherUsed, isFirstOrder, new JsonCallback<BaseModel<RecordDto>>() {
                    @Override
                    public void onStart(Request<BaseModel<RecordDto>, ? extends Request> request) {
                        super.onStart(request);
                        progressBar.show();
                    }

                    @Override
                    public void onSuccess(Response<BaseModel<RecordDto>> response) {
                        EventBus.getDefault().post(new EventModel(EventType.SHOP_ORDER_ADD));
                        RecordDto body = response.body().getInfor();
                        // A positive pay price opens the payment screen. Otherwise the order needs
                        // no payment, so after one second the paid event is posted, the order list
                        // opens and this screen closes.
                        if (BaseUtil.largerZero(body.getPay_price())) {
                            startActivity(new Intent(ShopOrderAddActivity.this, OrderPayActivity.class).putExtra("type", 1)
                                    .putExtra("orderId", "-1")
                                    .putExtra("id", body.getNumber()).putExtra("fee", body.getPay_price()).putExtra("time", body.getCreate_time())
                                    .putExtra("voucherUsed", voucherUsed));
                        } else {
                            vVoucher.postDelayed(() -> {
                                EventBus.getDefault().post(new EventModel(EventType.SERVICE_ORDER_PAY));
                                ToastUtil.showShort(R.string.str_pay_success);
                                startActivity(new Intent(ShopOrderAddActivity.this, MyOrderActivity.class)
                                        .putExtra("index", 0));
                                finish();
                            }, 1000);
                        }
                        // Applies the bottom slide-in animation to whichever screen was just
                        // started; in the zero-price case it runs before the delayed start.
                        overridePendingTransition(R.anim.push_bottom_in, 0);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        progressBar.dismiss();
                    }
                });
    }

    private void couponRule() {
        // Stores the coupon rule text for the coupon dialog's onShow; a null body leaves the
        // previous text.
        NetWorker.tag(this).couponRule(new JsonCallback<BaseModel<CouponInstructions>>() {
            @Override
            public void onSuccess(Response<BaseModel<CouponInstructions>> response) {
                CouponInstructions body = response.body().getInfor();
                if (body != null) {
                    contentCouponRule = body.getContent();
                }
            }
        });
    }

    private void voucherRule() {
        // Stores the voucher rule text read by onViewClicked; a null body leaves the previous
        // text.
        NetWorker.tag(this).voucherRule(new JsonCallback<BaseModel<CouponInstructions>>() {
            @Override
            public void onSuccess(Response<BaseModel<CouponInstructions>> response) {
                CouponInstructions body = response.body().getInfor();
                if (body != null) {
                    contentVoucherRule = body.getContent();
                }
            }
        });
    }
}
