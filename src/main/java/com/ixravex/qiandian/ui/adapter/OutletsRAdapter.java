/*
 * Lists OutBand entries as tabs, either vertically with names broken into two-character lines or
 * horizontally with names on one line, chosen once by the type given at construction. Each row
 * carries two text views holding the same text. setData shows typeBig for the checked entry and
 * typeSmall for all the others, so the selected tab looks different. Tapping an unchecked row
 * reports it to the OnRvItemViewClickListener with id 0, while tapping the checked one does
 * nothing.
 */
package com.ixravex.qiandian.ui.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.ixravex.qiandian.R;
import com.ixravex.qiandian.ui.costco.OutBand;
import com.ixravex.qiandian.ui.listener.OnRvItemViewClickListener;

import java.util.List;

public class OutletsRAdapter extends BaseRvAdapter<OutBand> {
    public static final int TYPE_V = 1;
    public static final int TYPE_H = 2;
    /**
     * TYPE_V selects the vertical layout and line-split names; any other value, TYPE_H included,
     * selects the horizontal ones.
     */
    private final int type;

    public OutletsRAdapter(List<OutBand> data, Context context, OnRvItemViewClickListener listener, int type) {
        super(data, context, listener);
        this.type = type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        if (this.type == TYPE_V) {
            return new OutletsRvHolder(viewGroup, R.layout.tabview_outlets_left);
        } else {//H
            return new OutletsRvHolder(viewGroup, R.layout.tabview_blod);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final OutBand bean = mData.get(position);
        if (holder instanceof OutletsRvHolder) {
            OutletsRvHolder outletsRvHolder = (OutletsRvHolder) holder;
            outletsRvHolder.setData(bean);
            outletsRvHolder.typeBig.setText(type == TYPE_V ? splitString(bean.getName(), 2) : bean.getName());
            outletsRvHolder.typeSmall.setText(type == TYPE_V ? splitString(bean.getName(), 2) : bean.getName());
            // This adapter never sets isCheck, so the selection only moves if the listener updates
            // the data and refreshes the list.
            outletsRvHolder.itemView.setOnClickListener(view -> {
                if (bean.isCheck()) {
                    return;
                }
                if (listener != null) {
                    listener.onClick(0, bean);
                }
            });
        }
    }

    /**
     * Cuts content into chunks of separatorPos characters joined by newlines, with the last chunk
     * taking the remainder: "ABCDE" with 2 gives "AB\nCD\nE". Content no longer than separatorPos
     * is returned unchanged, and a separatorPos of 0 or less returns "".
     */
    public String splitString(String content, int separatorPos) {
        StringBuilder builder = new StringBuilder();
        if (separatorPos > 0) {
            if (content.length() > separatorPos) {
                // Integer ceiling division, for example (5 + 2 - 1) / 2 = 3 chunks for five
                // characters.
                int charNum = (content.length() + separatorPos - 1) / separatorPos;
                for (int i = 0; i < charNum; i++) {
                    if (i == charNum - 1) {
                        builder.append(content.substring(i * separatorPos));
                    } else {
                        builder.append(content.substring(i * separatorPos, (i + 1) * separatorPos));
                        builder.append("\n");
                    }
                }
            } else {
                builder = new StringBuilder(content);
            }
        }
        return builder.toString();
    }

    static class OutletsRvHolder extends BaseRvHolder<OutBand> {
        @BindView(R.id.type_small)
        AppCompatTextView typeSmall;
        @BindView(R.id.type_big)
        AppCompatTextView typeBig;

        public OutletsRvHolder(ViewGroup parent, @LayoutRes int resId) {
            super(parent, resId);
        }

        @Override
        public void setData(OutBand data) {
            typeSmall.setVisibility(View.INVISIBLE);
            typeBig.setVisibility(View.INVISIBLE);
            // Exactly one of the two views ends up visible; INVISIBLE keeps the hidden view's
            // space, so the row size does not change with selection.
            typeBig.setVisibility(data.isCheck() ? View.VISIBLE : View.INVISIBLE);
            typeSmall.setVisibility(!data.isCheck() ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
