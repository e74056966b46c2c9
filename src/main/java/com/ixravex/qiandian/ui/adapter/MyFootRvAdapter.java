/*
 * Lists FootMark items and supports an edit mode in which each row shows a checkbox and overlay;
 * it tells a listener whether every item is checked. The adapter-wide currentState holds the mode:
 * 301 shows the edit controls, while 302 hides them and clears checks. onBindViewHolder reads
 * currentState so rebound rows match. Partial refreshes reach changeRefresh with an int code as
 * the first payload. A checkbox tap toggles the item, refreshes that row with 303, then runs
 * checkAll.
 */
package com.ixravex.qiandian.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ixravex.base.util.ImageWorker;
import com.ixravex.baseui.widget.CornerImageView;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.bean.FootMark;
import com.ixravex.qiandian.ui.consume.shop.GoodsDetailActivity;
import com.ixravex.qiandian.ui.listener.OnRvOperateListener;
import com.ixravex.qiandian.util.PriceUtil;

import java.util.ArrayList;
import java.util.List;

public class MyFootRvAdapter extends BaseRvAdapter<FootMark> {

    /**
     * Starts at 302, so rows bind with the edit controls hidden until a 301 payload arrives.
     */
    private int currentState = 302;//是否可编辑的状态

    private OnRvOperateListener onRvOperateListener;

    public MyFootRvAdapter(List<FootMark> mData, Context mContext) {
        super(mData, mContext);
    }

    @Override
    protected void changeRefresh(final RecyclerView.ViewHolder holder, final int position, List payloads) {
        // The first payload must be an Integer or the cast throws; only 301, 302 and 303 change
        // anything.
        int type = (int) payloads.get(0);
        FootMark footMark = mData.get(position);
        if (holder instanceof MyFootRvHolder) {
            MyFootRvHolder footRvHolder = (MyFootRvHolder) holder;
            switch (type) {
                //默认
                case 302:
                    // Leaving edit mode unchecks this item's data, resets the checkbox image and
                    // hides the overlays, so a later 301 starts with nothing selected.
                    footMark.setChecked(false);
                    footRvHolder.box.setImageResource(R.mipmap.radio_box);
                    footRvHolder.box.setVisibility(View.GONE);
                    footRvHolder.cover1.setVisibility(View.GONE);
                    footRvHolder.iv1.setVisibility(View.GONE);
                    footRvHolder.tv1.setAlpha(1);
                    footRvHolder.tv2.setAlpha(1);
                    footRvHolder.tv3.setAlpha(1);
                    currentState = 302;
                    break;
                case 301:
                    footRvHolder.box.setVisibility(View.VISIBLE);
                    footRvHolder.cover1.setVisibility(View.VISIBLE);
                    footRvHolder.iv1.setVisibility(View.VISIBLE);
                    // Setting currentState here, not only on this row, makes rows bound later
                    // through onBindViewHolder show the same mode.
                    currentState = 301;
                    break;
                case 303:
                    // Only swaps the checkbox image to match the flag that the click handler
                    // already toggled.
                    footRvHolder.box.setImageResource(footMark.isChecked() ? R.mipmap.radio_box_check : R.mipmap.radio_box);
                    break;
                default:
                    break;
            }
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyFootRvHolder(parent, R.layout.item_foot);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        FootMark footMark = mData.get(position);
        if (holder instanceof MyFootRvHolder) {
            MyFootRvHolder footRvHolder = (MyFootRvHolder) holder;
            footRvHolder.setData(footMark);
            footRvHolder.cover.setOnClickListener(v -> {
                Intent intent = new Intent(mContext, GoodsDetailActivity.class);
                intent.putExtra("id",footMark.getSkuId());
                mContext.startActivity(intent);
            });
            // Full binds follow currentState. Outside edit mode the item's checked flag is also
            // cleared, so rows rebound after leaving edit mode drop any selection.
            if (currentState == 301) {
                footRvHolder.box.setVisibility(View.VISIBLE);
                footRvHolder.box.setImageResource(footMark.isChecked() ? R.mipmap.radio_box_check : R.mipmap.radio_box);
                footRvHolder.cover1.setVisibility(View.VISIBLE);
                footRvHolder.iv1.setVisibility(View.VISIBLE);
            } else {
                footMark.setChecked(false);
                footRvHolder.box.setVisibility(View.GONE);
                footRvHolder.cover1.setVisibility(View.GONE);
                footRvHolder.iv1.setVisibility(View.GONE);
            }
            footRvHolder.box.setTag(R.id.TAG_VIEW, position);
            // Flips the flag, then asks for a partial refresh of this row with payload 303 so only
            // the checkbox image changes, then recomputes the select-all state.
            footRvHolder.box.setOnClickListener(v -> {
                footMark.setChecked(!footMark.isChecked());
                notifyItemChanged(position, 303);
                checkAll();
            });
        }
    }

    //遍历判断是否全选
    private void checkAll() {
        // Starts true and stops at the first unchecked mark. For example, three marks with two
        // checked give false; an empty list reports true.
        boolean isAllCheck = true;
        for (FootMark footMark : mData) {
            if (!footMark.isChecked()) {
                isAllCheck = false;
                break;
            }
        }
        // With no listener set, the result is discarded.
        if (onRvOperateListener != null) {
            onRvOperateListener.onAllChecked(isAllCheck);
        }
    }

    public ArrayList<FootMark> getMarks() {
        // Returns a new list holding the same FootMark objects. Callers can add or remove entries
        // without touching mData, but they still see checked-flag changes.
        return new ArrayList<>(mData);
    }

    public static class MyFootRvHolder extends BaseRvHolder<FootMark> {
        @BindView(R.id.cover)
        CornerImageView cover;
        @BindView(R.id.cover1)
        CornerImageView cover1;
        @BindView(R.id.box)
        AppCompatImageView box;
        @BindView(R.id.iv)
        FrameLayout iv;
        @BindView(R.id.iv1)
        View iv1;
        @BindView(R.id.tv1)
        TextView tv1;
        @BindView(R.id.tv2)
        TextView tv2;
        @BindView(R.id.tv3)
        TextView tv3;

        public MyFootRvHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
            cover.setRadius(8);
            cover1.setRadius(8);
        }

        @Override
        public void setData(FootMark data) {
            ImageWorker.loadPic(getContext(), data.getSkuImage(), R.mipmap.default_image, cover);
            tv1.setText(data.getTitle());
            String price = PriceUtil.toRMB(data.getPrice());
            tv2.setText(price);
            // The sales value is inserted as text; for example, sales 12 gives 销量：12件.
            String num = String.format("销量：%s件", data.getSales());
            tv3.setText(num);
        }
    }

    public void setOnRvOperateListener(OnRvOperateListener onRvOperateListener) {
        this.onRvOperateListener = onRvOperateListener;
    }
}
