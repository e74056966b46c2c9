package com.ixravex.baseui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.GridView;

/**
 * GridView measured at the full height of its rows, for use inside scrolling parents. A listener
 * can take touches that land on no item, e.g. the empty space after the last cell.
 */
public class NoScrollGridView extends GridView {

    private OnTouchInvalidPositionListener onTouchInvalidPositionListener;

    private boolean touchStartedOnInvalidPosition;

    public NoScrollGridView(Context context) {
        super(context);
    }

    public NoScrollGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoScrollGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The largest AT_MOST size lets the grid measure every row instead of scrolling.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

    /**
     * Gestures that begin outside every item go to the listener instead of the grid. The listener is
     * called once, when the finger lifts; its result is returned from onTouchEvent.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (onTouchInvalidPositionListener != null && isEnabled()) {
            int position = pointToPosition((int) ev.getX(), (int) ev.getY());
            if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
                touchStartedOnInvalidPosition = position == INVALID_POSITION;
            }
            if (touchStartedOnInvalidPosition) {
                if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    return onTouchInvalidPositionListener.onTouchInvalidPosition(ev, INVALID_POSITION);
                }
                // Down and move are kept so that the up event comes here too.
                return true;
            }
        }
        return super.onTouchEvent(ev);
    }

    public void setOnTouchInvalidPositionListener(OnTouchInvalidPositionListener listener) {
        this.onTouchInvalidPositionListener = listener;
    }

    public interface OnTouchInvalidPositionListener {
        /**
         * @param position always INVALID_POSITION
         * @return whether the touch was consumed
         */
        boolean onTouchInvalidPosition(MotionEvent motionEvent, int position);
    }
}
