/*
 * Provides a pull-to-refresh container for a video list. It claims a gesture for refresh only when
 * the content is at its top and the finger moves more downward than sideways. Touch-down records
 * the start point, and the first moves decide between a refresh drag and a sideways scroll. Up or
 * cancel resets that state, re-enables scrolling on the attached PagerLayoutManager and tells the
 * finger-up listener.
 */
package com.ixravex.qiandian.ui.video;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class VideoSwipeRefreshLayout extends SwipeRefreshLayout {
    private OnFingerUpListener onFingerUpListener;
    private PagerLayoutManager manager;
    private float startY;
    private float startX;
    private boolean isDrag;
    private boolean isScroll;

    public VideoSwipeRefreshLayout(Context context) {
        super(context);
    }

    public VideoSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The superclass still sees the event so its own pull state is kept, but its result is
        // ignored.
        super.onInterceptTouchEvent(ev);

        // When the child can scroll up, the gesture belongs to the list and nothing is
        // intercepted.
        if (canChildScrollUp()) {
            return false;
        } else {
            int action = ev.getAction();

            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    startY = ev.getY();
                    startX = ev.getX();
                    isDrag = false;
                    isScroll = false;
                    break;

                case MotionEvent.ACTION_MOVE:
                    float dy = ev.getY() - startY;
                    // Once a drag has been chosen, every later move keeps intercepting.
                    if (isDrag) {
                        isScroll = false;
                        return isDrag;
                    }

                    if (!isScroll) {
                        float dx = ev.getX() - startX;
                        // Sideways wins only when |dx| > |dy|. With dx 30 and dy 10 it counts as a
                        // scroll, with no more checks until the next down. With dx 5 and dy 20 a
                        // refresh drag starts. An upward dy never starts one.
                        isScroll = Math.abs(dx) > Math.abs(dy);
                        if (!isScroll && dy > 0) {
                            isDrag = true;
                            return isDrag;
                        }
                    }
                    break;

                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    isDrag = false;
                    isScroll = false;

                    if (manager != null) {
                        manager.setScrollEnabled(true);
                    }
                    if (onFingerUpListener != null) {
                        onFingerUpListener.fingerUp();
                    }
                    break;

            }
            // Down and up or cancel return false here, since both reset isDrag.
            return isDrag;
        }
    }

    public void setManager(PagerLayoutManager manager) {
        this.manager = manager;
    }

    public void setOnFingerUpListener(OnFingerUpListener onFingerUpListener) {
        this.onFingerUpListener = onFingerUpListener;
    }

    public interface OnFingerUpListener {
        void fingerUp();
    }
}
