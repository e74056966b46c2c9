/*
 * Wraps a pull-to-refresh layout, an empty/error state view and a RecyclerView into one list
 * widget that drives paged loading. setAdapter links pull gestures to the adapter and to a
 * caller-supplied OnLoadListener: a refresh resets the adapter's page through refreshPage before
 * asking for data, while a load-more asks for data directly. The caller fetches the data and
 * reports back through one of the onSuccess overloads or through onError. Those use
 * adapter.IsRefresh() to decide whether rows are replaced or appended and whether more pages may
 * be requested. setAdapter must run before gestures can trigger any load.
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
import com.ixravex.qiandian.ui.adapter.BaseRvAdapter;

import java.util.ArrayList;

public class RvLayout extends FrameLayout {
    protected Context mContext;
    public SmartRefreshLayout rf;
    public RvEmptyLayout loading;
    public RecyclerView rv;

    public RvLayout(Context context) {
        this(context, null);
    }

    public RvLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        this.mContext = context;
        // Inflating with this as root attaches layout_rv's views under the FrameLayout, so the
        // findViewById lookups below search that subtree.
        View v = inflate(context, R.layout.layout_rv, this);
        rf = v.findViewById(R.id.refreshLayout);
        loading = v.findViewById(R.id.loading);
        loading.setEmptyImage(R.mipmap.bg_list_empty);
        rv = v.findViewById(R.id.rv);
    }

    //设置Adapter以及下拉刷新、上拉加载的监听
    public void setAdapter(BaseRvAdapter adapter) {
        // The default is a vertical linear list; the other overload takes any LayoutManager, such
        // as a grid.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        setAdapter(adapter, layoutManager);
    }

    //设置Adapter以及下拉刷新、上拉加载的监听
    public void setAdapter(BaseRvAdapter adapter, RecyclerView.LayoutManager layoutManager) {
        rv.setLayoutManager(layoutManager);
        rv.setAdapter(adapter);
        // The listener captures this adapter, so calling setAdapter again replaces both the
        // adapter and the listener bound to it.
        rf.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (onLoadListener != null) {
                    onLoadListener.load();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // refreshPage runs before load so the loader sees the reset paging state; with no
                // listener set, a pull only resets the page and fetches nothing.
                adapter.refreshPage();
                if (onLoadListener != null) {
                    onLoadListener.load();
                }
            }
        });
    }

    /**
     * Does the same work as a pull-to-refresh without the gesture; a null adapter makes it do
     * nothing, and it does not start the refresh animation itself.
     */
    public void onRefresh(BaseRvAdapter adapter) {
        if (adapter != null) {
            adapter.refreshPage();
            if (onLoadListener != null) {
                onLoadListener.load();
            }
        }
    }

    /**
     * Null until setOnLoadListener is called; every use checks for null.
     */
    OnLoadListener onLoadListener;

    public void setOnLoadListener(OnLoadListener onLoadListener) {
        this.onLoadListener = onLoadListener;
    }

    public interface OnLoadListener {
        void load();
    }

    public void onSuccess(BaseRvAdapter adapter, ArrayList data) {
        // The app-wide page size is passed on as maxPage.
        onSuccess(adapter, App.getSysPageSize(), data);
    }

    /**
     * 成功返回后响应
     *
     * @param data
     */
    public void onSuccess(BaseRvAdapter adapter, int maxPage, ArrayList data) {
        // Example with maxPage 10: a refresh returning 7 rows shows them and marks no more data (7
        // < 10), 10 rows keep load-more open, and 0 rows show the empty view and disable
        // load-more. On a load-more, 7 rows are appended and the footer ends with no more data.
        if (adapter.IsRefresh()) {
            rf.finishRefresh();
            if (data.size() > 0) {
                loading.showContent();
                adapter.refresh(data);
                rf.setEnableLoadMore(true);
                rf.setNoMoreData(data.size() < maxPage);
            } else {
                loading.showEmpty();
                rf.setEnableLoadMore(false);
            }
        } else {
            adapter.loadMore(data);
            if (data.size() < maxPage) {
                rf.finishLoadMoreWithNoMoreData();
            } else {
                rf.finishLoadMore();
            }
        }
    }

    public void onSuccess(BaseRvAdapter adapter, ArrayList data, int lastPage) {
        onSuccess(adapter, App.getSysPageSize(), data, lastPage);
    }


    public void onSuccess(BaseRvAdapter adapter, ArrayList data, boolean isLastPage) {
        // Load-more is switched off first and nothing here turns it back on; when the adapter is
        // not refreshing, this is the only effect of the call.
        rf.setEnableLoadMore(false);
        if (adapter == null) {
            return;
        }
        if (adapter.IsRefresh()) {
            rf.finishRefresh();
            if (data.size() > 0) {
                loading.showContent();
                adapter.refresh(data);
                if (isLastPage) {
                    rf.setNoMoreData(isLastPage);
                }
            } else {
                loading.showEmpty();
                if (isLastPage) {
                    rf.setEnableLoadMore(false);
                }
            }
        }
    }

    public void onSuccess(BaseRvAdapter adapter, int maxPage, ArrayList data, int lastPage) {
        if (adapter.IsRefresh()) {
            rf.finishRefresh();
            if (data.size() > 0) {
                loading.showContent();
                adapter.refresh(data);
                rf.setEnableLoadMore(true);
                // Paging also ends once adapter.getCurrentPage() has passed lastPage: a full page
                // of 10 rows with current page 4 and lastPage 3 still marks no more data.
                rf.setNoMoreData(data.size() < maxPage || adapter.getCurrentPage() > lastPage);
            } else {
                loading.showEmpty();
                rf.setEnableLoadMore(false);
            }
        } else {
            adapter.loadMore(data);
            if (data.size() < maxPage || adapter.getCurrentPage() > lastPage) {
                rf.finishLoadMoreWithNoMoreData();
            } else {
                rf.finishLoadMore();
            }
        }
    }

    /**
     * 接口请求错误时设置
     */
    public void onError() {
        // Both indicators are closed with a failure flag because the caller does not say which
        // request failed.
        rf.finishRefresh(false);
        rf.finishLoadMore(false);
        loading.showError();
    }
}
