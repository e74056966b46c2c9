/*
 * Shows playback progress on a ProgressBar and lets the user drag to seek on a SeekBar that takes
 * its place during a touch. Touches on the blank view drive the swap: down shows the seek bar,
 * horizontal moves beyond the system touch slop are passed to it, and up or cancel copies the seek
 * position back and shows the progress bar again. User-made seek changes, plus the start and end
 * of the gesture, reach an optional OnOutTouchListener.
 */
package com.ixravex.qiandian.ui.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;

import com.blankj.utilcode.util.LogUtils;
import com.ixravex.qiandian.R;

/**
 * 自定义短视频进度条
 */
public class VideoProgressBar extends FrameLayout {


    private SeekBar seekBar;
    private View blank;
    private ProgressBar progressBar;

    public VideoProgressBar(Context context) {
        this(context, null);
    }

    public VideoProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private OnOutTouchListener onOutTouchListener;

    /**
     * True from a down on the blank view until up or cancel.
     */
    private boolean isTouching;

    public boolean isTouching() {
        return isTouching;
    }

    /**
     * isMoving turns true once the finger has moved more than mTouchSlop horizontally from
     * mFirstX; before that, moves do not reach the seek bar. For example, with slop 8 and a down
     * at x=100, a move to 105 is ignored and a move to 110 starts seeking.
     */
    private boolean isMoving;
    private int mFirstX;
    private int mTouchSlop;

    private void initView() {
        mTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();

        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        // With attachToRoot true, the inflated children are added to this FrameLayout, and the
        // lookups below search this view.
        View rlParentView = layoutInflater.inflate(R.layout.layout_video_progress, this, true);

        seekBar = rlParentView.findViewById(R.id.seek);
        progressBar = rlParentView.findViewById(R.id.progress);
        blank = rlParentView.findViewById(R.id.blank);

        blank.setOnTouchListener((v, event) -> {
            boolean touch = true;
            int x = (int) event.getX();

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    isTouching = true;
                    mFirstX = x;
                    if (onOutTouchListener != null) {
                        onOutTouchListener.down();
                    }
                    progressBar.setVisibility(GONE);
                    seekBar.setVisibility(VISIBLE);
                    // Consuming the down keeps the rest of the gesture coming to this listener.
                    touch = true;
                    LogUtils.e("action down");
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (isMoving) {
                        touch = seekBar.onTouchEvent(event);
                        LogUtils.e("action moving");
                    } else {
                        // Moves within the slop still return true, so the gesture is kept.
                        if (Math.abs(x - mFirstX) > mTouchSlop) {
                            isMoving = true;
                            touch = seekBar.onTouchEvent(event);
                            LogUtils.e("action move start");
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    //让进度条显示
                    int pro = seekBar.getProgress();
                    progressBar.setProgress(pro);
                    seekBar.setVisibility(GONE);
                    progressBar.setVisibility(VISIBLE);

                    if (onOutTouchListener != null) {
                        onOutTouchListener.up();
                    }

                    isTouching = false;
                    isMoving = false;
                    touch = true;
                    LogUtils.e("action up");
                    break;
            }
            return touch;
        });

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags are reported, so setProgress and reset never trigger move.
                if (fromUser) {
                    if (onOutTouchListener != null) {
                        onOutTouchListener.move(progress);
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

    }


    /**
     * 初始化
     */
    public void reset() {
        // Back to passive display at zero, the same state the swap on release leaves.
        seekBar.setProgress(0);
        progressBar.setProgress(0);
        seekBar.setVisibility(GONE);
        progressBar.setVisibility(VISIBLE);
    }

    /**
     * Both bars are set together so they agree whenever the views swap.
     */
    public void setProgress(int i) {
        seekBar.setProgress(i);
        progressBar.setProgress(i);
    }

    /**
     * Reads the seek bar, which holds the user's dragged position after a gesture.
     */
    public int getFinalProgress() {
        return seekBar.getProgress();
    }


    /**
     * 外接监听操作
     */
    public interface OnOutTouchListener {

        //down 时 移动 up
        void move(int progress);

        void down();

        void up();
    }

    public void setOnOutTouchListener(OnOutTouchListener onOutTouchListener) {
        this.onOutTouchListener = onOutTouchListener;
    }
}
