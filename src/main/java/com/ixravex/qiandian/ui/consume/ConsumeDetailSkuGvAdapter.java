/*
 * Adapts a list of SkuDto objects for a grid that shows at most three of them, each as a cover
 * image, title, price and sales count. getView inflates an item only when no recycled view is
 * offered, stores its ViewHolder as a view tag and reads it back on reuse. setUi then fills the
 * holder from the SKU at that position.
 */
package com.ixravex.qiandian.ui.consume;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.ixravex.base.util.ImageWorker;
import com.ixravex.baseui.widget.CornerImageView;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.util.PriceUtil;

import java.util.ArrayList;

public class ConsumeDetailSkuGvAdapter extends BaseAdapter {

    /**
     * Computed once when the class loads: screen width minus 50dp, split three ways, so three
     * covers fit a row; e.g. a 1080px screen at 3x density gives (1080 - 150) / 3 = 310px.
     */
    private static final int ITEM_HEIGHT = (int) ((ScreenUtils.getScreenWidth() - SizeUtils.dp2px(50)) * 1.0f / 3);
    private final Context context;
    private final ArrayList<SkuDto> sds;

    public ConsumeDetailSkuGvAdapter(Context context, ArrayList<SkuDto> sds) {
        this.context = context;
        this.sds = sds;
    }

    @Override
    public int getCount() {
        // Lists longer than three still show only their first three items; an empty list shows
        // nothing.
        return Math.min(sds.size(), 3);
    }

    @Override
    public Object getItem(int i) {
        return sds.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_consume_sku, viewGroup, false);
            holder = new ViewHolder(view);
        } else {
            // Recycled views were built by the branch above, which tagged them with their holder.
            holder = (ViewHolder) view.getTag(R.id.TAG_HOLDER);
        }
        setUi(holder, sds.get(i));
        return view;
    }

    static class ViewHolder {
        @BindView(R.id.cover)
        CornerImageView cover;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.price)
        TextView price;
        @BindView(R.id.count)
        TextView count;

        /**
         * Binds the four fields, tags the item view with this holder for reuse, rounds the cover
         * corners and sets the cover height to ITEM_HEIGHT; the height cast assumes the cover sits
         * in a LinearLayout.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            view.setTag(R.id.TAG_HOLDER, this);
            this.cover.setRadius(5);
            ((LinearLayout.LayoutParams) cover.getLayoutParams()).height = ITEM_HEIGHT;
        }
    }

    /**
     * The image falls back to the default picture; price and sales count are formatted by
     * PriceUtil.
     */
    private void setUi(ViewHolder holder, SkuDto sku) {
        ImageWorker.loadPic(context, sku.getImage_url(), R.mipmap.default_image, holder.cover);
        holder.name.setText(sku.getTitle());
        holder.price.setText(PriceUtil.toRMB(sku.getPrice()));
        holder.count.setText(PriceUtil.getSale(sku.getSell_num()));
    }

}
