/*
 * Edits a list of goods messages in place, with each row switching between a read-only preview and
 * an edit form according to the item's edit flag. Tapping edit or finish flips the flag on the
 * model and asks for that row to be rebound, which swaps which group is visible. Delete removes
 * the item through the base adapter's remove. While a row is being edited, text typed into the two
 * inputs is written straight back to the model item, so the list holds the typed text.
 */
package com.ixravex.qiandian.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.ixravex.qiandian.R;
import com.ixravex.qiandian.bean.GoodsEditMessage;

import java.util.List;

public class GoodsMessageAdapter extends BaseRvAdapter<GoodsEditMessage> {

    public GoodsMessageAdapter(List<GoodsEditMessage> mData, Context context) {
        super(mData, context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GoodsMessageHolder(parent, R.layout.item_goods_edit_preview);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof GoodsMessageHolder) {
            final GoodsMessageHolder goodsHolder = (GoodsMessageHolder) holder;
            final GoodsEditMessage message = mData.get(position);
            goodsHolder.tvTitle.setText(message.getTitle());
            // The preview labels and the inputs get the same text, so both modes start from the
            // model's current values.
            goodsHolder.etTitle.setText(message.getTitle());
            goodsHolder.tvContent.setText(message.getContent());
            goodsHolder.etContent.setText(message.getContent());
            // The two groups are exclusive: an item with isEdit true shows only the form,
            // otherwise only the preview.
            goodsHolder.vvPreview.setVisibility(message.isEdit() ? View.GONE : View.VISIBLE);
            goodsHolder.vvEdit.setVisibility(message.isEdit() ? View.VISIBLE : View.GONE);
            goodsHolder.vEdit.setOnClickListener(v -> {
                message.setEdit(true);
                notifyItemChanged(position);
            });

            goodsHolder.vDelete.setOnClickListener(v -> remove(position));

            goodsHolder.vFinish.setOnClickListener(v -> {
                message.setEdit(false);
                notifyItemChanged(position);
            });

            // The position is stored as a tag and read back in afterTextChanged, so the watcher
            // writes into the item at the tagged position.
            goodsHolder.etTitle.setTag(position);
            goodsHolder.etTitle.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // The position comes from the tag set at bind time; for a row bound at
                    // position 2, typing in the title changes the title of mData.get(2).
                    int pStion = (int) goodsHolder.etTitle.getTag();
                    String title = s.toString();
                    mData.get(pStion).setTitle(title);
                }
            });

            goodsHolder.etContent.setTag(position);
            goodsHolder.etContent.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Works like the title watcher, but updates the content field.
                    int pStion = (int) goodsHolder.etContent.getTag();
                    String content = s.toString();
                    mData.get(pStion).setContent(content);
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    static class GoodsMessageHolder extends BaseRvHolder<GoodsEditMessage> {

        @BindView(R.id.tv_title)
        AppCompatTextView tvTitle;
        @BindView(R.id.tv_content)
        AppCompatTextView tvContent;
        @BindView(R.id.v_edit)
        FrameLayout vEdit;
        @BindView(R.id.v_delete)
        FrameLayout vDelete;
        @BindView(R.id.vv_preview)
        LinearLayout vvPreview;
        @BindView(R.id.et_title)
        AppCompatEditText etTitle;
        @BindView(R.id.et_content)
        AppCompatEditText etContent;
        @BindView(R.id.v_finish)
        AppCompatTextView vFinish;
        @BindView(R.id.vv_edit)
        LinearLayout vvEdit;

        public GoodsMessageHolder(ViewGroup parent, int resId) {
            super(parent, resId);
        }

        @Override
        public void setData(GoodsEditMessage data) {

        }
    }
}
