/*
 * A countdown display whose layout and digit views depend on a style attribute. setData cancels
 * any running countdown and, for a positive number of milliseconds, starts a CountDownTimer that
 * ticks each second. Each tick splits the remaining time into days, hours, minutes and seconds,
 * and writes them to the views that init bound for the chosen style. When the countdown ends,
 * styles 7 and 8 reset their digits and the optional finish listener is called. getView and init
 * have to agree on which views each style's layout contains.
 */
package com.ixravex.qiandian.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.CountDownTimer;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.ixravex.qiandian.R;

public class TimerCustomView extends FrameLayout {

    /**
     * Style codes compared against the integer read from the first TimerCustomView styleable
     * attribute.
     */
    private final int TYPE_TIMER_KILL_HOME = 1;

    private final int TYPE_TIMER_KILL_LIST = 2;

    private final int TYPE_TIMER_KILL_DETAIL = 3;

    private final int TYPE_TIMER_KILL_CAR = 4;

    private final int TYPE_TIMER_ORDER_LIST = 5;

    private final int TYPE_TIMER_ORDER_DETAIL = 6;

    private final int TYPE_TIMER_ORDER_INVITATION = 7;

    private final int TYPE_TIMER_COUPON_GOODS_LIST = 8;

    private Context mContext;

    /**
     * Stays 0 when the view is built without attributes. 0 matches no style, so getView inflates
     * the seckill car layout, init binds no views, and onTick writes nothing.
     */
    private int customStyle;
    private CountDownTimer timer;
    /**
     * Digit views. Which ones are non-null depends on customStyle, as assigned in init.
     */
    private AppCompatTextView t0;
    private AppCompatTextView t1;
    private AppCompatTextView t2;
    private AppCompatTextView t3;
    private AppCompatTextView t4;
    private AppCompatTextView t5;
    private AppCompatTextView t6;
    private AppCompatTextView tvTimer;

    OnTimerFinishListener onTimerFinishListener;

    public TimerCustomView(Context context) {
        super(context);
        init(context, null);
    }

