/*
 * Shows collected items in a list whose cells carry an optional selection box. The adapter-wide
 * currentState decides in setData whether the box is shown, and payload events 301, 302 and 303
 * update a bound cell in place. Tapping a box flips the item's checked flag, refreshes that cell
 * with payload 303 and reports through OnRvOperateListener whether every item is now checked.
 * Tapping the cell itself reports its position.
 */
package com.ixravex.qiandian.ui.adapter;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.ixravex.base.util.ImageWorker;
import com.ixravex.baseui.widget.CornerImageView;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.ui.listener.OnRvOperateListener;
import com.ixravex.qiandian.ui.personal.CollectConsume;
import com.ixravex.qiandian.util.PriceUtil;

import java.util.List;

public class CollectConsumeRvAdapter extends BaseRvAdapter<CollectConsume> {

    // 301: 显示选择框, 302: 隐藏选择框, 303: 刷新单项选择状态
    private int currentState = 302;
    private final int height;
    private OnRvOperateListener onRvOperateListener;

    public CollectConsumeRvAdapter(List<CollectConsume> data, Context context) {
        super(data, context);
        // A third of the screen width after 16dp on each side; e.g. 1080px at density 3 gives
        // (1080 - 96) / 3 = 328px.
        height = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(16 * 2)) / 3;
    }

    @Override
    protected void changeRefresh(RecyclerView.ViewHolder holder, int position, List payloads) {
        // The first payload must be one of the int event codes; 301 only shows the box, so its
        // image comes from a later 303 or a rebind.
        int event = (int) payloads.get(0);
        if (holder instanceof CollectConsumeRvHolder) {
            CollectConsumeRvHolder rvHolder = (CollectConsumeRvHolder) holder;
            CollectConsume data = mData.get(position);
            switch (event) {
                case 302:
                    data.setChecked(false);
                    rvHolder.box.setImageResource(R.mipmap.radio_box);
                    rvHolder.box.setVisibility(View.GONE);
                    // currentState is shared by all cells, so the last event handled also governs
                    // how setData draws cells bound afterwards.
                    currentState = 302;
                    break;
                case 301:
                    rvHolder.box.setVisibility(View.VISIBLE);
                    currentState = 301;
                    break;
                case 303:
                    rvHolder.box.setImageResource(data.isChecked() ? R.mipmap.radio_box_check : R.mipmap.radio_box);
                    break;
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CollectConsumeRvHolder(parent, R.layout.rvitem_collect_consume);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CollectConsumeRvHolder) {
            CollectConsumeRvHolder rvHolder = (CollectConsumeRvHolder) holder;
            CollectConsume data = mData.get(position);
            rvHolder.setData(data);
            rvHolder.root.setOnClickListener(v -> {
                if (onRvOperateListener != null) {
                    onRvOperateListener.onItemClick(position);
                }
            });
            // The flip is followed by payload 303, the code whose case redraws this box from the
            // new flag.
            rvHolder.box.setOnClickListener(v -> {
                data.setChecked(!data.isChecked());
                notifyItemChanged(position, 303);
                checkAll();
            });
        }
    }

    private void checkAll() {
        // Starts true, so an empty list reports everything checked.
        boolean checkedAll = true;
        for (CollectConsume datum : mData) {
            if (!datum.isChecked()) {
                checkedAll = false;
                break;
            }
        }
        if (onRvOperateListener != null) {
            onRvOperateListener.onAllChecked(checkedAll);
        }
    }

    /**
     * Inner rather than static so it can read the adapter's height and currentState.
     */
    public class CollectConsumeRvHolder extends BaseRvHolder<CollectConsume> {
        @BindView(R.id.cover)
        CornerImageView cover;
        @BindView(R.id.box)
        AppCompatImageView box;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.price)
        TextView price;
        @BindView(R.id.count)
        TextView count;
        @BindView(R.id.root)
        LinearLayout root;

        public CollectConsumeRvHolder(ViewGroup parent, int resId) {
            super(parent, resId);
            // The bound fields are used right after super returns, and the cover's parent must be
            // a FrameLayout for the cast below to hold.
            cover.setRadius(5);
            ((FrameLayout.LayoutParams) cover.getLayoutParams()).height = height;
        }

        @Override
        public void setData(CollectConsume user) {
            ImageWorker.loadPic(getContext(), user.getImage_url(), R.mipmap.default_image, cover);
            name.setText(user.getTitle());
            price.setText(PriceUtil.toRMB(user.getPrice()));
            count.setText(PriceUtil.getSale(user.getSell_num()));
            if (currentState == 301) {
                box.setVisibility(View.VISIBLE);
                box.setImageResource(user.isChecked() ? R.mipmap.radio_box_check : R.mipmap.radio_box);
            } else {
                // Outside selection mode the checked flag is cleared on every bind, so leaving
                // mode 301 drops earlier ticks as cells rebind.
                user.setChecked(false);
                box.setVisibility(View.GONE);
            }
        }
    }

    public void setOnRvOperateListener(OnRvOperateListener onRvOperateListener) {
        this.onRvOperateListener = onRvOperateListener;
    }
}
