/*
 * Shows a drop-down popup with a six-column grid of outlet icons and a close button. afterCreated
 * builds the adapter over an empty list. showPop then gives the adapter the caller's list and item
 * click listener, and opens the popup anchored below the given view.
 */
package com.ixravex.qiandian.ui.dialog;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixravex.base.base.BasePop;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.ui.costco.OutBand;
import com.ixravex.qiandian.ui.costco.OutletsIconAdapter;
import com.ixravex.qiandian.ui.listener.OnRvItemViewClickListener;

import java.util.ArrayList;

public class OutletsPop extends BasePop {
    @BindView(R.id.rys)
    RecyclerView rys;
    private OutletsIconAdapter adapter;
    ArrayList<OutBand> types;
    @BindView(R.id.close)
    View close;


    public OutletsPop(Context context) {
        super(context);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.pop_outlets;
    }


    @Override
    protected void afterCreated() {

        types = new ArrayList<>();
        adapter = new OutletsIconAdapter(types, mContext);
        // The grid lays out icons six per row.
        rys.setLayoutManager(new GridLayoutManager(mContext, 6));
        rys.setAdapter(adapter);


    }


    public void showPop(ArrayList<OutBand> iconCBeanList, View view, OnRvItemViewClickListener onRvItemViewClickListener) {

        types = iconCBeanList;

        // If afterCreated has not run yet, adapter is null and only types keeps the list, so the
        // grid is not updated and the popup still opens.
        if (adapter != null) {
            adapter.setIconCBeanList(iconCBeanList);
            adapter.setOnRvItemViewClickListener(onRvItemViewClickListener);
        }

        showAsDropDown(view);
    }

    @OnClick(R.id.close)
    public void onClick(View view) {
        dismiss();
    }
}
