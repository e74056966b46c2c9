/*
 * Feeds a RecyclerView with ShopGoods rows, with an optional banner row on top built from a
 * separate ActDto list. getItemCount and getItemViewType add the banner row only while actList is
 * non-empty. onCreateViewHolder picks the holder class from the banner flag or, failing that, from
 * the constructor's type value. onBindViewHolder shifts positions past the banner back by one to
 * index mData; goods holders fill their views through setData and open GoodsDetailActivity with
 * the item's id on click, while the banner holder receives the whole actList.
 */
package com.ixravex.qiandian.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.ixravex.base.util.BaseUtil;
import com.ixravex.base.util.ImageWorker;
import com.ixravex.baseui.widget.CornerImageView;
import com.ixravex.baseui.widget.FlowLayout;
import com.ixravex.qiandian.App;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.bean.SettingHome;
import com.ixravex.qiandian.bean.SettingVoucherHome;
import com.ixravex.qiandian.ui.consume.ActDto;
import com.ixravex.qiandian.ui.consume.shop.GoodsDetailActivity;
import com.ixravex.qiandian.ui.consume.shop.ShopGoods;
import com.ixravex.qiandian.ui.holder.GoodsHolder;
import com.ixravex.qiandian.ui.holder.GoodsHomeHolder;
import com.ixravex.qiandian.util.BitmapUtils;
import com.ixravex.qiandian.util.CenterImageSpan;
import com.ixravex.qiandian.util.PriceUtil;
import com.ixravex.qiandian.view.BannerView;

import java.util.ArrayList;
import java.util.List;

public class ShopGoodsRvAdapter extends BaseRvAdapter<ShopGoods> {
    /**
     * Chooses the layout for every goods row: -1, 2, 3 and -2 select special holders in
     * onCreateViewHolder. Any other value, including the 0 passed by the two-argument constructor,
     * uses the plain GoodsHolder layout.
     */
    private final int type;
    /**
     * Never null, because it starts empty in the constructor and setActList ignores null; its size
     * alone decides whether the banner row exists.
     */
    ArrayList<ActDto> actList;

    public ShopGoodsRvAdapter(List<ShopGoods> data, Context context) {
        this(data, context, 0);
    }

    @Override
    protected void changeRefresh(RecyclerView.ViewHolder holder, int position, List payloads) {

    }

    public ShopGoodsRvAdapter(List<ShopGoods> data, Context context, int type) {
        super(data, context);
        this.type = type;
        actList = new ArrayList<>();
    }

    /**
     * A null argument keeps the current list but still refreshes the adapter, so whether a banner
     * shows afterwards depends on the kept list's size.
     */
    public void setActList(ArrayList<ActDto> actList) {
        if (actList != null) {
            this.actList = actList;
        }
        notifyDataSetChanged();
    }

    /**
     * Each position is its own view type, except the banner row, which gets -1 so that
     * onCreateViewHolder can tell it apart. As a result, holders are never shared between
     * positions.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0 && actList.size() > 0) {
            return -1;
        }
        return position;
    }

    @Override
    public int getItemCount() {
        // The banner adds one extra row: five goods with a non-empty actList give six rows, and
        // five goods with an empty actList give five.
        if (actList.size() == 0) {
            return mData.size();
        } else {
            return mData.size() + 1;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is the position, or -1 for the banner row.
        if (viewType == -1 && actList.size() > 0) {
            return new ActHolder(parent, R.layout.item_home_act);
        }
        // Past the banner, the view type carries no layout information, so the choice rests only
        // on the adapter-wide type, and every goods row in one adapter uses the same holder class.
        if (type == -1) {
            return new GoodsCouponNewHolder(parent, R.layout.item_shop_goods_coupon_new);
        }
        if (type == 2) {
            return new GoodsHolder(parent, R.layout.item_shop_goods_outlits);
        }
        if (type == 3) {
            return new GoodsSearchHolder(parent, R.layout.item_shop_goods_search);
        }
        if (type == -2) {
            return new GoodsHomeHolder(parent, R.layout.item_shop_goods_home);
        }
        return new GoodsHolder(parent, R.layout.item_shop_goods);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof GoodsHolder) {
            // Maps the adapter position to a data index. With a banner, position 0 is the banner
            // and position 3 reads mData.get(2); without one, position 3 reads mData.get(3).
            final ShopGoods t = mData.get(actList.size() != 0 && position > 0 ? position - 1 : position);
            GoodsHolder h = (GoodsHolder) holder;
            h.setData(t);
            // The lambda captures the item from this bind, and each bind sets a new listener, so a
            // click opens the detail screen for the goods most recently bound to this row.
            h.itemView.setOnClickListener(v -> {
                Intent intent = new Intent(mContext, GoodsDetailActivity.class)
                        .putExtra("id", t.getId());
                mContext.startActivity(intent);
            });
        } else if (holder instanceof GoodsHomeHolder) {
            final ShopGoods t = mData.get(actList.size() != 0 && position > 0 ? position - 1 : position);
            GoodsHomeHolder h = (GoodsHomeHolder) holder;
            h.setData(t);
            h.itemView.setOnClickListener(v -> {
                Intent intent = new Intent(mContext, GoodsDetailActivity.class)
                        .putExtra("id", t.getId());
                mContext.startActivity(intent);
            });
        } else if (holder instanceof GoodsCouponNewHolder) {
            final ShopGoods t = mData.get(actList.size() != 0 && position > 0 ? position - 1 : position);
            GoodsCouponNewHolder h = (GoodsCouponNewHolder) holder;
            h.setData(t);
            h.itemView.setOnClickListener(v -> {
                Intent intent = new Intent(mContext, GoodsDetailActivity.class)
                        .putExtra("id", t.getId());
                mContext.startActivity(intent);
            });
        } else if (holder instanceof GoodsSearchHolder) {
            final ShopGoods t = mData.get(actList.size() != 0 && position > 0 ? position - 1 : position);
            GoodsSearchHolder h = (GoodsSearchHolder) holder;
            h.setData(t);
            h.itemView.setOnClickListener(v -> {
                Intent intent = new Intent(mContext, GoodsDetailActivity.class)
                        .putExtra("id", t.getId());
                mContext.startActivity(intent);
            });
        } else if (holder instanceof ActHolder) {
            ActHolder h = (ActHolder) holder;
            // The banner row has no ShopGoods item and takes the full actList, so a new list
            // reaches it when setActList's refresh rebinds this row.
            h.vAct.setActList(actList);
        }
    }

    public static class ActHolder extends BaseRvHolder<ShopGoods> {
        @BindView(R.id.v_act)
        BannerView vAct;
        /**
         * The configured height before halving; 480 is used when the app has no SettingHome.
         */
        int higoHeight = 480;


