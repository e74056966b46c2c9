/*
 * Bottom sheet for choosing a spec and quantity of a group-buy goods before opening or joining a
 * group. The constructor picks the starting sku and picture, builds the option list for goods with
 * specs and wires the buttons. Every change of sku goes through refreshSku, which redraws name,
 * price, stock and picture, resets the quantity and reports the sku to the listener. open sets the
 * mode and shows the sheet. submit validates and may ask the server for the user's limit; toGroup
 * then dismisses and calls the open or join callback with the quantity.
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

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.ixravex.base.base.BaseDialog;
import com.ixravex.base.model.BaseModel;
import com.ixravex.base.util.BaseUtil;
import com.ixravex.base.util.ImageWorker;
import com.ixravex.qiandian.App;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.bean.CollageDetail;
import com.ixravex.qiandian.bean.Stock;
import com.ixravex.qiandian.net.JsonNetWorker;
import com.ixravex.qiandian.net.OkCallBack;
import com.ixravex.qiandian.ui.adapter.CollageSpecAdapter;
import com.ixravex.qiandian.ui.consume.SkuDto;
import com.ixravex.qiandian.ui.consume.shop.SpecDetail;
import com.ixravex.qiandian.util.PriceUtil;
import com.ixravex.qiandian.util.ToastUtil;
import com.lzy.okgo.model.Response;

/**
 * Bottom sheet of a group-buy goods: pick a spec and a quantity, then open a group (type 10001)
 * or join one (type 10002). Prices shown are group prices.
 */
public class CollageSpecDialog extends BaseDialog {
    /**
     * Only TYPE_JOIN is ever tested for, so any other value passed to open acts as opening a
     * group.
     */
    public static final int TYPE_OPEN = 10001;
    public static final int TYPE_JOIN = 10002;

    private final AppCompatImageView ivPic;
    private final AppCompatImageView ivMinus;
    private final AppCompatTextView tvName;
    private final AppCompatTextView tvPrice;
    private final AppCompatTextView tvNumber;
    private final AppCompatTextView tvCount;
    private final AppCompatTextView tvBtn;

    private final CollageDetail goods;
    private OnGoodsSpecListener onGoodsSpecListener;
    private SkuDto dto;         // chosen sku, null while the goods itself is shown
    private String goodsPic;    // first goods image, the fallback picture
    private String showPic;
    /**
     * Stock of what is shown, parsed once per refreshSku; it bounds the quantity and decides
     * whether the button looks enabled.
     */
    private int stockNum;
    private int type = TYPE_OPEN;
    /**
     * Set only through setCollageEnd; when true, submit refuses and the button reads as ended.
     */
    private boolean collageEnd;

