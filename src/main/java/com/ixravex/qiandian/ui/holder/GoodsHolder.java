/*
 * Shows one shop goods card in a list: image, title, price, sales count, tag text, and optional
 * discount, commission and plus-price parts. Fixed view settings are made once in the constructor.
 * setData then sets every view's visibility and content from a ShopGoods on each bind.
 * GoodsHolder_ViewBinding fills the annotated fields.
 */
package com.ixravex.qiandian.ui.holder;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.ColorUtils;
import com.ixravex.base.util.BaseUtil;
import com.ixravex.base.util.ImageWorker;
import com.ixravex.baseui.widget.CornerImageView;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.ui.adapter.BaseRvHolder;
import com.ixravex.qiandian.ui.consume.shop.ShopGoods;
import com.ixravex.qiandian.util.PriceUtil;

public class GoodsHolder extends BaseRvHolder<ShopGoods> {

    @BindView(R.id.goods_img)
    CornerImageView goodsImg;
    @BindView(R.id.tv_name)
    AppCompatTextView tvName;
    @BindView(R.id.tv_price)
    AppCompatTextView tvPrice;
    @BindView(R.id.iv_vip)
    AppCompatImageView ivVip;
    @BindView(R.id.tv_vip)
    AppCompatTextView tvVip;
    @BindView(R.id.tv_discount)
    AppCompatTextView tvDiscount;
    @BindView(R.id.tv_commission)
    AppCompatTextView tvCommission;
    @BindView(R.id.tv_tip)
    AppCompatTextView tvTip;
    @BindView(R.id.tv_count)
    AppCompatTextView tvCount;
    @BindView(R.id.v_commission)
    FrameLayout vCommission;
    /**
     * The annotated fields are already usable here, because the base constructor has bound them.
     * Setup that does not depend on the goods is done once per holder, not once per bind.
     */
    public GoodsHolder(ViewGroup parent, int layoutId) {
        super(parent, layoutId);
        tvCount.setVisibility(View.VISIBLE);
        goodsImg.setRadius(10, 10, 0, 0);
    }

    @Override
    public void setData(ShopGoods goods) {
        // Each optional part is shown only when BaseUtil.largerZero accepts its value, and it is
        // set to VISIBLE or GONE on every bind. A recycled card therefore never keeps a part that
        // the new goods lacks. Plus price drives both the VIP text and its icon.
        tvDiscount.setVisibility(BaseUtil.largerZero(goods.getDis_price())?View.VISIBLE:View.GONE);
        vCommission.setVisibility(BaseUtil.largerZero(goods.getCommission())?View.VISIBLE:View.GONE);
        tvVip.setVisibility(BaseUtil.largerZero(goods.getPlus_price())?View.VISIBLE:View.GONE);
        ivVip.setVisibility(BaseUtil.largerZero(goods.getPlus_price())?View.VISIBLE:View.GONE);
        // The VIP tip image is loaded on every bind, even when ivVip is hidden.
        ImageWorker.loadPic(getContext(),R.mipmap.goods_price_vip_tip_n,ivVip);
        tvVip.setTextColor(ColorUtils.getColor(R.color.black_99));
        ImageWorker.loadPic(getContext(),goods.getImage_url(),R.mipmap.default_image,goodsImg);
        tvVip.setText(goods.getPlus_price());
        // Commission goes through PriceUtil.toMoney before display. Discount and plus price are
        // shown exactly as the model returns them.
        tvCommission.setText(PriceUtil.toMoney(goods.getCommission()));
        tvName.setText(goods.getTitle());
        // The sales count is placed into a fixed template; for example, a count of 25 gives "已售
        // 25".
        tvCount.setText(String.format("已售 %s", goods.getSell_num()));
        tvDiscount.setText(goods.getDis_price());
        tvTip.setText(goods.getTagStr());
        // PriceUtil.setPrice formats the price text. GoodsHomeHolder passes the same three float
        // arguments, so both lists render prices alike.
        PriceUtil.setPrice(tvPrice,goods.getPrice(),0.6f,1,0.6f);

    }
}
