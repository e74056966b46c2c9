/*
 * Wraps a pull-to-refresh container, a status view and a RecyclerView inflated from one layout,
 * and updates them from paged load results. setAdapter installs the gesture listener, so it must
 * run before any refresh or load-more; both gestures call the caller's OnLoadListener, with
 * refresh first resetting the adapter's paging. Each onSuccess overload uses the adapter's refresh
 * flag to choose between replacing and appending rows, and decides whether more pages remain.
 */
package com.ixravex.qiandian.view.rv;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.ixravex.qiandian.App;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.ui.adapter.Base2RvAdapter;

import java.util.ArrayList;

public class Rv2Layout extends FrameLayout {
    public SmartRefreshLayout rf;
    public RvEmptyLayout loading;
    public RecyclerView rv;
    protected Context mContext;
    /**
     * Inflates the layout with this view as root, then finds the three children by id; a cast
     * throws if an id points to another view type.
     */
    private void initView(Context context, AttributeSet attrs) {
        mContext=context;
        View v=inflate(context, R.layout.layout_rv,this);
        rf=(SmartRefreshLayout)v.findViewById(R.id.refreshLayout);
        loading=(RvEmptyLayout)v.findViewById(R.id.loading);
        rv=(RecyclerView)v.findViewById(R.id.rv);
        }

    public Rv2Layout(Context context) {
        this(context,null);
    }
    public Rv2Layout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context,attrs);
    }

    public void setAdapter(Base2RvAdapter adapter){
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        setAdapter(adapter,linearLayoutManager);
    }
    public void setAdapter(Base2RvAdapter adapter,RecyclerView.LayoutManager layoutManager){
        rv.setLayoutManager(layoutManager);
        rv.setAdapter(adapter);
        rf.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // With no load listener set, the gesture starts but nothing here finishes the
                // indicator, since only onSuccess or onError do that.
                if(onLoadListener!=null) {
                    onLoadListener.load();
                }
            }
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // reset paging before reloading the first page
                adapter.refreshPage();
                if(onLoadListener!=null) {
                    onLoadListener.load();
                }
            }
        });
    }

    OnLoadListener onLoadListener;
    public void setOnLoadListener(OnLoadListener onLoadListener) {
        this.onLoadListener = onLoadListener;
    }
    public void onSuccess(Base2RvAdapter adapter, ArrayList list) {
        onSuccess(adapter, App.getSysPageSize(),list);
    }

    /**
     * Example with pageSize 20: a first page of 15 items shows content and marks no more data,
     * while a later page of 20 finishes load-more normally so another page can be requested.
     */
    public void onSuccess(Base2RvAdapter adapter, int pageSize, ArrayList list) {
        if (adapter.IsRefresh()) {
            rf.finishRefresh();
            if (list.size() > 0) {
                loading.showContent();
                adapter.refresh(list);
                rf.setEnableLoadMore(true);
                rf.setNoMoreData(list.size() < pageSize);
            } else {
                loading.showEmpty();
                // Load-more is switched off on an empty first page so the user cannot page past
                // nothing.
                rf.setEnableLoadMore(false);
            }
        } else {
            adapter.loadMore(list);
            if (list.size() < pageSize) {
                rf.finishLoadMoreWithNoMoreData();
            } else {
                rf.finishLoadMore();
            }
        }
    }
    public void onSuccess(Base2RvAdapter adapter, ArrayList list,int totalPages) {
        onSuccess(adapter, App.getSysPageSize(),list,totalPages);
    }

    public void onSuccess(Base2RvAdapter adapter, int pageSize,ArrayList list, int totalPages) {
        if (adapter.IsRefresh()) {
            rf.finishRefresh();
            if (list.size() > 0) {
                loading.showContent();
                adapter.refresh(list);
                rf.setEnableLoadMore(true);
                // Paging stops if the page is short or the adapter's current page already exceeds
                // totalPages; for example current page 3 with totalPages 2 stops it even when 20
                // of 20 items arrived.
                rf.setNoMoreData(list.size() < pageSize || adapter.getCurrentPage()> totalPages);
            } else {
                loading.showEmpty();
                rf.setEnableLoadMore(false);
            }
        } else {
            adapter.loadMore(list);
            // Load-more stays open only when both conditions hold, the exact inverse of the
            // refresh branch's stop test.
            if (list.size() >= pageSize && adapter.getCurrentPage() <= totalPages) {
                rf.finishLoadMore();
            } else {
               rf.finishLoadMoreWithNoMoreData();
            }
        }
    }
    /**
     * Shows the error view and finishes the refresh and load-more indicators as failed.
     */
    public void onError() {
        loading.showError();
        rf.finishRefresh(false);
        rf.finishLoadMore(false);
    }
    /**
     * Called on both refresh and load-more; the request it starts reports back through onSuccess
     * or onError.
     */
    public interface OnLoadListener{
        void load();
    }
}
