/*
 * A vertical LinearLayoutManager paired with a PagerSnapHelper, so the list stops on whole pages.
 * Attaching to a RecyclerView installs the snap helper and a child-detach listener once. The rest
 * of the class turns layout and scroll callbacks into page events. A layout that follows creation
 * or a data change reports onInitComplete. An idle scroll state reports the snapped page. A
 * detached child reports a released page, with its direction taken from the last scroll step,
 * drift.
 */
package com.ixravex.qiandian.ui.video;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Vertical full-page list: flings snap to one page, and the listener hears when the first page is
 * laid out, a page is settled on, and a page leaves the screen.
 */
public class PagerLayoutManager extends LinearLayoutManager {

    public interface OnViewPagerListener {
        /**
         * The first page is laid out (again after the data was replaced).
         */
        void onInitComplete();

        /**
         * A page left the screen; isNext is true when the list was moving forward.
         */
        void onPageRelease(boolean isNext, int position);

        /**
         * The list settled on a page; bottom is true for the last one.
         */
        void onPageSelected(int position, boolean bottom);
    }

    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private OnViewPagerListener listener;
    private RecyclerView recyclerView;
    private boolean scrollEnabled = true;
    /**
     * Starts true so the first layout with children reports init, and onItemsChanged sets it again
     * when the adapter reports a full data change.
     */
    private boolean pendingInit = true;
    // Last scroll step; positive while moving to the next page.
    private int drift;

    private final RecyclerView.OnChildAttachStateChangeListener childListener =
            new RecyclerView.OnChildAttachStateChangeListener() {
                @Override
                public void onChildViewAttachedToWindow(@NonNull View view) {
                }

                @Override
                public void onChildViewDetachedFromWindow(@NonNull View view) {
                    if (listener != null) {
                        // A drift of 0 counts as forward, so a page removed without any scroll is
                        // reported with isNext true.
                        listener.onPageRelease(drift >= 0, getPosition(view));
                    }
                }
            };

    public PagerLayoutManager(Context context) {
        super(context, VERTICAL, false);
    }

    public void setOnViewPagerListener(OnViewPagerListener listener) {
        this.listener = listener;
    }

    public void setScrollEnabled(boolean scrollEnabled) {
        this.scrollEnabled = scrollEnabled;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        // Re-attaching to the same RecyclerView skips this, so the child listener is not added a
        // second time.
        if (recyclerView != view) {
            recyclerView = view;
            snapHelper.attachToRecyclerView(view);
            view.addOnChildAttachStateChangeListener(childListener);
        }
    }

    @Override
    public void onItemsChanged(@NonNull RecyclerView recyclerView) {
        super.onItemsChanged(recyclerView);
        pendingInit = true;
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        // While no listener is set, pendingInit stays true, so init is reported at the first
        // layout after one is set.
        if (pendingInit && getChildCount() > 0 && listener != null) {
            pendingInit = false;
            listener.onInitComplete();
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == RecyclerView.SCROLL_STATE_IDLE && listener != null) {
            View snapView = snapHelper.findSnapView(this);
            if (snapView != null) {
                int position = getPosition(snapView);
                // For example, with 5 items, settling on position 4 reports bottom as true.
                listener.onPageSelected(position, position == getItemCount() - 1);
            }
        }
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Records the requested step, which is positive toward later items, even when super
        // consumes less at the list's ends.
        drift = dy;
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    @Override
    public boolean canScrollVertically() {
        // Returning false makes RecyclerView ignore vertical drags and flings while scrolling is
        // disabled.
        return scrollEnabled && super.canScrollVertically();
    }
}