    public TimerCustomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        this.mContext = context;
        if (attrs != null) {
            TypedArray a = mContext.obtainStyledAttributes(attrs, R.styleable.TimerCustomView);
            // Defaults to style 1 when attributes are present but this one is not set.
            customStyle = a.getInt(0, TYPE_TIMER_KILL_HOME);
            a.recycle();
        }
        // Inflation has to come first, because the lookups below search the inflated children.
        View view = getView();
        switch (customStyle) {
            case TYPE_TIMER_KILL_HOME:
            case TYPE_TIMER_KILL_LIST:
            case TYPE_TIMER_KILL_DETAIL:
                t1 = view.findViewById(R.id.t1);
                t2 = view.findViewById(R.id.t2);
                t3 = view.findViewById(R.id.t3);
                t4 = view.findViewById(R.id.t4);
                t5 = view.findViewById(R.id.t5);
                t6 = view.findViewById(R.id.t6);
                break;
            case TYPE_TIMER_KILL_CAR:
            case TYPE_TIMER_ORDER_LIST:
            case TYPE_TIMER_ORDER_DETAIL:
                // Style 4 has no case in getView and gets the default seckill car layout, so that
                // layout has to contain tv_timer.
                tvTimer = view.findViewById(R.id.tv_timer);
                break;
            case TYPE_TIMER_ORDER_INVITATION:
                t1 = view.findViewById(R.id.t1);
                t2 = view.findViewById(R.id.t2);
                t3 = view.findViewById(R.id.t3);
                break;
            case TYPE_TIMER_COUPON_GOODS_LIST:
                t0 = view.findViewById(R.id.t0);
                t1 = view.findViewById(R.id.t1);
                t2 = view.findViewById(R.id.t2);
                t3 = view.findViewById(R.id.t3);
                break;
        }
    }

    public View getView() {
        View view;
        switch (customStyle) {
            case TYPE_TIMER_KILL_HOME:
                // With a non-null root, inflate attaches the layout to this view and returns this
                // view, so init searches the whole subtree.
                view = inflate(mContext, R.layout.view_timer_seckill_home, TimerCustomView.this);
                break;
            case TYPE_TIMER_KILL_LIST:
                view = inflate(mContext, R.layout.view_timer_seckill_list, TimerCustomView.this);
                break;
            case TYPE_TIMER_KILL_DETAIL:
                view = inflate(mContext, R.layout.view_timer_seckill_detail, TimerCustomView.this);
                break;
            case TYPE_TIMER_ORDER_LIST:
                view = inflate(mContext, R.layout.view_timer_order_list, TimerCustomView.this);
                break;
            case TYPE_TIMER_ORDER_DETAIL:
                view = inflate(mContext, R.layout.view_timer_order_detail, TimerCustomView.this);
                break;
            case TYPE_TIMER_ORDER_INVITATION:
                view = inflate(mContext, R.layout.view_timer_order_invitation, TimerCustomView.this);
                break;
            case TYPE_TIMER_COUPON_GOODS_LIST:
                view = inflate(mContext, R.layout.view_timer_coupon_goods_list, TimerCustomView.this);
                break;
            default:
                view = inflate(mContext, R.layout.view_timer_seckill_car, TimerCustomView.this);
                break;
        }
        return view;
    }


    /**
     * time is the remaining milliseconds and must not be null, since it is unboxed. Zero or
     * negative stops any running countdown and starts none, leaving the digits as they were.
     */
    public void setData(Long time) {
        // 先取消上一次的倒计时
        cancel();
        if (time == 0) {
            return;
        }
        if (time < 0) {
            return;
        }
        getCountDownTime(time);
    }

    /**
     * Stops ticking without resetting the digits or calling the finish listener; the timer
     * reference is kept.
     */
    public void cancel() {
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * 毫秒信息转时分秒
     */
    private void getCountDownTime(long time) {
        // Ticks every 1000 ms. onTick receives the milliseconds still remaining.
        timer = new CountDownTimer(time, 1000) {
            @Override
            public void onTick(long millUntilFinished) {
                // Worked example: 90,061,000 ms gives day 1, hour 1, minute 1, second 1. Hours are
                // taken modulo one day, so styles without a day field show only the remainder
                // below 24.
                long day = millUntilFinished / (24 * 60 * 60 * 1000);
                long hour = (millUntilFinished % (24 * 60 * 60 * 1000)) / (60 * 60 * 1000);
                long minute = (millUntilFinished % (60 * 60 * 1000)) / (60 * 1000);
                long second = (millUntilFinished % (60 * 1000)) / 1000;
                // 获取倒计时信息
                String h1 = String.valueOf(hour / 10);
                // Hours, minutes and seconds are each split into tens and units digits, so 7
                // becomes "0" and "7". Hours stay below 24, so two digits are always enough.
                String h2 = String.valueOf(hour % 10);
                String m1 = String.valueOf(minute / 10);
                String m2 = String.valueOf(minute % 10);
                String s1 = String.valueOf(second / 10);
                String s2 = String.valueOf(second % 10);
                // 更新倒计时
                switch (customStyle) {
                    // Styles 1 to 3 use six single-digit views laid out as hh mm ss.
                    case TYPE_TIMER_KILL_HOME:
                    case TYPE_TIMER_KILL_LIST:
                    case TYPE_TIMER_KILL_DETAIL:
                        t1.setText(h1);
                        t2.setText(h2);
                        t3.setText(m1);
                        t4.setText(m2);
                        t5.setText(s1);
                        t6.setText(s2);
                        break;
                    case TYPE_TIMER_KILL_CAR:
                    // Styles 4 and 5 share one hh:mm:ss string, such as 01:01:01, with days
                    // dropped.
                    case TYPE_TIMER_ORDER_LIST:
                        tvTimer.setText(String.format("%s%s:%s%s:%s%s", h1, h2, m1, m2, s1, s2));
                        break;
                    case TYPE_TIMER_ORDER_DETAIL:
                        tvTimer.setText(String.format("活动还有 %s%s:%s%s:%s%s 结束", h1, h2, m1, m2, s1, s2));
                        break;
                    case TYPE_TIMER_ORDER_INVITATION:
                        // Styles 7 and 8 write a two-character string to each view.
                        t1.setText(String.format("%s%s", h1, h2));
                        t2.setText(String.format("%s%s", m1, m2));
                        t3.setText(String.format("%s%s", s1, s2));
                        break;
                    case TYPE_TIMER_COUPON_GOODS_LIST:
                        // The day count is written unpadded and can run to more than two digits.
                        t0.setText(String.format("%s", day));
                        t1.setText(String.format("%s%s", h1, h2));
                        t2.setText(String.format("%s%s", m1, m2));
                        t3.setText(String.format("%s%s", s1, s2));
                        break;
                }
            }

            @Override
            public void onFinish() {
                // Only styles 7 and 8 reset their views here: style 7 writes single 0s while style
                // 8 writes 00. The other styles keep whatever the last tick wrote.
                if (customStyle == TYPE_TIMER_ORDER_INVITATION) {
                    t1.setText(String.valueOf(0));
                    t2.setText(String.valueOf(0));
                    t3.setText(String.valueOf(0));
                } else if (customStyle == TYPE_TIMER_COUPON_GOODS_LIST) {
                    t0.setText(String.valueOf(0));
                    t1.setText("00");
                    t2.setText("00");
                    t3.setText("00");
                }
                // The listener runs before cancel, which only stops this timer that has already
                // finished.
                if (onTimerFinishListener != null) {
                    onTimerFinishListener.onFinish();
                }
                cancel();
            }
        };
        timer.start();
    }

    /**
     * Replaces any previous listener; null turns off the callback.
     */
    public void setOnTimerFinishListener(OnTimerFinishListener onTimerFinishListener) {
        this.onTimerFinishListener = onTimerFinishListener;
    }

    public interface OnTimerFinishListener {
        void onFinish();
    }
}
