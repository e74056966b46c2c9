/*
 * Shows one goods card for the home list in the same way as GoodsHolder, plus a container l1 that
 * wraps the discount and commission parts. The constructor does the fixed setup, and setData sets
 * visibility and content from a ShopGoods on each bind. GoodsHomeHolder_ViewBinding fills the
 * annotated fields.
 */
package com.ixravex.qiandian.ui.holder;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.ColorUtils;
import com.ixravex.base.util.BaseUtil;
import com.ixravex.base.util.ImageWorker;
import com.ixravex.baseui.widget.CornerImageView;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.ui.adapter.BaseRvHolder;
import com.ixravex.qiandian.ui.consume.shop.ShopGoods;
import com.ixravex.qiandian.util.PriceUtil;

public class GoodsHomeHolder extends BaseRvHolder<ShopGoods> {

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
    @BindView(R.id.l1)
    LinearLayout l1;
    /**
     * The base constructor has already bound the fields, so they can be configured here. This
     * setup is the same for every item and is done once per holder.
     */
    public GoodsHomeHolder(ViewGroup parent, int layoutId) {
        super(parent, layoutId);
        tvCount.setVisibility(View.VISIBLE);
        goodsImg.setRadius(10, 10, 0, 0);
    }

    @Override
    public void setData(ShopGoods goods) {
        // Each part is set to VISIBLE or GONE on every bind, so a recycled card never keeps a part
        // from the previous goods.
        tvDiscount.setVisibility(BaseUtil.largerZero(goods.getDis_price())?View.VISIBLE:View.GONE);
        vCommission.setVisibility(BaseUtil.largerZero(goods.getCommission())?View.VISIBLE:View.GONE);
        // l1 is hidden only when neither discount nor commission passes BaseUtil.largerZero. For
        // example, a discount that passes with a commission that does not keeps l1 visible,
        // showing only the discount.
        l1.setVisibility((BaseUtil.largerZero(goods.getDis_price())||BaseUtil.largerZero(goods.getCommission()))?View.VISIBLE:View.GONE);
        tvVip.setVisibility(BaseUtil.largerZero(goods.getPlus_price())?View.VISIBLE:View.GONE);
        ivVip.setVisibility(BaseUtil.largerZero(goods.getPlus_price())?View.VISIBLE:View.GONE);
        // The VIP tip image is loaded even when the plus price is hidden.
        ImageWorker.loadPic(getContext(),R.mipmap.goods_price_vip_tip_n,ivVip);
        tvVip.setTextColor(ColorUtils.getColor(R.color.black_99));
        ImageWorker.loadPic(getContext(),goods.getImage_url(),R.mipmap.default_image,goodsImg);
        tvVip.setText(goods.getPlus_price());
        tvCommission.setText(PriceUtil.toMoney(goods.getCommission()));
        tvName.setText(goods.getTitle());
        // For example, a sell count of 120 gives "已售 120".
        tvCount.setText(String.format("已售 %s", goods.getSell_num()));
        tvDiscount.setText(goods.getDis_price());
        tvTip.setText(goods.getTagStr());
        // These are the same arguments as in GoodsHolder, so home cards and shop cards format
        // prices alike.
        PriceUtil.setPrice(tvPrice,goods.getPrice(),0.6f,1,0.6f);

    }
}
