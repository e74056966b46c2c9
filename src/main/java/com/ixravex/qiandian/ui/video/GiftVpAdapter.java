/*
 * Pages gifts over three grid pages, hot, rich and noble, each page backed by its own
 * GiftGvAdapter, or shows a text message when a category is empty. Every grid shares one listener.
 * On a pick it unchecks gifts on all registered grids, stores the picked gift in mGift and
 * refreshes each grid. As a result, a pick on one page also removes the highlight on the other
 * pages.
 */
package com.ixravex.qiandian.ui.video;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.blankj.utilcode.util.ColorUtils;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.model.Gift;
import com.ixravex.qiandian.model.GiftBean;

import java.util.ArrayList;

public class GiftVpAdapter extends PagerAdapter {
    /**
     * Each grid adapter made in instantiateItem is added here, and the shared listener walks this
     * list to clear flags and redraw.
     */
    private final ArrayList<GiftGvAdapter> adapters = new ArrayList<>();
    private final Context context;
    private final GiftBean giftBean;
    private final GiftPickListener giftPickListener = new GiftPickListener() {
        @Override
        public void clearCheck() {
            for (GiftGvAdapter adapter : adapters) {
                for (Gift gift1 : adapter.getGifts()) {
                    gift1.setChecked(false);
                }
            }
        }
        
        @Override
        public void pickGift(Gift gift) {
            mGift = gift;
        }
        
        @Override
        public void refreshAll() {
            for (GiftGvAdapter adapter : adapters) {
                adapter.notifyDataSetChanged();
            }
        }
    };
    
    /**
     * Last gift picked on any page, or null until the first pick.
     */
    public Gift mGift;
    
    public GiftVpAdapter(Context context, GiftBean giftBean) {
        
        this.context = context;
        this.giftBean = giftBean;
    }
    
    @Override
    public int getCount() { return 3; }
    
    @Override
    public boolean isViewFromObject(View view, Object object) { return (view == object); }
    
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Position 1 gets the rich gifts, position 2 the noble gifts, and any other position the
        // hot gifts. The new list copies only the references, so the bean's lists stay apart from
        // the grid, but checked flags set on the Gift objects persist.
        ArrayList<Gift> gifts = new ArrayList<>();
        if (position == 1) {
            gifts.addAll(giftBean.getRichs());
        } else if (position == 2) {
            gifts.addAll(giftBean.getNobles());
        } else {
            gifts.addAll(giftBean.getHots());
        }
        
        
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        
        // An empty category gets a text view in place of a grid, and no adapter is registered for
        // that page.
        if (gifts.isEmpty()) {
            TextView emptyView = new TextView(context);
            emptyView.setGravity(17);
            emptyView.setTextColor(ColorUtils.getColor(R.color.white));
            emptyView.setText(R.string.str_data_null);
            container.addView(emptyView, params);
            return emptyView;
        }
        GridView gridView = new GridView(context);
        gridView.setCacheColorHint(0);
        gridView.setSelector(R.color.transparent);
        gridView.setNumColumns(4);
        gridView.setVerticalScrollBarEnabled(false);
        container.addView(gridView, params);
        GiftGvAdapter gvAdapter = new GiftGvAdapter(context, giftPickListener, gifts);
        gridView.setAdapter(gvAdapter);
        adapters.add(gvAdapter);
        return gridView;
    }
    
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Works for both kinds of page because instantiateItem returns the same view it added to
        // the container, and isViewFromObject compares on that identity too.
        container.removeView((View) object);
    }
}
