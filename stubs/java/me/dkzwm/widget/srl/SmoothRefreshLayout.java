// Stand-in for SmoothRefreshLayout (AndroidX-only when served): only the members this app calls.
// It stacks header, content and footer vertically; there is no pull gesture, so the listener is
// never called. A disabled refresh or load-more hides the header or footer.
package me.dkzwm.widget.srl;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import me.dkzwm.widget.srl.extra.IRefreshView;

public class SmoothRefreshLayout extends ViewGroup {
    private IRefreshView<?> header;
    private IRefreshView<?> footer;
    private OnRefreshListener listener;

    public SmoothRefreshLayout(Context context) {
        super(context);
    }

    public SmoothRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHeaderView(IRefreshView<?> view) {
        header = replace(header, view);
    }

    public void setFooterView(IRefreshView<?> view) {
        footer = replace(footer, view);
    }

    private IRefreshView<?> replace(IRefreshView<?> old, IRefreshView<?> view) {
        if (old != null) removeView(old.getView());
        addView(view.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return view;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public void refreshComplete() {
        for (IRefreshView<?> view : new IRefreshView<?>[]{header, footer}) {
            if (view != null) {
                view.onRefreshComplete(this, true);
                view.onReset(this);
            }
        }
    }

    public void setDisableRefresh(boolean disable) {
        if (header != null) header.getView().setVisibility(disable ? GONE : VISIBLE);
    }

    public void setDisableLoadMore(boolean disable) {
        if (footer != null) footer.getView().setVisibility(disable ? GONE : VISIBLE);
    }

    /**
     * Ignored here; the library uses this ratio of the header height as the pull distance that
     * starts a refresh.
     */
    public void setRatioToRefresh(float ratio) {
    }

    /**
     * Ignored here; the library uses this duration when the header scrolls back to its kept
     * position during a refresh.
     */
    public void setDurationOfBackToKeep(int duration) {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int widthSpec = MeasureSpec.makeMeasureSpec(Math.max(0, width - getPaddingLeft() - getPaddingRight()), MeasureSpec.EXACTLY);
        int bars = measureBar(header, widthSpec) + measureBar(footer, widthSpec);
        int contentSpec = MeasureSpec.makeMeasureSpec(Math.max(0, height - getPaddingTop() - getPaddingBottom() - bars), MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (isContent(child)) child.measure(widthSpec, contentSpec);
        }
        setMeasuredDimension(width, height);
    }

    private int measureBar(IRefreshView<?> bar, int widthSpec) {
        if (bar == null || bar.getView().getVisibility() == GONE) return 0;
        int h = bar.getCustomHeight();
        bar.getView().measure(widthSpec, h > 0
                ? MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        return bar.getView().getMeasuredHeight();
    }

    private boolean isContent(View child) {
        return child.getVisibility() != GONE
                && (header == null || child != header.getView())
                && (footer == null || child != footer.getView());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int bottom = b - t - getPaddingBottom();
        if (header != null && header.getView().getVisibility() != GONE) {
            View v = header.getView();
            v.layout(left, top, left + v.getMeasuredWidth(), top + v.getMeasuredHeight());
            top += v.getMeasuredHeight();
        }
        if (footer != null && footer.getView().getVisibility() != GONE) {
            View v = footer.getView();
            v.layout(left, bottom - v.getMeasuredHeight(), left + v.getMeasuredWidth(), bottom);
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (isContent(child)) child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }

    public interface OnRefreshListener {
        void onRefreshing();

        void onLoadingMore();
    }
}
