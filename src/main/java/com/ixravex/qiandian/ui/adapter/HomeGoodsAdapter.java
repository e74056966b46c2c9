/*
 * Shows rows of goods in a list view, where each row is one inner list of HomeGoods laid out side
 * by side. getView reuses a recycled row through its ViewHolder tag, and bindView rebuilds that
 * row's horizontal LinearLayout from scratch. It adds one inflated cell per goods item, each
 * holding the goods image and its formatted price.
 */
package com.ixravex.qiandian.ui.adapter;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.ixravex.base.util.ImageWorker;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.bean.HomeGoods;
import com.ixravex.qiandian.util.PriceUtil;

import java.util.List;

public class HomeGoodsAdapter extends BaseAdapter {

    /**
     * The outer list gives the rows and each inner list holds the goods shown together in one row,
     * so getCount counts rows, not goods.
     */
    private final List<List<HomeGoods>> data;
    private final LayoutInflater inflater;
    private final Context context;
    int width;
    int lineCount=2;
    public HomeGoodsAdapter(Context context, List<List<HomeGoods>> data, int width, int lineCount) {
        this.context = context;
        this.data = data;
        this.width = width;
        this.lineCount = lineCount;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public List<HomeGoods> getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Only a fresh row is inflated and looked up. A recycled row already carries its holder as
        // the tag set below.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_collage_people_l, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.vParent = (LinearLayout) convertView.findViewById(R.id.v_parent);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        bindView(getItem(position), viewHolder);

        return convertView;
    }

    private void bindView(List<HomeGoods> list, ViewHolder viewHolder) {
        // A recycled row still holds the cells of the row it showed before, so it is cleared
        // first; without this, cells would pile up while scrolling. An empty inner list leaves the
        // row empty.
        viewHolder.vParent.removeAllViews();
        viewHolder.vParent.setOrientation(LinearLayout.HORIZONTAL);
        for (HomeGoods pi : list) {

            View one = LayoutInflater.from(context).inflate(R.layout.item_home_sckill, null);
            // Each cell is 75dp wide (65 plus 10), fills the row's height and has 2dp on each
            // side, so a row of 3 goods spans 3 × (75 + 4) = 237dp.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(SizeUtils.dp2px(65f+10), ViewGroup.LayoutParams.MATCH_PARENT);
            params.leftMargin = SizeUtils.dp2px(2f);
            params.rightMargin = SizeUtils.dp2px(2f);

            one.setLayoutParams(params);

            AppCompatImageView ivGoods = one.findViewById(R.id.iv_goods);

            AppCompatTextView tvPrice = one.findViewById(R.id.tv_price);
            // The image is loaded against the activity on top of the stack, not the adapter's
            // context.
            ImageWorker.loadPic(ActivityUtils.getTopActivity(), pi.getImgUrl(), ivGoods);

            PriceUtil.setPrice(tvPrice, pi.getPrice(), 0.71f, 1, 0.71f);

            viewHolder.vParent.addView(one);
        }
    }

    private static class ViewHolder {
        LinearLayout vParent;
    }
}