    /**
     * Opens on the goods' current sku if it has one, otherwise on the goods with its first image.
     * specDetail may be null for goods without specs.
     */
    public CollageSpecDialog(String groupNum, Context context, CollageDetail goods, SpecDetail specDetail) {
        super(context, R.style.MyDialogStyleBottom);
        this.goods = goods;
        setCancelable(true);
        // The sheet takes full width and two thirds of the app's screen height, e.g. 1200 px on a
        // 1800 px screen.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, ScreenUtils.getAppScreenHeight() * 2 / 3);
        getView().setLayoutParams(params);

        ivPic = (AppCompatImageView) findViewById(R.id.iv_pic);
        ivMinus = (AppCompatImageView) findViewById(R.id.iv_minus);
        tvName = (AppCompatTextView) findViewById(R.id.tv_name);
        tvPrice = (AppCompatTextView) findViewById(R.id.tv_price);
        tvNumber = (AppCompatTextView) findViewById(R.id.tv_number);
        tvCount = (AppCompatTextView) findViewById(R.id.tv_count);
        tvBtn = (AppCompatTextView) findViewById(R.id.tv_btn);
        AppCompatTextView tvGroup = (AppCompatTextView) findViewById(R.id.tv_group);
        RecyclerView specs = (RecyclerView) findViewById(R.id.specs);
        FrameLayout vClose = (FrameLayout) findViewById(R.id.v_close);
        FrameLayout vMinus = (FrameLayout) findViewById(R.id.v_minus);
        FrameLayout vPlus = (FrameLayout) findViewById(R.id.v_plus);

        tvGroup.setText(String.format("%s人团", groupNum));
        if (goods.getCurrentProduct() != null) {
            dto = goods.getCurrentProduct();
            showPic = dto.getImage_url();
        }
        // The first goods image is kept as the fallback even when a sku is current, and it becomes
        // the picture only when no sku was chosen.
        if (goods.getImages() != null && goods.getImages().size() > 0) {
            goodsPic = goods.getImages().get(0);
            if (dto == null) showPic = goodsPic;
        }
        // Runs before any listener can be set, so this first onSelected call reaches no one; the
        // caller learns of sku changes only after setting its listener.
        refreshSku();

        // Goods without specs get no option list and count as already chosen. For goods with specs
        // but no spec data the list is skipped, and only a current sku makes the spec count as
        // chosen.
        if (goods.isSpecs() && specDetail != null) {
            CollageSpecAdapter adapter = new CollageSpecAdapter(specDetail.getSysGoodsOptions(), specDetail.getExitSysGoodsOptions(), specDetail.getProducts(), mContext, dto, 1, new CollageSpecAdapter.OnIdGetListener() {
                @Override
                public void setId(String value) {
                    // The options picked name a sku when they equal its option item ids.
                    if (specDetail.getProducts() != null) {
                        for (SkuDto skuDto : specDetail.getProducts()) {
                            // The adapter's value must equal a sku's option_item_ids exactly,
                            // order and separators included; a null value never matches.
                            if (value != null && value.equals(skuDto.getOption_item_ids())) {
                                dto = skuDto;
                                showPic = dto.getImage_url();
                                refreshSku();
                                return;
                            }
                        }
                    }
                    // No sku matches: back to the goods itself.
                    dto = null;
                    refreshSku();
                }

                @Override
                public void setImg(String img) {
                    // Only stores the picture; it is loaded the next time refreshSku runs.
                    showPic = StringUtils.isEmpty(img) ? goodsPic : img;
                }
            });
            specs.setLayoutManager(new LinearLayoutManager(mContext));
            specs.setAdapter(adapter);
        }

        vClose.setOnClickListener(v -> dismiss());
        ivPic.setOnClickListener(v -> {
            if (onGoodsSpecListener != null) onGoodsSpecListener.showBig(showPic);
        });
        vMinus.setOnClickListener(v -> changeCount(-1));
        vPlus.setOnClickListener(v -> changeCount(1));
        tvBtn.setOnClickListener(v -> submit());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_collage_spec;
    }

