/*
 * Fetches a list of OutBand entries, shows them as a horizontal RecyclerView strip, and places an
 * OutletsFragment for the checked entry in the vp container. A tap on the strip or on an item in
 * the OutletsPop popup goes through changeType, which replaces the fragment and moves the check
 * flag. The types list is shared with the adapter and the popup and is changed in place. The
 * search bar opens SearchActivity with index 1; the back button finishes the screen.
 */
package com.ixravex.qiandian.ui.costco;

import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.FragmentUtils;
import com.lzy.okgo.model.Response;
import com.ixravex.base.base.BaseActivity;
import com.ixravex.base.model.BaseModel;
import com.ixravex.base.net.JsonCallback;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.net.NetWorker;
import com.ixravex.qiandian.ui.adapter.OutletsRAdapter;
import com.ixravex.qiandian.ui.dialog.OutletsPop;
import com.ixravex.qiandian.ui.listener.OnRvItemViewClickListener;
import com.ixravex.qiandian.ui.search.SearchActivity;

import java.util.ArrayList;

public class OutletsActivity extends BaseActivity {
    @BindView(R.id.v_back)
    FrameLayout vBack;
    @BindView(R.id.bar_search)
    ConstraintLayout barSearch;
    @BindView(R.id.v_more)
    FrameLayout vMore;
    @BindView(R.id.top)
    View top;
    @BindView(R.id.bg)
    ConstraintLayout bg;
    @BindView(R.id.tab)
    RecyclerView tab;
    @BindView(R.id.vp)
    FrameLayout vp;

    /**
     * The single list behind both the strip and the popup. Its check flags mark the entry whose
     * fragment is shown.
     */
    private ArrayList<OutBand> types = null;
    private OutletsRAdapter outletsRAdapter;
    OutletsPop outletsPop;

    @Override
    public View getViewAddMargin() {
        return top;
    }

    @Override
    public void afterCreated() {
        // The list exists before the request starts, so the callback can fill it in place.
        types = new ArrayList<>();
        getCuLabe();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_outlets;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Checks the first entry and shows its fragment, then builds a new strip adapter. An empty
     * list leaves both the strip and the container empty.
     */
    private void initDatas() {
        if (types == null) {
            return;
        }
        if (types.size() == 0) {
            return;
        }
        types.get(0).setCheck(true);
        FragmentUtils.replace(getSupportFragmentManager(), OutletsFragment.newInstance(types.get(0).getId()), R.id.vp);
        outletsRAdapter = new OutletsRAdapter(types, this, new OnRvItemViewClickListener() {
            @Override
            public void onClick(int position, Object object) {
                OutBand outBand = (OutBand) object;
                changeType(outBand);
            }

            @Override
            public void onClick(int position, Object object, int type) {

            }
        }, 2);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        tab.setLayoutManager(linearLayoutManager);
        tab.setAdapter(outletsRAdapter);
    }

    private void changeType(OutBand outBand) {
        // Picking the entry already checked does nothing, so its fragment is not reloaded.
        if (outBand.isCheck()) {
            return;
        }

        FragmentUtils.replace(getSupportFragmentManager(), OutletsFragment.newInstance(outBand.getId()), R.id.vp);

        // Unchecks the old entry and checks the one whose id matches, refreshing only those rows.
        // For example, with entry 0 checked, picking entry 2 refreshes row 0 and row 2.
        for (int i = 0; i < types.size(); i++) {
            OutBand type = types.get(i);
            if (type.isCheck()) {
                type.setCheck(false);
                outletsRAdapter.notifyItemChanged(i);
            } else {
                if (type.getId() == outBand.getId()) {
                    type.setCheck(true);
                    outletsRAdapter.notifyItemChanged(i);
                }
            }
        }
    }


    @OnClick({R.id.bar_search, R.id.v_back, R.id.v_more})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bar_search:
                startActivity(new Intent(OutletsActivity.this, SearchActivity.class).putExtra("index", 1));
                break;
            case R.id.v_back:
                finish();
                break;
            case R.id.v_more:
                if (types == null) {
                    return;
                }
                showOutletsPop();
                break;
        }
    }

    public void showOutletsPop() {
        // A new popup is created on every tap and is given the current types list, which may still
        // be empty before the response arrives.
        outletsPop = new OutletsPop(this);
        outletsPop.showPop(types, bg, new OnRvItemViewClickListener() {
            @Override
            public void onClick(int position, Object bean) {
                // The popup is dismissed before changeType swaps the fragment.
                if (outletsPop != null) {
                    outletsPop.dismiss();
                }
                jump(bean);
            }

            @Override
            public void onClick(int position, Object bean, int type) {

            }
        });
    }

    public void jump(Object object) {
        OutBand m = (OutBand) object;
        changeType(m);
    }

    private void getCuLabe() {
        NetWorker.tag(this).outletsBrand(new JsonCallback<BaseModel<ArrayList<OutBand>>>() {
            @Override
            public void onSuccess(Response<BaseModel<ArrayList<OutBand>>> response) {
                // A null list keeps the current data. An empty list clears it, and initDatas then
                // returns early, leaving the previous adapter in place.
                ArrayList<OutBand> bands = response.body().getList();
                if (bands != null) {
                    types.clear();
                    types.addAll(bands);
                    initDatas();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }
}
