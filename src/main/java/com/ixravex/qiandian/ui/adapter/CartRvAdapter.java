/*
 * Builds one RecyclerView list for a shopping cart screen from three sources: cart items in
 * skuDtoNormal, invalid items in skuDtoInvalid, and recommended goods in the base adapter's mData.
 * getItemCount and getItemViewType share one fixed order: normal rows, then an invalid-items title
 * and its rows, then a recommendation title and the recommended goods. When both cart lists are
 * empty, a single login or empty placeholder takes position 0 instead. onBindViewHolder maps
 * positions back to list indices with the same offsets and forwards every user action to an
 * optional OnCartChangeListener. Edit mode leaves out the recommendation section.
 */
package com.ixravex.qiandian.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.ixravex.base.util.ImageWorker;
import com.ixravex.qiandian.App;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.ui.consume.SkuDto;
import com.ixravex.qiandian.ui.consume.shop.GoodsDetailActivity;
import com.ixravex.qiandian.ui.holder.CartEmptyHolder;
import com.ixravex.qiandian.ui.holder.CartGoodsHolder;
import com.ixravex.qiandian.ui.holder.CartInvalidHolder;
import com.ixravex.qiandian.ui.holder.CartInvalidTitleHolder;
import com.ixravex.qiandian.ui.holder.CartLoginHolder;
import com.ixravex.qiandian.ui.holder.CartNormalHolder;
import com.ixravex.qiandian.ui.holder.CartRecommendHolder;
import com.ixravex.qiandian.util.PriceUtil;
import com.ixravex.qiandian.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class CartRvAdapter extends BaseRvAdapter<SkuDto> {

    /**
     * View-type codes returned by getItemViewType; onCreateViewHolder maps each to one holder
     * class, and any code it does not match falls through to CartGoodsHolder.
     */
    private final int STYLE_LOGIN = 0, STYLE_EMPTY = 1, STYLE_GOODS_CART_NORMAL = 2, STYLE_GOODS_CART_INVALID_TITLE = 3, STYLE_GOODS_CART_INVALID = 4, STYLE_GOODS_TITLE = 5, STYLE_GOODS = 6;

    private OnCartChangeListener onCartChangeListener;
    /**
     * When true, getItemCount leaves out the recommendation title and goods, so only cart rows or
     * the placeholder remain.
     */
    boolean edit=false;

    public void setEdit(boolean edit) {
        this.edit = edit;
        notifyDataSetChanged();
    }

    /**
     * Both lists start empty in the constructor so counts work before setSkuDtoNormal is called;
     * normal rows sit at positions equal to their index in skuDtoNormal.
     */
    private ArrayList<SkuDto> skuDtoNormal, skuDtoInvalid;

    public CartRvAdapter(List<SkuDto> data, Context mContext) {
        super(data, mContext);
        skuDtoNormal = new ArrayList<>();
        skuDtoInvalid = new ArrayList<>();
    }

    /**
     * Partial rebind that reads only the first payload, as an Integer code. 303, sent by the
     * checkbox click, redraws just the checkbox; 304 redraws both quantity counters and the
     * checkbox. Any code on a normal row then asks the listener to refresh data. The position is
     * used directly as a skuDtoNormal index, which works because normal rows start at position 0.
     */
    @Override
    protected void changeRefresh(RecyclerView.ViewHolder holder, int index, List payloads){
        int change=(Integer) payloads.get(0);
        if (holder instanceof CartNormalHolder) {
            SkuDto skuDto = skuDtoNormal.get(index);
            CartNormalHolder cartNormalHolder = (CartNormalHolder) holder;
            if (change == 303) {
                cartNormalHolder.ivBox.setImageResource(skuDto.isChecked() ? R.mipmap.radio_box_check : R.mipmap.radio_box);
            } else if (change == 304) {
                cartNormalHolder.vCartCount1.setNumCurrent(skuDto.getBuy_num(), skuDto.getStock_num());
                cartNormalHolder.vCartCount2.setNumCurrent(skuDto.getBuy_num(), skuDto.getStock_num());
                cartNormalHolder.ivBox.setImageResource(skuDto.isChecked() ? R.mipmap.radio_box_check : R.mipmap.radio_box);
            }
            LogUtils.e("哎呀呀呀  刷新一下数据吧");
            if (onCartChangeListener != null) {
                onCartChangeListener.onRefreshData();
            }
        }
    }
    /**
     * Keeps the caller's lists by reference rather than copying them; a full refresh is needed
     * because every section offset may shift.
     */
    public void setSkuDtoNormal(ArrayList<SkuDto> skuDtoNormal,ArrayList<SkuDto> skuDtoInvalid){
        this.skuDtoNormal=skuDtoNormal;
        this.skuDtoInvalid=skuDtoInvalid;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Example: 2 normal and 3 invalid items give 2 + (1 + 3) = 6; with no invalid items the
        // invalid title row is left out too.
        int count = skuDtoNormal.size() + (skuDtoInvalid.size() == 0 ? 0 : 1 + skuDtoInvalid.size());
        // An empty cart still needs one row for the login or empty placeholder.
        count = count == 0 ? 1 : count;
        if(edit){
            return count;
        }
        // Adds the recommendation title plus every recommended item, e.g. 6 + 1 + 10 = 17 rows for
        // 10 recommendations.
        return 1 + mData.size() + count;
    }


    @Override
    public int getItemViewType(int position) {
        // The placeholder type is chosen from the login state at the moment the row is laid out,
        // so a login change only shows after a refresh.
        if (skuDtoNormal.size() + skuDtoInvalid.size() == 0 && position == 0) {
            //默认是未登录的购物车标示页面
            return App.getInstance().checkLogin() ? STYLE_EMPTY : STYLE_LOGIN;
        } else if (position < skuDtoNormal.size()) {
            return STYLE_GOODS_CART_NORMAL;
        } else if (skuDtoInvalid.size() > 0) {
            // With 2 normal and 3 invalid items, position 2 is the invalid title and positions 3
            // to 5 are invalid rows.
            if (position == skuDtoNormal.size()) {
                return STYLE_GOODS_CART_INVALID_TITLE;
            } else if (position < skuDtoNormal.size() + skuDtoInvalid.size() + 1) {
                return STYLE_GOODS_CART_INVALID;
            }
        }
        // The recommendation title's position depends on which sections exist: 1 after the
        // placeholder, normal + invalid + 1 after invalid rows (6 in the example), or normal when
        // only normal rows exist; every later position is a recommended good.
        if (skuDtoNormal.size() + skuDtoInvalid.size() == 0 && position == 1) {
            return STYLE_GOODS_TITLE;
        } else if (skuDtoInvalid.size() > 0 && position == skuDtoInvalid.size() + skuDtoNormal.size() + 1) {
            return STYLE_GOODS_TITLE;
        } else if (skuDtoInvalid.size() == 0 && skuDtoNormal.size() > 0 && position == skuDtoNormal.size()) {
            return STYLE_GOODS_TITLE;
        } else {
            return STYLE_GOODS;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == STYLE_LOGIN) {//登录状态
            return new CartLoginHolder(parent, R.layout.item_cart_login);
        } else if (viewType == STYLE_EMPTY) {
            return new CartEmptyHolder(parent, R.layout.item_cart_empty);
        } else if (viewType == STYLE_GOODS_CART_NORMAL) {
            return new CartNormalHolder(parent, R.layout.item_cart_goods_normal);
        } else if (viewType == STYLE_GOODS_CART_INVALID_TITLE) {//失效标题
            return new CartInvalidTitleHolder(parent, R.layout.item_cart_goods_invalid_title);
        } else if (viewType == STYLE_GOODS_CART_INVALID) {//失效宝贝
            return new CartInvalidHolder(parent, R.layout.item_cart_goods_invalid);
        } else if (viewType == STYLE_GOODS_TITLE) {
            return new CartRecommendHolder(parent, R.layout.item_cart_recommend_title);
        } else {
            return new CartGoodsHolder(parent, R.layout.item_shop_goods_home);
        }
    }

    /**
     * Returns the live list, not a copy, so callers that change it must also notify the adapter.
     */
    public ArrayList<SkuDto> getSkuDtoNormal(){
        return skuDtoNormal;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {


        if (holder instanceof CartGoodsHolder) {
            int i;
            // Subtracts every row before the first recommendation: normal rows plus one title when
            // there are no invalid items, otherwise normal plus invalid plus two titles. With 2
            // normal and 3 invalid, position 7 gives 7 - 2 - 3 - 2 = 0; with an empty cart, the
            // placeholder and the title make position 2 give 0.
            if (skuDtoInvalid.size() == 0 && skuDtoNormal.size() > 0) {
                i = position - skuDtoNormal.size() - 1;
            } else {
                i = position - skuDtoNormal.size() - skuDtoInvalid.size() - 2;
            }
            if (i < mData.size() && i>=0) {//防止位置越界
                SkuDto skuDto = mData.get(i);
                CartGoodsHolder cartGoodsHolder = (CartGoodsHolder) holder;
                cartGoodsHolder.setData(skuDto);
                // Recommended goods open the detail screen directly, with the id passed as "id",
                // rather than going through the listener as cart rows do.
                cartGoodsHolder.itemView.setOnClickListener(v -> {
                    mContext.startActivity(new Intent(mContext, GoodsDetailActivity.class).putExtra("id", skuDto.getId()));
                });
            }
        } else {


            // The cast assumes a StaggeredGridLayoutManager; full span stretches every non-goods
            // row across all columns, while recommended goods each fill one column.
            ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();

            // Only the row at position 0 gets 10dp of top padding.
            if (position == 0) {
                holder.itemView.setPadding(0, SizeUtils.dp2px(10), 0, 0);
            }
            ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);

            //视图绑定数据
            if (holder instanceof CartNormalHolder) {//正常购物车
                CartNormalHolder cartNormalHolder = (CartNormalHolder) holder;
                SkuDto skuDto = skuDtoNormal.get(position);
                /**
                 * 秒杀商品或有商品属性时多行显示，否则一行显示
                 */

                cartNormalHolder.vGoodsSimple.setVisibility(skuDto.isSecondKill()||!StringUtils.isEmpty(skuDto.getSpu_content())? View.GONE : View.VISIBLE);
                // The simple and multiline blocks use complementary conditions, so exactly one of
                // them is visible.
                cartNormalHolder.vGoodsMultiline.setVisibility(!skuDto.isSecondKill()&&StringUtils.isEmpty(skuDto.getSpu_content()) ? View.GONE : View.VISIBLE);
                cartNormalHolder.vTimer.setVisibility(skuDto.isSecondKill()? View.VISIBLE : View.GONE);
                if (skuDto.isSecondKill()) {
                    // Remaining seconds become milliseconds as a long, e.g. 90 becomes 90000, so
                    // large values cannot overflow int.
                    cartNormalHolder.vTimer.setData(skuDto.getResidueSecond() * 1000L);
                    cartNormalHolder.vTimer.setOnTimerFinishListener(() -> {
                        //刷新页面
                        if (onCartChangeListener != null) {
                            onCartChangeListener.refresh();
                        }
                    });
                }

                cartNormalHolder.ivBox.setImageResource(skuDto.isChecked() ? R.mipmap.radio_box_check : R.mipmap.radio_box);
                ImageWorker.loadPic(mContext, skuDto.getImage_url(), R.mipmap.default_image, cartNormalHolder.ivGoods);
                // Title, price and quantity are each written to both the simple and the multiline
                // views, since either one may be the visible layout.
                cartNormalHolder.tvName1.setText(skuDto.getTitle());
                cartNormalHolder.tvName2.setText(skuDto.getTitle());
                cartNormalHolder.vSpec.setVisibility(StringUtils.isEmpty(skuDto.getSpu_content()) ? View.GONE : View.VISIBLE);
                cartNormalHolder.vSpec.setText(skuDto.getSpu_content());
                PriceUtil.setPrice(cartNormalHolder.tvPrice1, skuDto.getBuy_price(), ",", 1.0f, 1.64f, 1.0f);
                PriceUtil.setPrice(cartNormalHolder.tvPrice2, skuDto.getBuy_price(), ",", 1.0f, 1.64f, 1.0f);
                cartNormalHolder.vCartCount1.setNumCurrent(skuDto.getBuy_num(), skuDto.getStock_num());
                cartNormalHolder.vCartCount2.setNumCurrent(skuDto.getBuy_num(), skuDto.getStock_num());
                // Flips the model's flag first, lets the listener react, then rebinds only this
                // row with payload 303 so changeRefresh redraws the checkbox without a full bind.
                cartNormalHolder.vBox.setOnClickListener((v) -> {
                    skuDto.setChecked(!skuDto.isChecked());
                    if (onCartChangeListener != null) {
                        onCartChangeListener.toSelect();
                    }
                    notifyItemChanged(position, 303);
                });

                cartNormalHolder.vSpec.setOnClickListener(v -> {
                    if (onCartChangeListener != null) {
                        onCartChangeListener.showSpec(skuDto);
                    }
                });

                // Both counters report through countAdd with the item's id; the adapter never
                // changes buy_num itself, so the listener must update the model and notify.
                cartNormalHolder.vCartCount1.setOnCountListener(count -> {
                    if (onCartChangeListener != null) {
                        onCartChangeListener.countAdd(skuDto.getId(), count);
                    }
                });
                cartNormalHolder.vCartCount2.setOnCountListener(count -> {
                    if (onCartChangeListener != null) {
                        onCartChangeListener.countAdd(skuDto.getId(), count);
                    }
                });
                cartNormalHolder.itemView.setOnClickListener(v -> {
                    if (onCartChangeListener != null) {
                        onCartChangeListener.toDetail(skuDto.getId());
                    }
                });


            } else if (holder instanceof CartInvalidHolder) {
                // Invalid rows start one after the invalid title, so the index is position -
                // normal - 1; e.g. position 3 with 2 normal items gives 0. The check skips
                // positions past the list.
                if (position - skuDtoNormal.size() - 1 < skuDtoInvalid.size()) {
                    CartInvalidHolder cartInvalidHolder = (CartInvalidHolder) holder;
                    SkuDto skuDto = skuDtoInvalid.get(position - skuDtoNormal.size() - 1);
                    ImageWorker.loadPic(mContext, skuDto.getImage_url(), R.mipmap.default_image, cartInvalidHolder.ivGoods);
                    cartInvalidHolder.tvName.setText(skuDto.getTitle());
                    // Status 1 shows the removed-from-shelf text and hides the status icon; any
                    // other status shows the short-of-stock text with the icon visible.
                    cartInvalidHolder.tvStatue.setText(skuDto.getGoodsStatus() == 1 ? "宝贝已下架" : "商品库存不足");
                    cartInvalidHolder.ivStatue.setVisibility(skuDto.getGoodsStatus() == 1 ? View.GONE : View.VISIBLE);
                    // Tapping an item with status 1 only shows a toast; other invalid items can
                    // still open their detail screen.
                    cartInvalidHolder.ivGoods.setOnClickListener(v -> {
                        if(skuDto.getGoodsStatus()==1){
                            ToastUtil.showShort("商品不在了，看看其他");
                        }else{
                            if (onCartChangeListener != null) {
                                onCartChangeListener.toDetail(skuDto.getId());
                            }
                        }
                    });
                    // Same behaviour as the image tap, so the whole item area responds alike.
                    cartInvalidHolder.vGoods.setOnClickListener(v -> {
                        if(skuDto.getGoodsStatus()==1){
                            ToastUtil.showShort("商品不在了，看看其他");
                        }else{
                            if (onCartChangeListener != null) {
                                onCartChangeListener.toDetail(skuDto.getId());
                            }
                        }
                    });
                }


            } else if (holder instanceof CartInvalidTitleHolder) {
                CartInvalidTitleHolder cartInvalidTitleHolder = (CartInvalidTitleHolder) holder;
                // Clearing the invalid items is left entirely to the listener.
                cartInvalidTitleHolder.vDelete.setOnClickListener(v -> {
                    if (onCartChangeListener != null) {
                        onCartChangeListener.toDelete();
                    }
                });
            } else if (holder instanceof CartLoginHolder) {
                CartLoginHolder cartLoginHolder = (CartLoginHolder) holder;
                cartLoginHolder.vLogin.setOnClickListener(v -> {
                    if (onCartChangeListener != null) {
                        onCartChangeListener.toLogin();
                    }
                });
                cartLoginHolder.vGoHome.setOnClickListener(v -> {
                    if (onCartChangeListener != null) {
                        onCartChangeListener.toHome();
                    }
                });
                cartLoginHolder.vGoCoupon.setOnClickListener(v -> {
                    if (onCartChangeListener != null) {
                        onCartChangeListener.toCoupon();
                    }
                });

            } else if (holder instanceof CartEmptyHolder) {
                // The logged-in empty placeholder offers the home and coupon actions but no login
                // action.
                CartEmptyHolder cartEmptyHolder = (CartEmptyHolder) holder;
                cartEmptyHolder.vGoHome.setOnClickListener(v -> {
                    if (onCartChangeListener != null) {
                        onCartChangeListener.toHome();
                    }
                });
                cartEmptyHolder.vGoCoupon.setOnClickListener(v -> {
                    if (onCartChangeListener != null) {
                        onCartChangeListener.toCoupon();
                    }
                });
            }


        }
    }

    /**
     * The listener may stay null; every callback site checks for null before calling it.
     */
    public void setOnCartChangeListener(OnCartChangeListener listener) {
        this.onCartChangeListener = listener;
    }

    /**
     * Callbacks through which the adapter hands every cart action to its host; the only model
     * change the adapter makes itself is the checked flag.
     */
    public interface OnCartChangeListener {

        void refresh();//秒杀结束数据刷新

        void onRefreshData();//刷新数据，用于显示正常购物车的选择状态，以及价格处理

        //选择商品属性
        void showSpec(SkuDto skuDto);

        //去详情
        void toDetail(String id);

        //去登录  未登录状态
        void toLogin();

        //去首页
        void toHome();

        //去粉丝券
        void toCoupon();

        //正常购物车选中状态改变
        void toSelect();

        //正常购物车商品数量改变
        void countAdd(String id, int count);

        //清空失效宝贝
        void toDelete();
    }
}
