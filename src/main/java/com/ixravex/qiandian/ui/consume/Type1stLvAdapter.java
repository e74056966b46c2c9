/*
 * Supplies rows for a first-level category list. getView inflates one of two row layouts, or
 * reuses the holder kept in the view's tag, and setUi draws each FirstSort as a TypeModel from its
 * name and checked flag. The package-private type field picks both the layout and the highlight
 * style, so it must be set before the first row is built, because a recycled view keeps the layout
 * it was inflated with. Both layouts need name, line and bg views, since the holder binds all
 * three.
 */
package com.ixravex.qiandian.ui.consume;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ColorUtils;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.model.TypeModel;

import java.util.ArrayList;

public class Type1stLvAdapter extends BaseAdapter {
    public static final int TYPE_STYLE_OUTLETS = 1;//奥特莱斯

    private final Context context;
    /**
     * Stored by reference in the constructor, so changes made to the caller's list show up on the
     * next redraw.
     */
    private final ArrayList<FirstSort> types;
    /**
     * Defaults to 0, which gives the normal layout; only TYPE_STYLE_OUTLETS switches to the outlet
     * look.
     */
    int type;

    public Type1stLvAdapter(Context context, ArrayList<FirstSort> types) {
        this.context = context;
        this.types = types;
    }

    @Override
    public int getCount() {
        return types.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;
        if (view == null) {
            if (type == TYPE_STYLE_OUTLETS)
                view = LayoutInflater.from(context).inflate(R.layout.lvitem_consume_type_1st_outlets, parent, false);
            else
                view = LayoutInflater.from(context).inflate(R.layout.lvitem_consume_type_1st, parent, false);
            holder = new ViewHolder(view);
        } else {
            // The ViewHolder constructor stored the holder under R.id.TAG_HOLDER, so every view
            // inflated here carries one.
            holder = (ViewHolder) view.getTag(R.id.TAG_HOLDER);
        }
        setUi(holder, types.get(position));
        return view;
    }

    private void setUi(ViewHolder holder, TypeModel model) {
        holder.name.setText(model.getName());

        if (type == TYPE_STYLE_OUTLETS) {
            // In the outlet style only the background changes, gray when checked and white
            // otherwise.
            holder.bg.setBackgroundColor(ColorUtils.getColor(model.isChecked() ? R.color.page_bg_gray : R.color.page_bg_white));
        } else {
            if (model.isChecked()) {
                holder.name.setTextColor(ColorUtils.getColor(R.color.colorAccent));
                holder.name.setTextSize(14);
                holder.line.setVisibility(View.VISIBLE);
            } else {
                holder.name.setTextColor(ColorUtils.getColor(R.color.txt_gray));
                holder.name.setTextSize(13);
                // INVISIBLE instead of GONE keeps the line's space, so the row does not shift when
                // its checked state changes.
                holder.line.setVisibility(View.INVISIBLE);
            }
        }
    }

    static class ViewHolder {
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.line)
        View line;
        @BindView(R.id.bg)
        FrameLayout bg;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            view.setTag(R.id.TAG_HOLDER, this);
        }
    }
}