    @Override
    protected void afterCreated() {
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    /**
     * type is TYPE_OPEN or TYPE_JOIN; it picks the button's label and the listener call.
     */
    public void open(int type) {
        // The mode is stored before setBtUI so the label matches it when the sheet appears.
        this.type = type;
        setBtUI();
        show();
    }

    /**
     * An ended group buy keeps the sheet for browsing but disables its button.
     */
    public void setCollageEnd(boolean collageEnd) {
        this.collageEnd = collageEnd;
        // Redraws the button at once, since the flag changes both its label and its colours.
        setBtUI();
    }

    public void setOnGoodsSpecListener(OnGoodsSpecListener onGoodsSpecListener) {
        this.onGoodsSpecListener = onGoodsSpecListener;
    }

    /**
     * Shows the chosen sku, or the goods when none is chosen, and resets the quantity to 1.
     */
    private void refreshSku() {
        // Covers skus without an image: the goods' first image is shown instead.
        if (StringUtils.isEmpty(showPic)) showPic = goodsPic;
        String stock;
        if (dto != null) {
            stock = dto.getStock_num();
            tvName.setText(dto.getTitle());
            tvPrice.setText(PriceUtil.toMoney(dto.getGroup_price()));
        } else {
            stock = goods.getStockNum();
            tvName.setText(goods.getTitle());
            tvPrice.setText(PriceUtil.toMoney(goods.getGroupPrice()));
        }
        // An empty stock string is displayed as "0"; the parsed value decides how high the
        // quantity may go.
        stockNum = BaseUtil.parseInt(stock);
        tvNumber.setText(String.format("库存剩余： %s", StringUtils.isEmpty(stock) ? "0" : stock));
        // Dropping to 1 on every change keeps a count valid for the previous sku from carrying
        // over.
        tvCount.setText("1");
        ImageWorker.loadPic(mContext, showPic, R.mipmap.default_image, ivPic);
        changeMinus();
        // Receives null when the view falls back to the goods itself.
        if (onGoodsSpecListener != null) onGoodsSpecListener.onSelected(dto);
        setBtUI();
    }

    private boolean specChosen() {
        // True for goods without specs, which have nothing to choose.
        return dto != null || !goods.isSpecs();
    }

    private int getCount() {
        // The quantity lives only in tvCount's text; there is no separate counter field.
        return BaseUtil.parseInt(tvCount.getText().toString());
    }

    private void changeCount(int delta) {
        if (!specChosen()) {
            ToastUtil.showShort("请选择规格");
            return;
        }
        // Example with stockNum 3: from 1, plus gives 2 and then 3, and a third plus only toasts.
        // Minus at 1 gives 0, which is ignored without a message.
        int count = getCount() + delta;
        if (count < 1) return;
        if (count > stockNum) {
            ToastUtil.showShort("数量超出范围~");
            return;
        }
        tvCount.setText(String.valueOf(count));
        changeMinus();
    }

    private void changeMinus() {
        // The minus icon changes with the quantity: one image at 1, another above 1.
        ImageWorker.loadPic(mContext, getCount() > 1 ? R.mipmap.icon_dialog_minus2 : R.mipmap.icon_dialog_minus, ivMinus);
    }

    private void setBtUI() {
        // The button only looks disabled; its click listener stays active, so submit repeats the
        // checks itself.
        boolean enable = !collageEnd && specChosen() && stockNum > 0;
        // Labels by priority: ended first, then out of stock for a chosen spec, otherwise the
        // mode's action. With no spec chosen, the action label shows greyed out.
        if (collageEnd) {
            tvBtn.setText("活动结束");
        } else if (specChosen() && stockNum <= 0) {
            tvBtn.setText("暂无货物");
        } else {
            tvBtn.setText(type == TYPE_JOIN ? "立即参团" : "立即开团");
        }
        tvBtn.setBackground(ResourceUtils.getDrawable(enable ? R.drawable.goods_detail_bt : R.drawable.goods_detail_bt_end));
        tvBtn.setTextColor(ColorUtils.getColor(enable ? R.color.white : R.color.black_99));
    }

    /**
     * Checks the spec and quantity; for a logged-in user with a chosen sku the group stock is
     * confirmed by the server first.
     */
    private void submit() {
        if (collageEnd) {
            ToastUtil.showShort("活动已结束");
            return;
        }
        if (!specChosen()) {
            ToastUtil.showShort("请选择规格");
            return;
        }
        int count = getCount();
        // With zero stock the quantity 1 already exceeds it, so this also stops an out-of-stock
        // sku.
        if (count > stockNum) {
            ToastUtil.showShort("数量超出范围~");
            return;
        }
        if (dto != null && App.getInstance().checkLogin()) {
            JsonNetWorker.tag(this).checkCollageStock(dto.getGroup_goods_sku_id(), String.valueOf(dto.getHasoption()), String.valueOf(count), new OkCallBack<BaseModel<Stock>>() {
                @Override
                public void onSuccess(Response<BaseModel<Stock>> response) {
                    Stock stock = response.body().getData();
                    // limitStock, when given, is how many this user may still buy.
                    if (stock != null && !StringUtils.isEmpty(stock.getLimitStock())
                            && count > BaseUtil.parseInt(stock.getLimitStock())) {
                        ToastUtil.showShort(String.format("最多可购买%s件", stock.getLimitStock()));
                        return;
                    }
                    // Only a successful reply reaches toGroup; if the check fails, the sheet stays
                    // open.
                    toGroup(count);
                }
            });
        } else {
            toGroup(count);
        }
    }

    private void toGroup(int count) {
        // The sheet closes even with no listener set, and in that case the choice is dropped.
        dismiss();
        if (onGoodsSpecListener == null) return;
        if (type == TYPE_JOIN) {
            onGoodsSpecListener.onJoinGroup(String.valueOf(count));
        } else {
            onGoodsSpecListener.onOpenGroup(String.valueOf(count));
        }
    }

    public interface OnGoodsSpecListener {
        /**
         * number is the chosen quantity as a decimal string.
         */
        void onOpenGroup(String number);

        void onJoinGroup(String number);

        void showBig(String url);

        /**
         * dto is null when no sku matches the picked options.
         */
        void onSelected(SkuDto dto);
    }
}
