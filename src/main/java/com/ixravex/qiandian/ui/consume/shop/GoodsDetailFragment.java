/*
 * Shows a goods item's name, description, optional tag badge and price block. newInstance puts the
 * goods and an optional SKU into the arguments; afterCreated reads them back, fills the title and
 * description, draws the tag badge into the title when the goods has a tag type, and then fills
 * the prices from the SKU if there is one, else from the goods. The public setDto and setGoods
 * refill the same price views, so they need the ButterKnife bindings made in onCreateView and
 * cleared in onDestroyView. Taps on the share row go to the host activity's toShare.
 */
package com.ixravex.qiandian.ui.consume.shop;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ixravex.base.base.BaseFragment;
import com.ixravex.base.util.BaseUtil;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.ui.consume.SkuDto;
import com.ixravex.qiandian.util.BitmapUtils;
import com.ixravex.qiandian.util.CenterImageSpan;
import com.ixravex.qiandian.util.PriceUtil;

public class GoodsDetailFragment extends BaseFragment {

    /**
     * Both are set by newInstance and replaced in afterCreated from the arguments, which are the
     * values that survive a rebuild.
     */
    private GoodsDetail goods;
    private SkuDto dto;
    private GoodsDetailActivity activity;
    /**
     * Holds the ButterKnife binding made in onCreateView so onDestroyView can release it.
     */
    Unbinder unbinder;
    @BindView(R.id.tv_name)
    AppCompatTextView tvName;
    @BindView(R.id.tv_content)
    AppCompatTextView tvContent;
    @BindView(R.id.tv_discount)
    AppCompatTextView tvDiscount;
    @BindView(R.id.tv_vip)
    AppCompatTextView tvVip;
    @BindView(R.id.tv_commission)
    AppCompatTextView tvCommission;
    @BindView(R.id.v_commission)
    FrameLayout vCommission;
    @BindView(R.id.tv_price)
    AppCompatTextView tvPrice;
    @BindView(R.id.v_share)
    LinearLayout vShare;
    /**
     * Kept in fields so the asynchronous Glide callback builds the badge text from the same tag
     * and title.
     */
    private String statueStr;
    private String titleStr;

    /**
     * Bound from the fragment's own layout; the tag badge uses separate views with the same ids
     * found inside an inflated tip layout.
     */
    @BindView(R.id.tv_warehouse)
    TextView tvWarehouse;
    @BindView(R.id.iv_warehouse)
    AppCompatImageView ivWarehouse;
    @BindView(R.id.v_warehouse)
    LinearLayout vWarehouse;

