package com.ixravex.baseui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView that reports its vertical scroll offset on every scroll change.
 */
public class PushYScrollView extends ScrollView {

    private OnScrollPushYListener onScrollPushYListener;

    public PushYScrollView(Context context) {
        super(context);
    }

    public PushYScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PushYScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollPushYListener != null) {
            onScrollPushYListener.onScrollPushY(t);
        }
    }

    public void setOnScrollPushYListener(OnScrollPushYListener onScrollPushYListener) {
        this.onScrollPushYListener = onScrollPushYListener;
    }

    public interface OnScrollPushYListener {
        /**
         * @param y the scroll offset in pixels, 0 at the top
         */
        void onScrollPushY(int y);
    }
}
