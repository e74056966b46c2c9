/*
 * Bottom-anchored dialog for picking a product variant and quantity, then adding it to the cart,
 * buying it, or swapping the variant of a cart entry. Each constructor seeds the current selection
 * and gives the option lists to GoodsSpecAdapter. Its setId callback maps a joined option-id
 * string to a product and calls refreshSku. refreshSku redraws price, stock, name and picture,
 * resets the count, and recomputes the action button through setBtUI and btClickEnable. onClick
 * changes the count and runs the chosen action, sending flash-sale items through checkStock, whose
 * success commits the count and may finish the order. The fields dto, id, Stock_num, showPic and
 * type are shared state that every step reads and rewrites.
 */
package com.ixravex.qiandian.ui.dialog;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.lzy.okgo.model.Response;
import com.ixravex.base.base.BaseDialog;
import com.ixravex.base.model.BaseModel;
import com.ixravex.base.net.JsonCallback;
import com.ixravex.base.net.JsonConvert;
import com.ixravex.base.util.BaseUtil;
import com.ixravex.base.util.ImageWorker;
import com.ixravex.qiandian.App;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.net.NetWorker;
import com.ixravex.qiandian.ui.adapter.GoodsSpecAdapter;
import com.ixravex.qiandian.ui.consume.SkuDto;
import com.ixravex.qiandian.ui.consume.shop.GoodsDetail;
import com.ixravex.qiandian.ui.consume.shop.SpecDetail;
import com.ixravex.qiandian.util.PriceUtil;
import com.ixravex.qiandian.util.ToastUtil;

public class GoodsSpecDialog extends BaseDialog {
    @BindView(R.id.v_close)
    FrameLayout vClose;
    @BindView(R.id.iv_pic)
    AppCompatImageView ivPic;
    @BindView(R.id.iv_skill)
    AppCompatImageView ivSkill;
    @BindView(R.id.tv_name)
    AppCompatTextView tvName;
    @BindView(R.id.tv_price)
    AppCompatTextView tvPrice;
    @BindView(R.id.tv_number)
    AppCompatTextView tvNumber;
    @BindView(R.id.specs)
    RecyclerView specs;
    @BindView(R.id.v_count)
    LinearLayout vCount;
    @BindView(R.id.iv_minus)
    AppCompatImageView ivMinus;
    @BindView(R.id.v_minus)
    FrameLayout vMinus;
    @BindView(R.id.tv_count)
    AppCompatTextView tvCount;
    @BindView(R.id.v_plus)
    FrameLayout vPlus;
    @BindView(R.id.tv_btn)
    AppCompatTextView tvBtn;

    /**
     * Used by the add-to-cart and buy flows (types 0 and 1); refreshSku also reports each
     * selection change here.
     */
    private OnGoodsSpecListener onGoodsSpecListener;
    /**
     * Used by the cart-edit flow (type 3) to swap the variant of an existing cart entry.
     */
    private OnCarSpecListener onCarSpecListener;
    /**
     * Used by type 4, which sends only the selected variant id and has no quantity.
     */
    private OnCouponGoodsSpecListener onCouponGoodsSpecListener;
    /**
     * Set only by the SKU-plus-price constructor; refreshSku reads it only when both dto and
     * goodsDetail are null.
     */
    private SkuDto sku;
    private int type;              //0加入购物车  1立即购买  3修改购物车规格  4加入购物车
    private GoodsDetail goodsDetail;
    /**
     * Null means no variant is selected; btClickEnable and the minus and plus checks depend on
     * this.
     */
    private SkuDto dto;  //规格
    /**
     * Assigned only in the goods-detail constructor, from the first image; refreshSku and setImg
     * fall back to it when a variant has no picture.
     */
    private String goodsPic;  //商品默认图片
    private String showPic;  //图片
    /**
     * Parsed from the stock string of whichever source refreshSku last displayed, and used as the
     * upper bound for the count.
     */
    private int Stock_num;   //库存
    /**
     * The id sent to checkStock and compared with cartId; it changes with every matched selection.
     */
    private String id;   //选中规格的id,需要将规格id和商品id区别开
    /**
     * Captured once from the cart SKU and never changed, so type 3 can tell whether the user
     * picked a different variant.
     */
    private String cartId;


