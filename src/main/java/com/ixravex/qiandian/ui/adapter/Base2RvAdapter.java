/*
 * Holds a list of items for a RecyclerView whose holder type T is fixed by the subclass, together
 * with a page counter. refresh replaces the list and loadMore(List) appends to it, and each raises
 * currentPage by one. refreshPage resets the counter to startPage, so callers can tell a first
 * load from a follow-up. Binds with payloads go to changeRefresh, and plain binds go to the
 * subclass's onBindViewHolder.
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
public abstract class Base2RvAdapter<M, T extends BaseRvHolder<M>> extends RecyclerView.Adapter<T> {
    protected Context mContext;
    /**
     * The constructor keeps the caller's list object itself, so refresh, insert and remove also
     * change that list. A null list is replaced by a new empty one.
     */
    protected List<M> mData;
    protected OnRvItemViewClickListener listener;

    /**
     * Starts at 0. For example, refreshPage sets it to 1 so IsRefresh is true; a following refresh
     * raises it to 2 and IsRefresh becomes false.
     */
    protected int currentPage;

    public Base2RvAdapter(List<M> mData, Context mContext) {
        this.mData = mData;
        if (this.mData == null) {
            this.mData = new ArrayList<>();
        }
        this.mContext = mContext;
    }

    public Base2RvAdapter(List<M> mData, Context mContext, OnRvItemViewClickListener listener) {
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

    @Override
    public void onBindViewHolder(@NonNull T holder, int position, @NonNull List<Object> payloads) {
        // Non-empty payloads mean a partial update. changeRefresh does nothing unless overridden,
        // so such a bind leaves the row as it was.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            changeRefresh(holder, position, payloads);
        }

    }

    protected void changeRefresh(@NonNull T holder, int position, @NonNull List<Object> payloads) {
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
        // Only the upper bound is checked here. A position at or past the size is ignored.
        if (mData.size() > postion) {
            mData.set(postion, bean);
            notifyItemChanged(postion);
        }
    }

    public M getItem(int position) {
        return mData.get(position);
    }

    public void loadMore(M m) {
        int size = mData.size();
        mData.add(m);
        // The old size is the first new index: five items plus one gives
        // notifyItemRangeInserted(5, 1).
        notifyItemRangeInserted(size, 1);
    }

    public void loadMore(List<M> m) {
        int size = mData.size();
        mData.addAll(m);
        notifyItemRangeInserted(size, m.size());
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
            // Removal by value drops the first equal element, then redraws every row.
            notifyDataSetChanged();
        }
    }

    public void remove(int postion) {
        if (mData.size() > postion) {
            mData.remove(postion);
            notifyDataSetChanged();
        }
    }


    public boolean isEmpty() {
        return getItemCount() == 0;
    }
    public int startPage(){
        return 1;
    }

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
