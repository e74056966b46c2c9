/*
 * Shows one paged record list, chosen by showStyle: 3 loads records through getRedRecord, 4
 * through getWithdrawalRecord, and any other value loads nothing. newInstance stores showStyle in
 * the arguments, and onCreateView restores it. afterCreated builds the adapter and starts the
 * first page. RvLayout's load listener fetches later pages using the adapter's current page
 * number.
 */
package com.ixravex.qiandian.ui.personal;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lzy.okgo.model.Response;
import com.ixravex.base.base.BaseFragment;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.bean.BList;
import com.ixravex.qiandian.bean.InvitationDto;
import com.ixravex.qiandian.net.JsonNetWorker;
import com.ixravex.qiandian.net.OkCallBack;
import com.ixravex.qiandian.ui.adapter.RedPacketRecordAdapter;
import com.ixravex.qiandian.view.rv.RvLayout;

import java.util.ArrayList;

public class RedPacketIncomeFragment extends BaseFragment {
    @BindView(R.id.rv_layout)
    RvLayout rvLayout;
    RedPacketRecordAdapter adapter;
    /**
     * 3 or 4 in practice; the field defaults to 0 when the fragment is created without
     * newInstance.
     */
    int showStyle;


    public static RedPacketIncomeFragment newInstance(int showStyle) {
        RedPacketIncomeFragment fragment = new RedPacketIncomeFragment();
        Bundle args = new Bundle();
        // Set on the field for immediate use and in arguments so it survives when the system
        // recreates the fragment.
        fragment.showStyle = showStyle;
        args.putInt("showStyle", showStyle);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.group_rv;
    }

    @Override
    protected View getViewAddMargin() {
        return null;
    }

    @Override
    protected void afterCreated() {
        adapter = new RedPacketRecordAdapter(new ArrayList(), getActivity(), showStyle);
        adapter.setTip("红包");
        rvLayout.setAdapter(adapter);
        // Each load-more request fetches the page the adapter currently reports.
        rvLayout.setOnLoadListener(() -> onLoad());
        onRefresh();
    }

    private void onRefresh() {
        // The adapter's paging is reset before the first fetch.
        adapter.refreshPage();
        onLoad();
    }


    private void onLoad() {
        if (showStyle == 3)
            JsonNetWorker.tag(this).getRedRecord(String.valueOf(adapter.getCurrentPage()), new OkCallBack<BList<InvitationDto>>() {
                @Override
                public void onSuccess(Response<BList<InvitationDto>> response) {
                    ArrayList<InvitationDto> list = response.body().getList();
                    // A null list is treated as an empty page, so RvLayout still gets a result.
                    if (list == null)
                        list = new ArrayList<>();
                    rvLayout.onSuccess(adapter, list);
                }
            });
        else if (showStyle == 4)
            JsonNetWorker.tag(this).getWithdrawalRecord(String.valueOf(adapter.getCurrentPage()), new OkCallBack<BList<InvitationDto>>() {
                @Override
                public void onSuccess(Response<BList<InvitationDto>> response) {
                    ArrayList<InvitationDto> list = response.body().getList();
                    if (list == null)
                        list = new ArrayList<>();
                    rvLayout.onSuccess(adapter, list);
                }
            });
    }

    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Restored before the base view is built; the current field value is the fallback.
        if (getArguments() != null)
            showStyle = getArguments().getInt("showStyle", showStyle);
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound RvLayout after the base teardown.
        unbinder.unbind();
    }


}