    /**
     * The dialog height is fixed at two thirds of the app screen height. The goods' current
     * product is preselected when one exists; otherwise the goods itself is shown.
     */
    public GoodsSpecDialog(Context context, GoodsDetail goodsDetail, SpecDetail specDetail, int type) {
        super(context, R.style.MyDialogStyleBottom);
        this.goodsDetail = goodsDetail;

        setCancelable(true);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, ScreenUtils.getAppScreenHeight() * 2 / 3);
        getView().setLayoutParams(params);
        this.type = type;
        if (goodsDetail.getCurrentProduct() != null) {   //默认显示规格
            dto = goodsDetail.getCurrentProduct();
            showPic = dto.getImage_url();
            id = dto.getId();
        } else {   //默认显示品
            if (goodsDetail.getImages().size() > 0) {
                goodsPic = goodsDetail.getImages().get(0);
                showPic = goodsPic;
            }
            id = goodsDetail.getId();
        }
        setBtUI("");
        refreshSku();

        // The spec list is built only for goods with specs, so the picker stays empty for a
        // single-item product.
        if (goodsDetail.isSpecs()) {
            GoodsSpecAdapter goodsSpecAdapter = new GoodsSpecAdapter(specDetail.getSysGoodsOptions(), specDetail.getExitSysGoodsOptions(), specDetail.getProducts(), mContext, dto, 0, new GoodsSpecAdapter.OnIdGetListener() {

                @Override
                public void setId(String value) {
                    // value is the joined option-item-id string from the adapter, matched by exact
                    // string equality against each product's option ids.
                    for (SkuDto skuDto : specDetail.getProducts()) {
                        if (skuDto.getOption_item_ids().equals(value)) {
                            dto = skuDto;
                            id = dto.getId();
                            showPic = dto.getImage_url();
                            refreshSku();
                            return;
                        }
                    }
                    // When no product matches the chosen options, the selection falls back to the
                    // base goods with no variant.
                    setGoods();
                }

                @Override
                public void setImg(String img) {
                    // Only stores the picture; ivPic is not reloaded until the next refreshSku.
                    showPic = StringUtils.isEmpty(img) ? goodsPic : img;
                }
            });
            specs.setLayoutManager(new LinearLayoutManager(mContext));
            specs.setAdapter(goodsSpecAdapter);
        }
    }

    /**
     * Edits an existing cart entry; goodsDetail stays null, so refreshSku always takes the dto
     * branch here. goodsPic is never assigned, so an empty variant image falls back to null.
     */
    public GoodsSpecDialog(Context context, SkuDto skuDto, SpecDetail specDetail, int type) {
        super(context, R.style.MyDialogStyleBottom);
        cartId=skuDto.getId();

        setCancelable(true);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, ScreenUtils.getAppScreenHeight() * 2 / 3);
        getView().setLayoutParams(params);
        this.type = type;
        dto = skuDto;
        id = dto.getId();
        showPic = dto.getImage_url();

        setBtUI("");
        refreshSku();

        GoodsSpecAdapter goodsSpecAdapter = new GoodsSpecAdapter(specDetail.getSysGoodsOptions(), specDetail.getExitSysGoodsOptions(), specDetail.getProducts(), mContext, dto, 0, new GoodsSpecAdapter.OnIdGetListener() {

            @Override
            public void setId(String value) {
                for (SkuDto product : specDetail.getProducts()) {
                    if (product.getOption_item_ids().equals(value)) {
                        dto = product;
                        id = dto.getId();
                        showPic = dto.getImage_url();
                        refreshSku();
                        return;
                    }
                }
                // When no product matches, this reverts to the original cart SKU instead of
                // clearing the selection. dto therefore stays non-null on this path, so the
                // goodsDetail checks in onClick short-circuit.
                dto = skuDto;
                id = dto.getId();
                showPic = dto.getImage_url();
                refreshSku();
            }

            @Override
            public void setImg(String img) {
                showPic = StringUtils.isEmpty(img) ? goodsPic : img;
            }
        });
        specs.setLayoutManager(new LinearLayoutManager(mContext));
        specs.setAdapter(goodsSpecAdapter);
    }

    /**
     * Shows a bare SKU. dto starts null, so refreshSku shows the sku fields and the adapter gets
     * null as its current selection.
     */
    public GoodsSpecDialog(Context context, SkuDto sku, SpecDetail specDetail, int type, int price) {
        super(context, R.style.MyDialogStyleBottom);
        setCancelable(true);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, ScreenUtils.getAppScreenHeight() * 2 / 3);
        getView().setLayoutParams(params);
        this.type = type;
        this.sku = sku;
        id = sku.getId();
        showPic = sku.getImage_url();
        setBtUI("");
        refreshSku();

        GoodsSpecAdapter goodsSpecAdapter = new GoodsSpecAdapter(specDetail.getSysGoodsOptions(), specDetail.getExitSysGoodsOptions(), specDetail.getProducts(), mContext, dto, 0, new GoodsSpecAdapter.OnIdGetListener() {

            @Override
            public void setId(String value) {
                for (SkuDto skuDto : specDetail.getProducts()) {
                    if (skuDto.getOption_item_ids().equals(value)) {
                        dto = skuDto;
                        id = dto.getId();
                        showPic = dto.getImage_url();
                        refreshSku();
                        return;
                    }
                }
                // When no product matches, the variant is cleared and the sku is shown again, but
                // id keeps the last matched value.
                dto = null;
                refreshSku();
            }

            @Override
            public void setImg(String img) {
                showPic = StringUtils.isEmpty(img) ? goodsPic : img;
            }
        });
        specs.setLayoutManager(new LinearLayoutManager(mContext));
        specs.setAdapter(goodsSpecAdapter);
    }

    /**
     * Clears the variant and points id at the goods itself, so a later checkStock checks the whole
     * product.
     */
    private void setGoods() {
        dto = null;
        id = goodsDetail.getId();
        refreshSku();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.dialog_goods_spec;
    }

    @Override
    protected void afterCreated() {
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    /**
     * Reuses a built dialog for another action; only the button label and count row change, and
     * the selection is kept.
     */
    public void open(int type) {
        this.type = type;
        setBtUI("");
        show();
    }

    /**
     * Redraws from one source in priority order: dto, then goodsDetail, then sku. Each branch
     * resets the count to "1" and sets Stock_num, for example a stock of "5" gives a limit of 5.
     */
    private void refreshSku() {
        showPic = StringUtils.isEmpty(showPic) ? goodsPic : showPic;
        String tip = "";
        if (dto != null) {
            Stock_num = BaseUtil.parseInt(dto.getStock_num());
            tvCount.setText("1");
            tvPrice.setText(PriceUtil.toMoney(dto.getBuy_price()));
            tvNumber.setText(String.format("库存剩余： %s", dto.getStock_num()));
            // Only the variant branch computes an out-of-stock tip ("暂无货物", no stock available):
            // an empty stock string or "0" sets it. A non-empty tip makes setBtUI show it as a
            // greyed label.
            tip = StringUtils.isEmpty(dto.getStock_num()) || "0".equals(dto.getStock_num()) ? "暂无货物" : "";
            tvName.setText(dto.getTitle());
            ivSkill.setVisibility(dto.isSecondKill() ? View.VISIBLE : View.INVISIBLE);
        } else {
            if (goodsDetail != null) {
                Stock_num = BaseUtil.parseInt(goodsDetail.getStock_num());
                tvCount.setText("1");
                tvPrice.setText(PriceUtil.toMoney(goodsDetail.getBuy_price()));
                tvNumber.setText(String.format("库存剩余： %s", goodsDetail.getStock_num()));
                tvName.setText(goodsDetail.getTitle());
                // For goods with specs, the flash-sale icon is left as the last variant set it.
                if (!goodsDetail.isSpecs()) ivSkill.setVisibility(goodsDetail.isSecondKill() ? View.VISIBLE : View.INVISIBLE);
            } else {
                if (sku != null) {
                    Stock_num = BaseUtil.parseInt(sku.getStock_num());
                    tvCount.setText("1");
                    tvPrice.setText(PriceUtil.toMoney(sku.getBuy_price()));
                    tvNumber.setText(String.format("库存剩余： %s", sku.getStock_num()));
                    tvName.setText(sku.getTitle());
                    ivSkill.setVisibility(View.INVISIBLE);
                }
            }
        }

        ImageWorker.loadPic(mContext, showPic, R.mipmap.default_image, ivPic);

        // Passes dto even when it is null, so the listener also learns that the variant was
        // cleared.
        if (onGoodsSpecListener != null) {
            onGoodsSpecListener.onSelected(dto);
        }

        changMinus();

        setBtUI(tip);
    }

    /**
     * Switches the minus icon to its active form only when the count is above 1. It relies on
     * tvCount holding integer text, which refreshSku guarantees by resetting it to "1".
     */
    private void changMinus() {
        int count = Integer.parseInt(tvCount.getText().toString());
        ImageWorker.loadPic(mContext, count > 1 ? R.mipmap.icon_dialog_minus2 : R.mipmap.icon_dialog_minus, ivMinus);
    }

    @OnClick({R.id.v_minus, R.id.v_plus, R.id.tv_btn, R.id.iv_minus, R.id.iv_pic, R.id.v_close})
    public void onClick(View v) {
        // The displayed count is the only store of the quantity; every branch parses it from the
        // TextView.
        int count = Integer.parseInt(tvCount.getText().toString());
        switch (v.getId()) {
            case R.id.iv_pic:
                if (onGoodsSpecListener != null) {
                    onGoodsSpecListener.showBig(showPic);
                }

                if (onCouponGoodsSpecListener != null) {
                    onCouponGoodsSpecListener.showBig(showPic);
                }

                if (onCarSpecListener != null) {
                    onCarSpecListener.showBig(showPic);
                }
                break;
            case R.id.v_close:
                dismiss();
                break;
            case R.id.iv_minus:
            case R.id.v_minus:
                // Goods with specs need a variant before the quantity can change; the count never
                // drops below 1.
                if (dto == null && goodsDetail.isSpecs()) {
                    ToastUtil.showShort("请选择规格");
                    return;
                }
                if (count > 1) {
                    tvCount.setText(String.valueOf(--count));
                    changMinus();
                }
                break;
            case R.id.v_plus:
                if (dto == null && goodsDetail.isSpecs()) {
                    ToastUtil.showShort("请选择规格");
                    return;
                }
                // Pre-increments and checks the limit first: with Stock_num 3 and "3" shown, count
                // becomes 4, which exceeds 3, so a toast appears and the display stays at 3.
                ++count;
                if (Stock_num < count) {
                    ToastUtil.showShort("数量超出范围~");
                    return;
                }

                if (dto != null) {
                    // Flash-sale variants are shown at the new count only after the server
                    // confirms stock in checkStock.
                    if (dto.isSecondKill()) {
                        checkStock(count, false);
                    } else {
                        tvCount.setText(String.valueOf(count));
                        changMinus();
                    }
                }

                if (goodsDetail != null) {
                    if (goodsDetail.isSecondKill()) {
                        checkStock(count, false);
                        return;
                    } else {
                        tvCount.setText(String.valueOf(count));
                        changMinus();
                    }
                }
                break;
            case R.id.tv_btn:
                if (!btClickEnable()) {
                    ToastUtil.showShort("请选择规格");
                    return;
                }
                // Type 3 calls update only when the selected id differs from the cart entry's id,
                // and it does not dismiss the dialog.
                if (type == 3) {
                    if (!id.equals(cartId)) {
                        if (onCarSpecListener != null) {
                            onCarSpecListener.update(cartId, id);
                        }
                    }

                } else if (type == 4) {
                    // btClickEnable has already required a non-null dto for type 4, so dto.getId()
                    // is reached only with a selection.
                    if (onCouponGoodsSpecListener != null) {
                        onCouponGoodsSpecListener.onAddCart(dto.getId());
                    }
                    dismiss();
                } else if (type == 0 || type == 1) {
                    if (Stock_num < count) {
                        ToastUtil.showShort("数量超出范围~");
                        return;
                    }
                    if (dto != null) {
                        // Flash-sale items are routed to the stock check only when App's
                        // checkLogin returns true. On success, checkStock performs the add or buy
                        // and closes the dialog.
                        if (dto.isSecondKill() && App.getInstance().checkLogin()) {
                            checkStock(count, true);
                            return;
                        }
                    }
                    if (goodsDetail != null) {
                        if (goodsDetail.isSecondKill() && App.getInstance().checkLogin()) {
                            checkStock(count, true);
                            return;
                        }
                    }

                    // The quantity is passed as a string; type 0 adds to the cart and type 1 buys.
                    if (onGoodsSpecListener != null) {
                        if (type == 0) {
                            onGoodsSpecListener.onAddCart(String.valueOf(count));
                        } else if (type == 1) {
                            onGoodsSpecListener.onBuy(String.valueOf(count));
                        }
                    }
                    dismiss();
                }

                break;
        }
    }

    /**
     * Type 4 always needs a chosen variant. Other types accept either a variant or goods without
     * specs.
     */
    private boolean btClickEnable() {
        if (type == 4) {
            return dto != null ? true : false;
        } else {
            return dto != null || !goodsDetail.isSpecs() ? true : false;
        }
    }

    /**
     * An empty msg sets the label by type and colours the button by btClickEnable; the count row
     * is visible only for types 0 and 1. A non-empty msg replaces the label and always greys the
     * button.
     */
    private void setBtUI(String msg) {
        boolean b = btClickEnable();
        if (StringUtils.isEmpty(msg)) {
            switch (type) {
                case 0:  //加入购物车
                    tvBtn.setText("加入购物车");
                    vCount.setVisibility(View.VISIBLE);
                    break;
                case 1:  //立即购买
                    tvBtn.setText("立即购买");
                    vCount.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    tvBtn.setText("确定");
                    vCount.setVisibility(View.INVISIBLE);
                    break;
                case 4:
                    tvBtn.setText("加入购物车");
                    vCount.setVisibility(View.INVISIBLE);
                    break;
            }
            tvBtn.setBackground(ResourceUtils.getDrawable(b ? R.drawable.bg_yellow_f1_24 : R.drawable.bg_black_f5_24));
            tvBtn.setTextColor(ColorUtils.getColor(b ? R.color.txt_black : R.color.txt_hint));
        } else {
            tvBtn.setText(msg);
            tvBtn.setBackground(ResourceUtils.getDrawable(R.drawable.bg_black_f5_24));
            tvBtn.setTextColor(ColorUtils.getColor(R.color.txt_hint));
        }
    }

    /**
     * Quantities arrive as decimal strings; onSelected may receive null when no variant is
     * selected.
     */
    public interface OnGoodsSpecListener {
        void onAddCart(String num);

        void onBuy(String num);

        void showBig(String url);

        void onSelected(SkuDto dto);
    }

    /**
     * update receives the cart entry's original id first and the newly selected id second.
     */
    public interface OnCarSpecListener {
        void update(String id, String newId);

        void showBig(String url);
    }

    /**
     * onAddCart receives the selected variant's id, with no quantity.
     */
    public interface OnCouponGoodsSpecListener {
        void showBig(String url);

        void onAddCart(String skuId);
    }

    public void setOnGoodsSpecListener(OnGoodsSpecListener onGoodsSpecListener) {
        this.onGoodsSpecListener = onGoodsSpecListener;
    }

    public void setOnCarSpecListener(OnCarSpecListener onCarSpecListener) {
        this.onCarSpecListener = onCarSpecListener;
    }

    public void setOnCouponGoodsSpecListener(OnCouponGoodsSpecListener onCouponGoodsSpecListener) {
        this.onCouponGoodsSpecListener = onCouponGoodsSpecListener;
    }

    /**
     * Wraps the single id and count into JSON arrays for the request, for example id "12" and
     * count 2 give ["12"] and ["2"]. The local array shadows the id field.
     */
    private void checkStock(int count, boolean order) {
        String[] id = {this.id};
        String c = String.valueOf(count);
        String[] nums = {c};

        NetWorker.tag(this)
                .checkStock(JsonConvert.toJson(id), JsonConvert.toJson(nums), new JsonCallback<BaseModel<Void>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<Void>> response) {
                        // The new count is committed only on success, so a failed check leaves the
                        // shown quantity unchanged.
                        tvCount.setText(c);
                        changMinus();
                        // order is true only from the action button, where a confirmed check also
                        // completes the add or buy and closes the dialog.
                        if (order) {
                            if (onGoodsSpecListener != null) {
                                if (type == 0) {
                                    onGoodsSpecListener.onAddCart(String.valueOf(count));
                                } else if (type == 1) {
                                    onGoodsSpecListener.onBuy(String.valueOf(count));
                                }
                            }
                            dismiss();
                        }
                    }

                    @Override
                    public void onError(Response<BaseModel<Void>> response) {
                        // Errors are left to the base callback, and no state in this dialog
                        // changes.
                        super.onError(response);
                    }
                });
    }
}
