/*
 * Shows a paged list of SettledDto search results in a RvLayout and opens ClientServiceActivity
 * for a tapped item. Loading is lazy: a fetch starts only when the fragment is visible, its views
 * are set up and the current query has not yet been loaded, and setKeyword clears that last flag
 * to force a new search. The type argument picks the backend: type 2 queries the service list by
 * hot tip or keyword, and any other type queries the shop list by keyword. Both paths feed results
 * into the adapter through rvLayout.onSuccess.
 */
package com.ixravex.qiandian.ui.search;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.SizeUtils;
import com.lzy.okgo.model.Response;
import com.ixravex.base.base.BaseFragment;
import com.ixravex.base.model.BaseModel;
import com.ixravex.base.net.JsonCallback;
import com.ixravex.qiandian.App;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.bean.BList;
import com.ixravex.qiandian.model.ListModel;
import com.ixravex.qiandian.net.JsonNetWorker;
import com.ixravex.qiandian.net.NetWorker;
import com.ixravex.qiandian.net.OkCallBack;
import com.ixravex.qiandian.ui.adapter.CuServiceRvAdapter;
import com.ixravex.qiandian.ui.client.ClientServiceActivity;
import com.ixravex.qiandian.ui.consume.SettledDto;
import com.ixravex.qiandian.ui.listener.OnRvItemViewClickListener;
import com.ixravex.qiandian.view.rv.RvLayout;

import java.util.ArrayList;

public class CostcoSearchFragment extends BaseFragment {
    Unbinder unbinder;
    @BindView(R.id.rv_layout)
    RvLayout rvLayout;
    private String keyword;
    /**
     * isPrepared becomes true once views and adapter exist; isLazyLoaded marks that the current
     * query has already been fetched.
     */
    private boolean isPrepared, isLazyLoaded;
    private CuServiceRvAdapter adapter;
    private int type;
    private HotTip hotTip;
    public static CostcoSearchFragment newInstance(int type) {

        Bundle args = new Bundle();
        args.putInt("type",type);
        CostcoSearchFragment fragment = new CostcoSearchFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.group_rv;
    }

    @Override
    public View getViewAddMargin() {
        return null;
    }

    @Override
    public void afterCreated() {

        type = getArguments().getInt("type");
        int top = SizeUtils.dp2px(10);
        rvLayout.rv.setPadding(0,top,0,0);
        adapter = new CuServiceRvAdapter(new ArrayList<>(),getActivity());
        adapter.setListener(new OnRvItemViewClickListener() {
            @Override
            public void onClick(int p, Object data) {
                // Items are cast to SettledDto, so the adapter must hold only that type.
                SettledDto settledDto = (SettledDto) data;
                startActivity(new Intent(getActivity(), ClientServiceActivity.class)
                        .putExtra("id",settledDto.getId()));
            }

            @Override
            public void onClick(int p, Object data, int po) {

            }
        });
        rvLayout.setAdapter(adapter);
        // Later pages are requested through the same onLoad, which reads the adapter's current
        // page.
        rvLayout.setOnLoadListener(this::onLoad);
        isPrepared = true;
        lazyLoad();


    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Visibility can change before afterCreated runs; the isPrepared check in lazyLoad keeps
        // it from touching the still-null adapter then.
        lazyLoad();
    }

    public void setKeyword(String keyword){
        this.keyword = keyword;
        isLazyLoaded = false;
        lazyLoad();

    }

    public void setKeyword(HotTip hotTip,String keyword) {
        this.hotTip = hotTip;
        this.keyword = keyword;
        isLazyLoaded = false;
        lazyLoad();
    }

    private void lazyLoad() {
        // Example: a keyword set while the fragment is hidden is only stored, and the fetch
        // happens once the hint turns visible.
        if (getUserVisibleHint() && isPrepared && !isLazyLoaded) {
            isLazyLoaded = true;
            // refreshPage is called before onLoad, so the page number sent is whatever it sets for
            // a fresh query.
            adapter.refreshPage();
            onLoad();
        }
    }
    private void onLoad(){
        if(type==2){
            // For type 2 a hot tip, once given, takes precedence over the plain keyword and
            // supplies both the id and the content.
            if(hotTip!=null){
                getServiceList(hotTip.getId(),hotTip.getContent());
            }else {
                getServiceList(null,keyword);
            }
        }else
        NetWorker.tag(this).shopList(keyword, Integer.toString(adapter.getCurrentPage()), callback);
    }

    private void getServiceList(String id, String content) {
        JsonNetWorker.tag(this).getServiceList( id,null,null,null, content
                , App.getInstance().getLat(), App.getInstance().getLng(), Integer.toString(adapter.getCurrentPage()), App.getInstance().getCity()
                ,"4",new OkCallBack<BList<SettledDto>>(){
                    @Override
                    public void onSuccess(Response<BList<SettledDto>> response) {
                        ArrayList<SettledDto> dtos = response.body().getList();
                        // A null list is skipped rather than passed to rvLayout.
                        if(dtos!=null)
                        rvLayout.onSuccess(adapter,dtos);
                    }
                });
    }

    private final JsonCallback<BaseModel<ListModel<SettledDto>>> callback = new JsonCallback<BaseModel<ListModel<SettledDto>>>() {

        @Override
        public void onSuccess(Response<BaseModel<ListModel<SettledDto>>> response) {
            // Unlike the service path, this list is passed on without a null check.
            ArrayList<SettledDto> settledDtos = response.body().getInfor().getListItems();
            rvLayout.onSuccess(adapter,settledDtos);
        }
    };
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after super.onDestroyView clears rvLayout, so nothing may touch it once the
        // view is gone.
        unbinder.unbind();

    }
}
