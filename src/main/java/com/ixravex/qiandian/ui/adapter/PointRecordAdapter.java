/*
 * Shows a header row followed by one row per RecordDto, so the item count is the data size plus
 * one and record rows read mData at their position minus one. The header shows two amounts set
 * through setContent, which formats them with PriceUtil.toMoney and refreshes only row 0. The
 * header's question area calls OnVoucherQuestionListener.showQuestion. setData swaps in a new list
 * and redraws every row.
 */
package com.ixravex.qiandian.ui.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.StringUtils;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.bean.RecordDto;
import com.ixravex.qiandian.util.PriceUtil;

import java.util.List;

public class PointRecordAdapter extends BaseRvAdapter<RecordDto> {
    private OnVoucherQuestionListener onVoucherQuestionListener;
    /**
     * The header texts persist across rebinds; while they are empty, tv1 and tv2 keep whatever
     * text they already show.
     */
    String text1, text2;

    /**
     * The position itself is the view type, so only position 0 maps to the header and every record
     * position gets its own type; a record holder is therefore never reused at a different
     * position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public PointRecordAdapter(List<RecordDto> list, Context context) {
        super(list, context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        if (i == 0) {
            return new PointRecord0Holder(viewGroup, R.layout.item_voucher_record_head);
        }
        return new PointRecordHolder(viewGroup, R.layout.item_voucher_record);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof PointRecordHolder) {
            // position 0 is the header, records start at 1
            final RecordDto recordDto = mData.get(position - 1);
            // A null record skips binding, so that row keeps whatever text its views already held.
            if (recordDto == null) {
                return;
            }
            PointRecordHolder amHolder = (PointRecordHolder) holder;
            amHolder.setData(recordDto);
        } else if (holder instanceof PointRecord0Holder) {
            PointRecord0Holder headHolder = (PointRecord0Holder) holder;
            // Null or empty header strings leave the current text in place rather than clearing
            // it.
            if (!StringUtils.isEmpty(text1)) {
                headHolder.tv1.setText(text1);
            }
            if (!StringUtils.isEmpty(text2)) {
                headHolder.tv2.setText(text2);
            }
            headHolder.vQuestion.setOnClickListener(v -> {
                if (onVoucherQuestionListener != null) {
                    onVoucherQuestionListener.showQuestion();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // The count is always at least 1, so an empty list still shows the header.
        return mData.size() + 1;
    }

    /**
     * The list reference itself is stored, not a copy; a null list would make getItemCount throw.
     */
    public void setData(List<RecordDto> data) {
        this.mData = data;
        notifyDataSetChanged();
    }

    /**
     * Only row 0 is refreshed because the amounts appear in the header alone.
     */
    public void setContent(String c1, String c2) {
        text1 = PriceUtil.toMoney(c1);
        text2 = PriceUtil.toMoney(c2);
        notifyItemChanged(0);
    }


    static class PointRecordHolder extends BaseRvHolder<RecordDto> {

        @BindView(R.id.tv_content)
        AppCompatTextView tvContent;
        @BindView(R.id.tv_count)
        AppCompatTextView tvCount;
        @BindView(R.id.tv_time)
        AppCompatTextView tvTime;

        public PointRecordHolder(ViewGroup parent, @LayoutRes int resId) {
            super(parent, resId);
        }

        @Override
        public void setData(RecordDto data) {
            tvContent.setText(data.getContent());
            tvCount.setText(data.getCredit_num());
            tvTime.setText(data.getCreate_time());
        }

    }

    /**
     * setData in this holder does nothing, because the adapter writes tv1 and tv2 directly from
     * text1 and text2.
     */
    static class PointRecord0Holder extends BaseRvHolder<String> {

        @BindView(R.id.tv1)
        AppCompatTextView tv1;
        @BindView(R.id.tv2)
        AppCompatTextView tv2;
        @BindView(R.id.v_question)
        FrameLayout vQuestion;

        @BindView(R.id.top)
        ConstraintLayout top;


        public PointRecord0Holder(ViewGroup parent, @LayoutRes int resId) {
            super(parent, resId);
        }

        @Override
        public void setData(String data) {

        }
    }

    public void setOnVoucherQuestionListener(OnVoucherQuestionListener onVoucherQuestionListener) {
        this.onVoucherQuestionListener = onVoucherQuestionListener;
    }

    public interface OnVoucherQuestionListener {
        void showQuestion();
    }
}
