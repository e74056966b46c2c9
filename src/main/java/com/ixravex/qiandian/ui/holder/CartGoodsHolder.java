/*
 * Binds one cart goods item (SkuDto) into a reusable list row. The constructor does the setup that
 * is the same for every item, and setData fills every view from the DTO. Each bind sets the
 * visibility of every optional price view either way, so a reused row never keeps a badge or tag
 * left over from the item it showed before.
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
import com.ixravex.qiandian.ui.consume.SkuDto;
import com.ixravex.qiandian.util.PriceUtil;

public class CartGoodsHolder extends BaseRvHolder<SkuDto> {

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
    @BindView(R.id.v_commission)
    FrameLayout vCommission;
    @BindView(R.id.tv_tip)
    AppCompatTextView tvTip;
    @BindView(R.id.tv_count)
    AppCompatTextView tvCount;
    @BindView(R.id.l1)
    LinearLayout l1;

    public CartGoodsHolder(ViewGroup parent, int position) {
        super(parent,position);
        // The sold-count view is made visible only here, and setData never hides it, so it stays
        // shown for every item. The bound views are used right after super returns, so they must
        // already be bound by then.
        tvCount.setVisibility(View.VISIBLE);
        goodsImg.setRadius(10,10,0,0);
    }

    @Override
    public void setData(SkuDto data) {
        tvDiscount.setVisibility(BaseUtil.largerZero(data.getDis_price())?View.VISIBLE:View.GONE);
        vCommission.setVisibility(BaseUtil.largerZero(data.getCommission())?View.VISIBLE:View.GONE);
        // l1 shows when either of its two children would show. For example, if dis_price passes
        // BaseUtil.largerZero and commission does not, then tvDiscount and l1 are visible and
        // vCommission is gone.
        l1.setVisibility(BaseUtil.largerZero(data.getDis_price()) || BaseUtil.largerZero(data.getCommission())?View.VISIBLE:View.GONE);
        tvVip.setVisibility(BaseUtil.largerZero(data.getPlus_price())?View.VISIBLE:View.GONE);
        ivVip.setVisibility(BaseUtil.largerZero(data.getPlus_price())?View.VISIBLE:View.GONE);
        // The VIP icon and the text colour do not depend on the item, yet they are reapplied on
        // every bind, so every row looks the same whichever item the holder showed before.
        ImageWorker.loadPic(getContext(),R.mipmap.goods_price_vip_tip_n,ivVip);
        tvVip.setTextColor(ColorUtils.getColor(R.color.black_99));
        ImageWorker.loadPic(getContext(),data.getImage_url(), com.ixravex.qiandian.R.mipmap.default_image,goodsImg);
        tvVip.setText(data.getPlus_price());
        tvCommission.setText(PriceUtil.toMoney(data.getCommission()));
        tvName.setText(data.getTitle());
        // The sell count goes into the fixed label through %s, so whatever getSell_num returns is
        // shown in its string form.
        tvCount.setText(String.format("已售 %s",data.getSell_num()));
        tvDiscount.setText(data.getDis_price());
        tvTip.setText(data.getTagStr());
        PriceUtil.setPrice(tvPrice,data.getPrice(),0.6f,1f,0.6f);
    }
}
