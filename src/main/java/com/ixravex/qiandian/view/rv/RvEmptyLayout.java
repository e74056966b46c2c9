/*
 * Builds in code a centred column with an optional image and a status text, hidden at first,
 * inside a frame meant to cover a list. showEmpty and showError both go through showStatus, which
 * records the error flag, shows the frame on white and sets the text. showContent hides the whole
 * frame. The column's one click listener reads the flag to choose between the retry listener and
 * the empty listener.
 */
package com.ixravex.qiandian.view.rv;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Status layer laid over a list. It shows nothing until told: showContent hides it, showEmpty
 * shows the empty image and text, showError the error text. A tap on the empty state goes to the
 * OnEmptyClickListener, a tap on the error state to the retry listener.
 */
public class RvEmptyLayout extends FrameLayout {

    private LinearLayout vStatus;
    private ImageView ivEmpty;
    private TextView tvStatus;
    /**
     * Kept apart from tvStatus so that the error text does not replace it.
     */
    private CharSequence emptyText = "暂无数据";
    /**
     * True after showError and false after showEmpty; it decides where a tap on the status goes.
     */
    private boolean error;
    private OnEmptyClickListener onEmptyClickListener;
    private View.OnClickListener retryListener;

    public RvEmptyLayout(Context context) {
        super(context);
        init(context);
    }

    public RvEmptyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RvEmptyLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        vStatus = new LinearLayout(context);
        vStatus.setOrientation(LinearLayout.VERTICAL);
        vStatus.setGravity(Gravity.CENTER_HORIZONTAL);
        ivEmpty = new ImageView(context);
        // The image stays hidden until setEmptyImage gives it a resource, and once shown it stays
        // visible in the error state too.
        ivEmpty.setVisibility(GONE);
        vStatus.addView(ivEmpty, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        tvStatus = new TextView(context);
        tvStatus.setTextColor(Color.parseColor("#999999"));
        tvStatus.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvStatus.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams tvParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // 10 dp gap between the image and the text, turned into pixels and cut to an int.
        tvParams.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
        vStatus.addView(tvStatus, tvParams);
        // The column stays hidden until the first showEmpty or showError.
        vStatus.setVisibility(GONE);
        // Listeners are read at tap time, so they may be set before or after a status shows; when
        // one is missing the tap does nothing.
        vStatus.setOnClickListener(v -> {
            if (error) {
                if (retryListener != null) retryListener.onClick(v);
            } else if (onEmptyClickListener != null) {
                onEmptyClickListener.onEmptyClick();
            }
        });
        addView(vStatus, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setEmptyImage(int resId) {
        ivEmpty.setImageResource(resId);
        ivEmpty.setVisibility(VISIBLE);
    }

    /**
     * Takes effect now when the empty state shows, otherwise at the next showEmpty.
     */
    public void setEmptyText(CharSequence text) {
        emptyText = text;
        // While the error state shows, its text stays, and the new empty text waits for showEmpty.
        if (!error && vStatus.getVisibility() == VISIBLE) {
            tvStatus.setText(text);
        }
    }

    public void setOnEmptyClickListener(OnEmptyClickListener onEmptyClickListener) {
        this.onEmptyClickListener = onEmptyClickListener;
    }

    public void setRetryListener(View.OnClickListener retryListener) {
        this.retryListener = retryListener;
    }

    /**
     * Hides the whole layer so the list below shows.
     */
    public void showContent() {
        setVisibility(GONE);
    }

    public void showEmpty() {
        showStatus(false, emptyText);
    }

    public void showError() {
        showStatus(true, "加载失败，点击重试");
    }

    private void showStatus(boolean error, CharSequence text) {
        this.error = error;
        // A status covers the list, so the rows of an earlier load do not show through it.
        setBackgroundColor(Color.WHITE);
        // Needed after showContent, which hid the whole frame.
        setVisibility(VISIBLE);
        tvStatus.setText(text);
        vStatus.setVisibility(VISIBLE);
    }

    public interface OnEmptyClickListener {
        void onEmptyClick();
    }
}
