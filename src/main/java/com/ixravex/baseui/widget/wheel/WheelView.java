package com.ixravex.baseui.widget.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Vertical picker wheel. The item on the centre line is the current item; dragging moves the
 * items and, on release, the wheel snaps to the nearest one. A tap on another row moves that row
 * to the centre. The adapter is read at every draw, so data set on it later shows on the next
 * redraw.
 */
public class WheelView extends View {

    private static final int VISIBLE_ITEMS = 5;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int textColor = Color.parseColor("#999999");
    private final int selectedTextColor = Color.parseColor("#333333");
    private float itemHeight;
    private int touchSlop;

    private WheelAdapter adapter;
    private boolean cyclic = true;
    // Index at the centre line; fractional while the wheel is dragged
    private float position;
    private int downItem;
    private float downY;
    private float lastY;
    private OnItemSelectedListener onItemSelectedListener;

    public WheelView(Context context) {
        super(context);
        init(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));
        textPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(Color.parseColor("#E5E5E5"));
        linePaint.setStrokeWidth(getResources().getDisplayMetrics().density);
        itemHeight = textPaint.getTextSize() * 2.5f;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * The current index is kept; it is clamped to the new item count when read.
     */
    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    /**
     * Moves the wheel without calling the OnItemSelectedListener.
     */
    public void setCurrentItem(int index) {
        position = index;
        invalidate();
    }

    public int getCurrentItem() {
        return toIndex(Math.round(position));
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    private int itemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    /**
     * Wraps a row number into the items when cyclic, clamps it otherwise.
     */
    private int toIndex(int row) {
        int count = itemsCount();
        if (count == 0) return 0;
        if (cyclic) return ((row % count) + count) % count;
        return Math.max(0, Math.min(row, count - 1));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (itemHeight * VISIBLE_ITEMS) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, linePaint);

        int count = itemsCount();
        if (count == 0) return;
        float pos = cyclic ? position : Math.max(0, Math.min(position, count - 1));
        int base = (int) Math.floor(pos);
        float fraction = pos - base;
        int half = (int) Math.ceil(getHeight() / itemHeight / 2) + 1;
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float baselineOffset = -(fm.ascent + fm.descent) / 2;
        for (int i = -half; i <= half; i++) {
            int row = base + i;
            if (!cyclic && (row < 0 || row >= count)) continue;
            float y = centerY + (i - fraction) * itemHeight;
            // Rows fade with their distance from the centre line.
            float distance = Math.abs(y - centerY) / itemHeight;
            textPaint.setColor(distance < 0.5f ? selectedTextColor : textColor);
            textPaint.setAlpha((int) (255 * Math.max(0.2f, 1f - distance * 0.3f)));
            String text = adapter.getItemText(toIndex(row));
            canvas.drawText(text == null ? "" : text, getWidth() / 2f, y + baselineOffset, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int count = itemsCount();
        if (count == 0) return super.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                downItem = getCurrentItem();
                position = cyclic ? position : Math.max(0, Math.min(position, count - 1));
                downY = event.getY();
                lastY = downY;
                return true;
            case MotionEvent.ACTION_MOVE:
                // Dragging down brings earlier items to the centre.
                position -= (event.getY() - lastY) / itemHeight;
                if (!cyclic) position = Math.max(0, Math.min(position, count - 1));
                lastY = event.getY();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int row = Math.round(position);
                if (event.getActionMasked() == MotionEvent.ACTION_UP
                        && Math.abs(event.getY() - downY) < touchSlop) {
                    // A tap: the tapped row goes to the centre.
                    row += Math.round((event.getY() - getHeight() / 2f) / itemHeight);
                    performClick();
                }
                position = toIndex(row);
                invalidate();
                int current = getCurrentItem();
                if (current != downItem && onItemSelectedListener != null) {
                    onItemSelectedListener.onItemSelected(current);
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }
}