    /**
     * goods and dto are also kept in the arguments Bundle, so a fragment the system rebuilds
     * reads them back.
     */
    public static GoodsDetailFragment newInstance(GoodsDetail goods, SkuDto dto) {
        Bundle args = new Bundle();
        args.putSerializable("goods", goods);
        args.putSerializable("dto", dto);
        GoodsDetailFragment fragment = new GoodsDetailFragment();
        fragment.goods = goods;
        fragment.dto = dto;
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void afterCreated() {
        // The cast assumes the host is a GoodsDetailActivity; any other host throws
        // ClassCastException.
        activity = (GoodsDetailActivity) getActivity();
        goods = (GoodsDetail) getArguments().getSerializable("goods");
        dto = (SkuDto) getArguments().getSerializable("dto");
        tvName.setText(goods.getTitle());
        tvContent.setText(goods.getDescription());
        tvContent.setVisibility(StringUtils.isEmpty(goods.getDescription()) ? View.GONE : View.VISIBLE);

        // With tag type 0 the plain title set just above stays as it is.
        if (goods.getTagType() != 0) {
            setTagStringReturnText();
        }
        // A SKU, when present, takes precedence over the goods' own prices.
        if (dto != null) {
            setDto(dto);
        } else {
            setGoods(goods);
        }
    }

    public void setTagStringReturnText() {
        // The tip layout is inflated with no parent, because it is only drawn to a bitmap and
        // never added to the screen.
        View view = LayoutInflater.from(tvName.getContext()).inflate(R.layout.tip_warehouse_goodsdetail, null);
        LinearLayout vWarehouse = view.findViewById(R.id.v_warehouse);
        AppCompatImageView iv = view.findViewById(R.id.iv_warehouse);
        AppCompatTextView tv_warehouse = view.findViewById(R.id.tv_warehouse);
        // When called from afterCreated the tag type is nonzero, so the badge container is always
        // made visible there.
        vWarehouse.setVisibility(goods.getTagType() != 0 ? View.VISIBLE : View.GONE);
        iv.setVisibility(!StringUtils.isEmpty(goods.getIcon()) ? View.VISIBLE : View.GONE);

        // The badge image later covers exactly the first statueStr.length() characters: tag "AB"
        // and title "Shoes" give "ABShoes", with characters 0 to 2 replaced by the badge.
        statueStr = goods.getTagType() != 0 ? goods.getTagStr() : "";
        titleStr = goods.getTitle();
        tv_warehouse.setText(statueStr);
        if (!StringUtils.isEmpty(goods.getIcon())) {
            // With an icon, the snapshot is taken only after Glide delivers it, so the badge
            // bitmap includes the icon; without one, it is taken immediately.
            Glide.with(tvName.getContext()).load(goods.getIcon()).into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                    iv.setImageDrawable(resource);
                    SpannableStringBuilder builder = new SpannableStringBuilder(statueStr + titleStr);
                    BitmapDrawable bitmapDrawable = (BitmapDrawable) ImageUtils.bitmap2Drawable(BitmapUtils.newInstance().convertViewToBitmap(view));
                    // Bounds are set to the tip view's size, so the badge image is drawn at that
                    // size inside the title.
                    bitmapDrawable.setBounds(0, 0, view.getWidth(), view.getHeight());
                    ImageSpan span = new CenterImageSpan(bitmapDrawable);
                    builder.setSpan(span, 0, statueStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    // The callback can arrive after onDestroyView has unbound tvName to null, so
                    // the text is set only while the view is still bound.
                    if (tvName != null) {
                        tvName.setText(builder);
                    }

                }
            });
        } else {
            SpannableStringBuilder builder = new SpannableStringBuilder(statueStr + titleStr);
            BitmapDrawable bitmapDrawable = (BitmapDrawable) ImageUtils.bitmap2Drawable(BitmapUtils.newInstance().convertViewToBitmap(view));
            bitmapDrawable.setBounds(0, 0, view.getWidth(), view.getHeight());
            ImageSpan span = new CenterImageSpan(bitmapDrawable);
            builder.setSpan(span, 0, statueStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            if (tvName != null) {
                tvName.setText(builder);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);
        // Binding runs on the root returned by super, so every @BindView field comes from that
        // layout.
        unbinder = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind nulls the bound fields, so setDto and setGoods must not be called after this.
        unbinder.unbind();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_goods_detail;
    }

    @Override
    protected View getViewAddMargin() {
        return null;
    }

    @OnClick({R.id.v_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.v_share:
                // activity is assigned in afterCreated; a click before that does nothing.
                if (activity != null) {
                    activity.toShare();
                }
                break;
        }
    }

    public void setDto(SkuDto dto) {
        // Each extra line shows only when BaseUtil.largerZero accepts its value; otherwise it is
        // hidden.
        tvDiscount.setVisibility(BaseUtil.largerZero(dto.getDis_price()) ? View.VISIBLE : View.GONE);
        vCommission.setVisibility(BaseUtil.largerZero(dto.getCommission()) ? View.VISIBLE : View.GONE);
        tvVip.setVisibility(BaseUtil.largerZero(dto.getPlus_price()) ? View.VISIBLE : View.GONE);
        // An empty VIP price leaves the previous text in place, since the view is hidden anyway.
        if (!StringUtils.isEmpty(dto.getPlus_price())) {
            tvVip.setText(dto.getPlus_price());
        }
        tvCommission.setText(PriceUtil.toMoney(dto.getCommission()));
        setPrice(dto.getPrice(), dto.getCost_price());
        // The yuan sign is drawn at half size before the discount: "12.5" becomes "￥12.5" with
        // only the sign shrunk.
        String str2 = "￥" + dto.getDis_price();
        SpannableStringBuilder contentSpan = new SpannableStringBuilder(str2);
        contentSpan.setSpan(new RelativeSizeSpan(0.5f), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvDiscount.setText(contentSpan);
    }

    /**
     * Builds the current price in bold red and the original price struck through. For price "99"
     * and cost "129": s is "￥99  " (5 chars), so characters 0 to 5 are red and bold, the sign is
     * 1.42x, "99  " is 2.25x, and "￥129" at 5 to 9 is struck through.
     */
    private void setPrice(String price, String cost_price) {
        String s = "￥" + price + "  ";
        String s1 = "￥" + cost_price;
        SpannableStringBuilder builder = new SpannableStringBuilder(s + s1);
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#FF0000")), 0, s.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.setSpan(new StyleSpan(Typeface.BOLD), 0, s.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.setSpan(new RelativeSizeSpan(1.42f), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.setSpan(new RelativeSizeSpan(2.25f), 1, s.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.setSpan(new StrikethroughSpan(), s.length(), (s + s1).length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvPrice.setText(builder);
    }

    public void setGoods(GoodsDetail goods) {
        // Same steps as setDto, except the values are read from the goods instead of a SKU.
        tvDiscount.setVisibility(BaseUtil.largerZero(goods.getDis_price()) ? View.VISIBLE : View.GONE);
        vCommission.setVisibility(BaseUtil.largerZero(goods.getCommission()) ? View.VISIBLE : View.GONE);
        tvVip.setVisibility(BaseUtil.largerZero(goods.getPlus_price()) ? View.VISIBLE : View.GONE);
        if (!StringUtils.isEmpty(goods.getPlus_price())) {
            tvVip.setText(goods.getPlus_price());
        }
        tvCommission.setText(PriceUtil.toMoney(goods.getCommission()));
        tvDiscount.setText(goods.getDis_price());
        setPrice(goods.getPrice(), goods.getCost_price());
        String str2 = "￥" + goods.getDis_price();
        SpannableStringBuilder contentSpan = new SpannableStringBuilder(str2);
        contentSpan.setSpan(new RelativeSizeSpan(0.5f), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvDiscount.setText(contentSpan);
    }
}