        public ActHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
            SettingHome settingHome = App.getInstance().getSettingHome();
            if (settingHome != null) {
                higoHeight = settingHome.getHigoHeight();
            }
            // The cast requires vAct's parent in item_home_act to be a FrameLayout; any other
            // parent type makes this line throw ClassCastException.
            FrameLayout.LayoutParams param = (FrameLayout.LayoutParams) vAct.getLayoutParams();//取控件layout对象
            // Integer division halves the setting before SizeUtils converts dp to pixels, so both
            // 480 and 481 become 240 dp.
            param.height = SizeUtils.dp2px(higoHeight / 2);
            vAct.setLayoutParams(param);
        }

        @Override
        public void setData(ShopGoods data) {

        }

    }

    public static class GoodsSearchHolder extends BaseRvHolder<ShopGoods> {
        @BindView(R.id.goods_img)
        CornerImageView goodsImg;
        @BindView(R.id.iv_vip)
        AppCompatImageView ivVip;
        @BindView(R.id.tv_price)
        AppCompatTextView tvPrice;
        @BindView(R.id.tv_collage)
        AppCompatTextView tvCollage;
        @BindView(R.id.tv_vip)
        AppCompatTextView tvVip;
        @BindView(R.id.tv_discount)
        AppCompatTextView tvDiscount;
        @BindView(R.id.tv_commission)
        AppCompatTextView tvCommission;
        @BindView(R.id.v_commission)
        FrameLayout vCommission;
        @BindView(R.id.tv_name)
        AppCompatTextView tvName;
        @BindView(R.id.tv_count)
        AppCompatTextView tvCount;
        @BindView(R.id.v_f)
        FlowLayout vF;


        public GoodsSearchHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
            // Search rows always show the sold count, and this is set once for the holder's
            // lifetime.
            tvCount.setVisibility(View.VISIBLE);
            goodsImg.setRadius(10);

        }

        @Override
        public void setData(ShopGoods data) {
            // Each optional element is set to VISIBLE or GONE on every bind, so rebinding the
            // holder with other data hides what the earlier item showed, and GONE also frees the
            // element's space.
            tvCollage.setVisibility(data.isGroup() ? View.VISIBLE : View.GONE);
            tvDiscount.setVisibility(BaseUtil.largerZero(data.getDis_price()) ? View.VISIBLE : View.GONE);
            vCommission.setVisibility(BaseUtil.largerZero(data.getCommission()) ? View.VISIBLE : View.GONE);
            // The VIP text and the VIP icon share one condition on plus_price, so they always
            // appear and disappear together.
            tvVip.setVisibility(BaseUtil.largerZero(data.getPlus_price()) ? View.VISIBLE : View.GONE);
            ivVip.setVisibility(BaseUtil.largerZero(data.getPlus_price()) ? View.VISIBLE : View.GONE);

            ImageWorker.loadPic(getContext(), R.mipmap.goods_price_vip_tip_n, ivVip);

            tvVip.setTextColor(ColorUtils.getColor(R.color.black_99));

            ImageWorker.loadPic(getContext(), data.getImage_url(), R.mipmap.default_image, goodsImg);
            tvVip.setText(data.getPlus_price());
            tvCommission.setText(PriceUtil.toMoney(data.getCommission()));
            // This plain title is replaced below whenever the item has a non-empty tag string.
            tvName.setText(data.getTitle());
            tvCount.setText(String.format("已售%s", data.getSell_num()));
            tvDiscount.setText(data.getDis_price());
            PriceUtil.setPrice(tvPrice, data.getPrice(), 0.78f, 1, 1);
            if (!StringUtils.isEmpty(data.getTagStr())) {
                setTagStringReturnText(tvName, data.getTagStr(), data.getTitle());
            }
            // Clearing first stops labels from piling up when the same holder is bound again; each
            // label then gets its own inflated item_goods_lable view.
            vF.removeAllViews();
            for (ShopGoods.Label lab : data.getGoodsLabels()) {
                View view = LayoutInflater.from(vF.getContext()).inflate(R.layout.item_goods_lable, null);
                // This local tvPrice is the label's own text view and shadows the holder's price
                // field only inside the loop.
                TextView tvPrice = view.findViewById(R.id.tv);
                tvPrice.setText(lab.getName());
                vF.addView(view);
            }
        }

        /**
         * Draws textStr into an inflated tip layout, converts that layout to a bitmap, and sets
         * textStr followed by Tag on textView, with the bitmap shown as a CenterImageSpan over the
         * first textStr.length() characters. For textStr "ABC" and Tag "Tea", the text is
         * "ABCTea": characters 0 to 3 appear as the picture, followed by plain "Tea".
         */
        public void setTagStringReturnText(AppCompatTextView textView, String textStr, String Tag) {
            View layout = LayoutInflater.from(textView.getContext()).inflate(R.layout.tip_warehouse_goods_search, null);
            LinearLayout vWarehouse = layout.findViewById(R.id.v_warehouse);
            AppCompatTextView tvWarehouse = layout.findViewById(R.id.tv_warehouse);
            tvWarehouse.setText(textStr);
            String tagStr = textStr + Tag;
            SpannableStringBuilder spn = new SpannableStringBuilder(tagStr);
            // 将标签布局转成图片，替换文本开头的标签文字
            Drawable drawable = ImageUtils.bitmap2Drawable(BitmapUtils.newInstance().convertViewToBitmap(layout));
            // The cast relies on bitmap2Drawable returning a BitmapDrawable; the bounds use the
            // layout's width and height as they stand after the bitmap conversion.
            BitmapDrawable b = (BitmapDrawable) drawable;
            b.setBounds(0, 0, layout.getWidth(), layout.getHeight());
            // With SPAN_EXCLUSIVE_INCLUSIVE, text later inserted right at the span's end joins the
            // span, while text inserted at its start does not.
            spn.setSpan(new CenterImageSpan(b), 0, textStr.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            //把本文本设给显示框
            textView.setText(spn);

        }
    }

    public static class GoodsCouponNewHolder extends BaseRvHolder<ShopGoods> {
        @BindView(R.id.goods_img)
        CornerImageView goodsImg;
        @BindView(R.id.tv_price)
        AppCompatTextView tvPrice;

        @BindView(R.id.tv_price1)
        AppCompatTextView tvPrice1;
        @BindView(R.id.iv_discount)
        AppCompatImageView ivDiscount;
        @BindView(R.id.tv_discount)
        AppCompatTextView tvDiscount;
        @BindView(R.id.tv_tip)
        AppCompatTextView tvTip;
        @BindView(R.id.tv_name)
        AppCompatTextView tvName;
        @BindView(R.id.tv_count)
        AppCompatTextView tvCount;
        /**
         * Read once per holder in the constructor; when it is null, the voucher styling keeps the
         * layout's defaults.
         */
        SettingVoucherHome settingVoucherHome;


        public GoodsCouponNewHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
            settingVoucherHome = App.getInstance().getSettingVoucherHome();
            if (settingVoucherHome != null) {
                ImageWorker.loadPic(getContext(), settingVoucherHome.getVoucherBackgroundImage(), ivDiscount);
                // Color.parseColor throws IllegalArgumentException if the configured font color
                // string cannot be parsed.
                tvDiscount.setTextColor(Color.parseColor(settingVoucherHome.getVoucherFontColor()));
            }
            tvCount.setVisibility(View.VISIBLE);
            // Only the two top corners are rounded here, unlike the uniform radius of 10 in the
            // search holder.
            goodsImg.setRadius(10, 10, 0, 0);

        }

        @Override
        public void setData(ShopGoods data) {
            // INVISIBLE rather than GONE keeps the discount's space, so cards with and without a
            // discount keep the same layout.
            tvDiscount.setVisibility(BaseUtil.largerZero(data.getDis_price()) ? View.VISIBLE : View.INVISIBLE);
            ImageWorker.loadPic(getContext(), data.getImage_url(), R.mipmap.default_image, goodsImg);
            tvName.setText(data.getTitle());
            tvCount.setText(String.format("已售%s", data.getSell_num()));
            tvDiscount.setText(data.getDis_price());
            tvTip.setText(data.getTagStr());
            // getMoney's result must hold at least two parts: the first goes to tvPrice and the
            // second to tvPrice1.
            String[] price = PriceUtil.getMoney(data.getPrice());
            tvPrice.setText(price[0]);
            tvPrice1.setText(price[1]);
        }
    }

}
