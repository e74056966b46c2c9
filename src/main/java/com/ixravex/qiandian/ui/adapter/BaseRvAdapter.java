/*
 * Gives the same list and paging behaviour as Base2RvAdapter, but for the general
 * RecyclerView.ViewHolder. One adapter can therefore mix holder classes, and the subclass sorts
 * them itself, as AddressRvAdapter does with instanceof. Data lives in mData. currentPage counts
 * refresh and loadMore(List) calls, and startPage marks the first page. Binds with payloads go to
 * changeRefresh.
 */
package com.ixravex.qiandian.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import com.ixravex.qiandian.ui.listener.OnRvItemViewClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用adapter
 */
public abstract class BaseRvAdapter<M> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected Context mContext;
    /**
     * This is the caller's own list, not a copy. A null argument becomes an empty ArrayList.
     */
    protected List<M> mData;
    protected OnRvItemViewClickListener listener;

    protected int currentPage;

    public BaseRvAdapter(List<M> mData, Context mContext) {
        this.mData = mData;
        if (this.mData == null) {
            this.mData = new ArrayList<>();
        }
        this.mContext = mContext;
    }

    public BaseRvAdapter(List<M> mData, Context mContext, OnRvItemViewClickListener listener) {
        this.mData = mData;
        if (this.mData == null) {
            this.mData = new ArrayList<>();
        }
        this.mContext = mContext;
        this.listener = listener;
    }

    public void setListener(OnRvItemViewClickListener listener) {
        this.listener = listener;
    }


    /**
     * Non-empty payloads go to changeRefresh, which by default ignores them, so the row is not
     * rebound.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List payloads) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            changeRefresh(holder, position, payloads);
        }

    }

    protected void changeRefresh(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List payloads) {
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public List<M> getData() {
        return mData;
    }



    public void refresh(List<M> datas) {
        mData.clear();
        mData.addAll(datas);
        notifyDataSetChanged();
        currentPage++;
    }


    public void updateItem(int postion, M bean) {
        if (mData.size() > postion) {
            mData.set(postion, bean);
            notifyItemChanged(postion);
        }
    }

    public M getItem(int position) {
        return mData.get(position);
    }

    public void loadMore(M m) {
        // The inserted count is the change in getItemCount. For example, 4 rows plus one item give
        // notifyItemRangeInserted(4, 1).
        int start = getItemCount();
        mData.add(m);
        notifyItemRangeInserted(start, getItemCount() - start);
    }

    public void loadMore(List<M> m) {
        // With 4 rows and a list of 3, this notifies (4, 3). An empty list notifies a range of
        // zero but still raises currentPage.
        int start = getItemCount();
        mData.addAll(m);
        notifyItemRangeInserted(start, getItemCount() - start);
        currentPage++;
    }

    public void insert(M m) {
        mData.add(0, m);
        notifyItemRangeInserted(0, 1);
    }

    public void insert(List<M> m) {
        mData.addAll(0, m);
        notifyItemRangeInserted(0, m.size());
    }

    public void remove(M m) {
        if (mData.contains(m)) {
            mData.remove(m);
            notifyDataSetChanged();
        }
    }

    public void remove(int postion) {
        // Only the upper bound is checked. An index at or past the size is ignored.
        if (mData.size() > postion) {
            mData.remove(postion);
            notifyDataSetChanged();
        }
    }


    public boolean isEmpty() {
        return getItemCount() == 0;
    }

    /**
     * Subclasses can override this to change the first page number. IsRefresh and refreshPage both
     * use it.
     */
    public int startPage(){
        return 1;
    }


    /**
     * True right after refreshPage, or after the first refresh when the counter starts at 0 and
     * becomes 1.
     */
    public boolean IsRefresh() {
        return currentPage == startPage();
    }

    public void refreshPage() {
        currentPage = startPage();
    }

    public int getCurrentPage() {
        return currentPage;
    }
}
