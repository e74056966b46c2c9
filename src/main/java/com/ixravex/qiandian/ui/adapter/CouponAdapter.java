/*
 * Lists coupons in one of the TYPE_COUPON_* styles chosen at construction: coupon centre, unused,
 * used, expired, goods detail or order placement. The style picks the layout, the button text and
 * colours, and what the button does: claim through OnReceiveLister, open CouponGoodsListActivity,
 * or select a coupon on the order page. Small updates go through notifyItemChanged with an Integer
 * payload that changeRefresh turns into a redraw of just the description, the button or the check
 * box. On the order page the selection is kept both in couponSelect and in each Coupon's checked
 * flag, and reported through OnCheckListener.
 */
package com.ixravex.qiandian.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.aliyun.common.utils.DensityUtil;
import com.aliyun.common.utils.StringUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.ixravex.base.util.ImageWorker;
import com.ixravex.qiandian.App;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.bean.Coupon;
import com.ixravex.qiandian.ui.coupon.CouponGoodsListActivity;
import com.ixravex.qiandian.ui.listener.OnRvItemViewClickListener;
import com.ixravex.qiandian.util.RoundBackgroundGradiantColorSp;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CouponAdapter extends BaseRvAdapter<Coupon> {
    /**
     * styleLight() treats CENTER, USED_NO and GOODS_DETAIL as the light look; every other style
     * gets the used background and text colour.
     */
    public static final int TYPE_COUPON_CENTER = 0;
    public static final int TYPE_COUPON_USED_NO = 1;
    public static final int TYPE_COUPON_USED_YES = 2;
    public static final int TYPE_COUPON_TIME_OUT = 3;
    public static final int TYPE_COUPON_GOODS_DETAIL = 4;//商品详情
    public static final int TYPE_COUPON_ORDER_ADD = 5;//下单页面


    /**
     * Payload codes for notifyItemChanged, read by changeRefresh; they share values with the style
     * constants but belong to a separate switch.
     */
    private static final int TYPE_OPEN = 1;
    private static final int TYPE_RECEIVE = 2;
    private static final int TYPE_CHECK = 3;

    private OnReceiveLister onReceiveLister;
    private OnUseListener onUseListener;
    private OnCheckListener onCheckListener;

    private int style;//样式
    private Coupon couponSelect;//下单页面选中的优惠券

    public CouponAdapter(List<Coupon> coupons, Context context, int style) {
        super(coupons, context);
        this.style = style;
    }


    public CouponAdapter(List<Coupon> coupons, Context context, int style, Coupon couponSelect) {
        super(coupons, context);
        this.style = style;
        this.couponSelect = couponSelect;
    }

    /**
     * style keeps its default of 0, so an adapter built this way behaves as TYPE_COUPON_CENTER.
     */
    public CouponAdapter(List<Coupon> coupons, Context context, OnRvItemViewClickListener listener, boolean flag) {
        super(coupons, context, listener);
    }


    @Override
    protected void changeRefresh(RecyclerView.ViewHolder holder, int position, List payloads) {
        if (holder instanceof CouponViewHolder) {
            CouponViewHolder vh = (CouponViewHolder) holder;
            // Only the first payload is read and it is cast to Integer, so each partial refresh
            // must send one of TYPE_OPEN, TYPE_RECEIVE or TYPE_CHECK.
            int state = (Integer) payloads.get(0);
            Coupon coupon = mData.get(position);
            switch (state) {
                case TYPE_OPEN:
                    // Follows the open flag that the vOpen and ivOpen click listeners toggle just
                    // before sending this payload.
                    vh.vDes.setVisibility(coupon.isOpen() ? View.VISIBLE : View.GONE);
                    ImageWorker.loadPic(mContext, coupon.isOpen() ? R.mipmap.coupon_center_open : R.mipmap.coupon_center_close, vh.ivOpen);
                    break;
                case TYPE_RECEIVE:
                    // Repeats the button logic of the full bind: isReceive 1 offers "立即领取" (claim
                    // now); any other value shows "已领取" on the centre page or "可用商品" on goods
                    // detail.
                    if (style == TYPE_COUPON_CENTER) {
                        if (coupon.getIsReceive() == 1) {
                            vh.tvBt.setTextColor(ColorUtils.getColor(R.color.tv_coupon_use));
                            vh.tvBt.setBackground(ResourceUtils.getDrawable(R.drawable.bg_white_10));
                            vh.tvBt.setText("立即领取");
                        } else {
                            vh.tvBt.setTextColor(ColorUtils.getColor(R.color.white));
                            vh.tvBt.setBackground(ResourceUtils.getDrawable(R.drawable.bg_white_10_));
                            vh.tvBt.setText("已领取");
                        }
                    } else if (style == TYPE_COUPON_GOODS_DETAIL) {
                        if (coupon.getIsReceive() == 1) {
                            vh.tvBt.setTextColor(ColorUtils.getColor(R.color.tv_coupon_use));
                            vh.tvBt.setBackground(ResourceUtils.getDrawable(R.drawable.bg_white_10));
                            vh.tvBt.setText("立即领取");
                        } else {
                            vh.tvBt.setTextColor(ColorUtils.getColor(R.color.white));
                            vh.tvBt.setBackground(ResourceUtils.getDrawable(R.drawable.bg_white_10_));
                            vh.tvBt.setText("可用商品");
                        }
                    } else if (style == TYPE_COUPON_USED_NO) {
                        vh.tvBt.setText("立即使用");
                    } else if (style == TYPE_COUPON_USED_YES) {
                        vh.tvBt.setText("已使用");
                    } else if (style == TYPE_COUPON_TIME_OUT) {
                        vh.tvBt.setText("已过期");
                    }

                    break;
                case TYPE_CHECK:
                    vh.box.setImageResource(coupon.isChecked() ? R.mipmap.radio_box_check : R.mipmap.radio_box);
                    break;
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (style == TYPE_COUPON_ORDER_ADD) {
            return new CouponViewHolder(parent, R.layout.item_coupon_order);
        }
        return new CouponViewHolder(parent, R.layout.item_coupon_center);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CouponViewHolder) {
            CouponViewHolder vh = (CouponViewHolder) holder;
            // The order layout keeps its own background; the other styles choose the light or used
            // background from styleLight().
            if (style != TYPE_COUPON_ORDER_ADD) {
                vh.couponBg.setBackground(ResourceUtils.getDrawable(styleLight() ? R.mipmap.coupon_center_bg : R.mipmap.coupon_center_used_bg));
            }
            // This is the default button colour; the CENTER and GOODS_DETAIL cases below override
            // it depending on isReceive.
            vh.tvBt.setTextColor(ColorUtils.getColor(styleLight() ? R.color.tv_coupon_use : R.color.tv_coupon_used));
            Coupon coupon = mData.get(position);
            switch (style) {
                case TYPE_COUPON_CENTER:
                    if (coupon.getIsReceive() == 1) {
                        vh.tvBt.setTextColor(ColorUtils.getColor(R.color.tv_coupon_use));
                        vh.tvBt.setBackground(ResourceUtils.getDrawable(R.drawable.bg_white_10));
                        vh.tvBt.setText("立即领取");
                    } else {
                        vh.tvBt.setTextColor(ColorUtils.getColor(R.color.white));
                        vh.tvBt.setBackground(ResourceUtils.getDrawable(R.drawable.bg_white_10_));
                        vh.tvBt.setText("已领取");
                    }
                    break;
                case TYPE_COUPON_USED_NO:
                    vh.tvBt.setText("立即使用");
                    break;
                case TYPE_COUPON_USED_YES:
                    vh.tvBt.setText("已使用");
                    break;
                case TYPE_COUPON_TIME_OUT:
                    vh.tvBt.setText("已过期");
                    break;
                case TYPE_COUPON_GOODS_DETAIL:
                    if (coupon.getIsReceive() == 1) {
                        vh.tvBt.setTextColor(ColorUtils.getColor(R.color.tv_coupon_use));
                        vh.tvBt.setBackground(ResourceUtils.getDrawable(R.drawable.bg_white_10));
                        vh.tvBt.setText("立即领取");
                    } else {
                        vh.tvBt.setTextColor(ColorUtils.getColor(R.color.white));
                        vh.tvBt.setBackground(ResourceUtils.getDrawable(R.drawable.bg_white_10_));
                        vh.tvBt.setText("可用商品");
                    }
            }
            // Type 1 with meetPrice 100 and discount 20 reads "满100减20" and shows tv1; any other
            // type reads "满100可用", and tv2 is shown only for type 2.
            vh.tvDes.setText(coupon.getType() == 1 ? "满" + coupon.getMeetPrice() + "减" + coupon.getDiscount() : String.format("满%s可用", coupon.getMeetPrice()));
            vh.tv1.setVisibility(coupon.getType() == 1 ? View.VISIBLE : View.GONE);
            vh.tv2.setVisibility(coupon.getType() == 2 ? View.VISIBLE : View.GONE);
            // setData hides vDes, so after a full bind the description is collapsed whatever
            // isOpen() holds.
            vh.setData(coupon);

            // The frame and its icon toggle the same flag and both ask for a TYPE_OPEN refresh at
            // the position captured in this bind.
            vh.vOpen.setOnClickListener(v -> {
                coupon.setOpen(!coupon.isOpen());
                notifyItemChanged(position, TYPE_OPEN);
            });
            vh.ivOpen.setOnClickListener(v -> {
                coupon.setOpen(!coupon.isOpen());
                notifyItemChanged(position, TYPE_OPEN);
            });

            // The order page selects the coupon and then continues to the callbacks below. Goods
            // detail opens the goods list only when logged in and isReceive is 0, and otherwise
            // also continues below. Unused coupons open the goods list with the template id as
            // "id" and the coupon id as "couponId", then return.
            vh.btGO.setOnClickListener(v -> {
                if (style == TYPE_COUPON_ORDER_ADD) {
                    checkCoupon(coupon);
                } else if (style == TYPE_COUPON_GOODS_DETAIL) {
                    //已领取则查看可用商品
                    if (App.getInstance().isLogin() && coupon.getIsReceive() == 0) {
                        mContext.startActivity(new Intent(mContext, CouponGoodsListActivity.class)
                                .putExtra("id", coupon.getId()));
                        return;
                    }
                } else if (style == TYPE_COUPON_USED_NO) {
                    mContext.startActivity(new Intent(mContext, CouponGoodsListActivity.class)
                            .putExtra("id", coupon.getTemplateId())
                            .putExtra("couponId", coupon.getId())
                    );
                    return;
                }
                // A claim is requested only when isReceive is 1, with the coupon id and bind
                // position; onUse then fires with an empty string for every path that did not
                // return above.
                if (onReceiveLister != null && coupon.getIsReceive() == 1) {
                    onReceiveLister.onReceive(coupon.getId(), position);
                }
                if (onUseListener != null)
                    onUseListener.onUse("");
            });

            // Tapping the row also selects on the order page, and it calls onUse for every style.
            vh.itemView.setOnClickListener(v -> {
                if (style == TYPE_COUPON_ORDER_ADD) {
                    checkCoupon(coupon);
                }
                if (onUseListener != null)
                    onUseListener.onUse("");
            });

            // The coupon matching couponSelect is marked checked, and the box follows isChecked().
            // Both ids must be non-null for equals.
            if (style == TYPE_COUPON_ORDER_ADD || couponSelect != null) {
                if (couponSelect != null && couponSelect.getId().equals(coupon.getId()))
                    coupon.setChecked(true);
                vh.box.setImageResource(coupon.isChecked() ? R.mipmap.radio_box_check : R.mipmap.radio_box);
            }
        }

    }

    //选中优惠券
    private void checkCoupon(Coupon coupon) {
        // Toggles the tapped coupon and clears any other checked one, keeping a single selection.
        // Example: A is checked and B is tapped, so B becomes true, A false, both get a TYPE_CHECK
        // refresh and onCheck receives B; tapping B again sets it false and onCheck receives null.
        boolean isCheck = !coupon.isChecked();
        couponSelect = isCheck ? coupon : null;
        for (int i = 0; i < mData.size(); i++) {
            Coupon couponData = mData.get(i);
            // Ids are compared with equals, so each coupon needs a non-null id; entries that share
            // the tapped id all take the new state, and onCheck fires once for each of them.
            if (couponData.getId().equals(coupon.getId())) {
                mData.get(i).setChecked(isCheck);
                notifyItemChanged(i, TYPE_CHECK);
                if (onCheckListener != null)
                    onCheckListener.onCheck(isCheck ? mData.get(i) : null);
            } else {
                if (couponData.isChecked()) {
                    mData.get(i).setChecked(false);
                    notifyItemChanged(i, TYPE_CHECK);
                }
            }
        }

    }

    static class CouponViewHolder extends BaseRvHolder<Coupon> {

        @BindView(R.id.tv_name)
        AppCompatTextView tvName;
        @BindView(R.id.tv_time)
        AppCompatTextView tvTime;
        @BindView(R.id.tv_money)
        AppCompatTextView tvMoney;
        @BindView(R.id.tv1)
        AppCompatTextView tv1;
        @BindView(R.id.tv2)
        AppCompatTextView tv2;
        @BindView(R.id.tv_des)
        AppCompatTextView tvDes;
        @BindView(R.id.tv_bt)
        AppCompatTextView tvBt;
        @BindView(R.id.coupon_bg)
        LinearLayout couponBg;
        @BindView(R.id.bt_go)
        LinearLayout btGO;
        @BindView(R.id.v_des)
        AppCompatTextView vDes;
        @BindView(R.id.iv_open)
        AppCompatImageView ivOpen;
        @BindView(R.id.v_open)
        FrameLayout vOpen;
        @BindView(R.id.box)
        AppCompatImageView box;

        public CouponViewHolder(ViewGroup parent, int res) {
            super(parent, res);
        }

        @Override
        public void setData(Coupon coupon) {
            tvMoney.setText(String.valueOf(coupon.getDiscount()));
            vDes.setText(coupon.getDescription());
            tvTime.setText(String.format("有效期:%s", coupon.getEffectiveDate()));
            vDes.setVisibility(View.GONE);
            //优惠券关键字
            String key = StringUtils.isEmpty(coupon.getRangeName()) ? "" : coupon.getRangeName();
            int w = DensityUtil.dip2px(getContext(), 14);
            // Both stops are the same colour, so the keyword background is a flat fill spread over
            // a 14dp gradient.
            LinearGradient linearGradient = new LinearGradient(0, 0, w, w,
                    Color.parseColor("#FFF1C620"), Color.parseColor("#FFF1C620"), Shader.TileMode.CLAMP);
            //优惠券名称
            int sizeDip = DensityUtil.sp2px(getContext(), 4);
            tvName.setText(getGradiantKeyWord(linearGradient, Color.parseColor("#ffffffff"),
                    key + "　" + coupon.getName(), sizeDip, key));
        }

    }

    /**
     * True for the styles whose coupons can still be claimed or used; USED_YES, TIME_OUT and
     * ORDER_ADD get the used colour.
     */
    private boolean styleLight() {
        return style == TYPE_COUPON_USED_NO || style == TYPE_COUPON_CENTER || style == TYPE_COUPON_GOODS_DETAIL;
    }

    /**
     * 此方法设置关键字的背景色为渐变，并设置圆角大小
     * 匹配关键字背景
     */
    public static SpannableString getGradiantKeyWord(LinearGradient linearGradient, int textColor, String text, int size, String keyword) {
        SpannableString ss = new SpannableString(text);
        Matcher m = Pattern.compile(Pattern.quote(keyword)).matcher(ss);
        if (m.find()) {
            int start = m.start();
            int end = m.end();
            // size, 7 and 19 are all treated as dp and converted to pixels with the application
            // context before reaching the span.
            RoundBackgroundGradiantColorSp buildin = new RoundBackgroundGradiantColorSp(linearGradient, textColor, DensityUtil.dip2px(App.getInstance(), size), DensityUtil.dip2px(App.getInstance(), 7), DensityUtil.dip2px(App.getInstance(), 19));
            ss.setSpan(buildin, start, end, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ss;
    }

    public interface OnReceiveLister {
        /**
         * Receives the coupon's id and the adapter position captured when the row was bound.
         */
        void onReceive(String merId, int position);
    }

    public void setOnReceiveLister(OnReceiveLister onReceiveLister) {
        this.onReceiveLister = onReceiveLister;
    }

    public interface OnUseListener {
        /**
         * The adapter passes an empty string on every call.
         */
        void onUse(String string);
    }

    public void setOnUseListener(OnUseListener onUseListener) {
        this.onUseListener = onUseListener;
    }

    public interface OnCheckListener {
        /**
         * Receives the newly selected coupon, or null when the tap cleared the selection.
         */
        void onCheck(Coupon coupon);
    }

    public void setOnCheckListener(OnCheckListener onCheckListener) {
        this.onCheckListener = onCheckListener;
    }
}
