/*
 * Pages a list of TypeModel entries into grids inside a ViewPager: 10 per page for the three TYPE_
 * constants and 8 otherwise. A RadioGroup of page indicators is built when one is supplied.
 * getCount derives the page count from the list size, and instantiateItem slices that page's
 * entries into a grid. Taps are routed by type: home entries by action type, service entries to
 * the project categories or a service list, shop entries to a goods list.
 */
package com.ixravex.qiandian.ui.consume;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.blankj.utilcode.util.SizeUtils;
import com.ixravex.baseui.widget.NoScrollGridView;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.model.TypeModel;
import com.ixravex.qiandian.ui.circle.ServiceListActivity;
import com.ixravex.qiandian.ui.consume.shop.GoodsListActActivity;
import com.ixravex.qiandian.ui.consume.shop.GoodsListActivity;
import com.ixravex.qiandian.ui.costco.WarehouseMapActivity;

import java.util.ArrayList;
import java.util.List;

public class CostcoTypeVpAdapter extends PagerAdapter {

    /**
     * The type passed in picks both the page size and how a tapped entry is routed.
     */
    public static final int TYPE_SHOP = 1;
    public static final int TYPE_SERVICE = 2;
    public static final int TYPE_HOME = 3;

    private final Context context;
    private final int type;
    private final RadioGroup rg;
    private final ArrayList<TypeModel> models;

    /**
     * Entries per page; the grid shows mode / 2 columns, so a full page fills two rows.
     */
    private final int mode;

    public CostcoTypeVpAdapter(Context context, int type, RadioGroup rg, ArrayList<TypeModel> models) {
        this.context = context;
        this.type = type;
        this.rg = rg;
        this.models = models;
        // Any type outside the three constants gets 8 per page.
        this.mode = type == CostcoTypeVpAdapter.TYPE_SHOP || type == CostcoTypeVpAdapter.TYPE_HOME || type == CostcoTypeVpAdapter.TYPE_SERVICE ? 10 : 8;
        // A null RadioGroup means no indicators are built.
        if (rg != null) {
            initRg();
        }
    }

    private void initRg() {
        // Indicators appear only with two or more pages; one page or an empty list hides the
        // group.
        if (getCount() > 1) {
            rg.setVisibility(View.VISIBLE);
            rg.removeAllViews();
            rg.clearCheck();
            for (int i = 0; i < getCount(); i++) {
                RadioButton rb = new RadioButton(context);
                // Each button's id is its page index and the first starts checked; the buttons are
                // not clickable, so they only mark position.
                rb.setId(i);
                rb.setClickable(false);
                // Each indicator is a 16dp by 4dp bar, with the radio circle replaced by a
                // transparent drawable.
                RadioGroup.LayoutParams rbParas = new RadioGroup.LayoutParams(SizeUtils.dp2px(16), SizeUtils.dp2px(4));
                if (i == 0) {
                    rb.setChecked(true);
                }
                rb.setButtonDrawable(R.color.transparent);
                rb.setBackgroundResource(R.drawable.rg_costco_type_yellow);
                rg.addView(rb, rbParas);
            }
        } else {
            if (rg != null) {
                rg.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getCount() {
        // Ceiling division: 23 entries with mode 10 give 2 full pages plus one partial, so 3.
        int pageCount = models.size() / mode;
        if (models.size() % mode != 0) {
            pageCount++;
        }
        return pageCount;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key, so matching is by identity.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.vpitem_costco_type, container, false);
        NoScrollGridView gridView = view.findViewById(R.id.gv);
        // 10 per page gives 5 columns, 8 gives 4.
        gridView.setNumColumns(mode / 2);
        List<TypeModel> list;
        // The last page may be short; e.g. 23 entries with mode 10 at position 2 take subList(20,
        // 23) instead of running to 30.
        if (mode * (position + 1) > models.size()) {
            list = models.subList(position * mode, models.size());
        } else {
            list = models.subList(position * mode, mode * (position + 1));
        }
        gridView.setAdapter(new HomeTypeGvAdapter(context, type, list));
        gridView.setOnItemClickListener((parent, view1, position1, id) -> {
            TypeModel model = (TypeModel) parent.getItemAtPosition(position1);
            switch (type) {
                case CostcoTypeVpAdapter.TYPE_HOME:
                    // action type: 2 goods category, 5 activity, 3 store category, 4 warehouse map
                    switch (model.getActionType()) {
                        case 2:
                            context.startActivity(new Intent(context, GoodsListActivity.class)
                                    .putExtra("title", model.getTitle()).putExtra("id", model.getActionValue()));
                            break;
                        case 5:
                            context.startActivity(new Intent(context, GoodsListActActivity.class)
                                    .putExtra("title", model.getTitle()).putExtra("id", model.getActionValue()));
                            break;
                        case 3:
                            // Opens the warehouse category screen, passing the action value as the
                            // warehouse id that screen requires, plus the icon and title for its
                            // header.
                            context.startActivity(new Intent(context, ConsumeTypeActivity.class)
                                    .putExtra("type", 3)
                                    .putExtra("id", model.getActionValue())
                                    .putExtra("icon", model.getImgUrl())
                                    .putExtra("title", model.getTitle()));
                            break;
                        case 4:
                            context.startActivity(new Intent(context, WarehouseMapActivity.class));
                            break;
                    }
                    break;
                case CostcoTypeVpAdapter.TYPE_SERVICE:
                    // A service entry with id "-1" opens the project category screen; others open
                    // the service list filtered by the entry's title, with its content as industry
                    // id.
                    if ("-1".equals(model.getId())) {
                        context.startActivity(new Intent(context, ConsumeTypeActivity.class).putExtra("type", 2));
                    } else {
                        context.startActivity(new Intent(context, ServiceListActivity.class).putExtra("type", 2)
                                .putExtra("industry", model.getTitle())
                                .putExtra("industryId", model.getContent()));
                    }
                    break;
                case CostcoTypeVpAdapter.TYPE_SHOP:
                    // Shop entries open the goods list by their own id rather than by an action
                    // value.
                    context.startActivity(new Intent(context, GoodsListActivity.class)
                            .putExtra("title", model.getTitle()).putExtra("id", model.getId()));
                    break;
            }
        });
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }


}
