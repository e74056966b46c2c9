/*
 * A TextSwitcher that shows strings from a list: always the first one, or each one in turn when
 * scrolling is on. A java.util.Timer runs on its own thread every period milliseconds and posts a
 * message to a Handler on the constructing thread's looper. That Handler calls updateTextSwitcher,
 * so setText runs on the looper thread and not on the Timer thread. The timer is cancelled when
 * the view leaves the window, and it is rebuilt on reattach if a non-zero period was set.
 */
package com.ixravex.qiandian.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.ixravex.qiandian.R;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 文字自动切换播放
 */
public class TextSwitcherView extends TextSwitcher implements ViewSwitcher.ViewFactory {
	private ArrayList<String> reArrayList = new ArrayList<>();
	private int resIndex = 0;
	private final int UPDATE_TEXTSWITCHER = 1;
	private final int timerStartAgainCount = 0;
	Timer timer;
	/**
	 * Interval in milliseconds. 0 means no timer; onAttachedToWindow uses this value to restart.
	 */
	private long period = 0;

	private boolean scrollSwitch;
	private String value;
	private final Context mContext;

	public TextSwitcherView(Context context) {
		super(context);
		scrollSwitch = false;
		value = "";
		mContext = context;
		init();
	}

	public TextSwitcherView(Context context, AttributeSet attr) {
		super(context, attr);
		scrollSwitch = false;
		value = "";
		mContext = context;
		init();
	}

	private void init() {
		this.setFactory(this);
		this.setInAnimation(getContext(), R.anim.vertical_in);
		this.setOutAnimation(getContext(), R.anim.vertical_out);
	}

	public void setTime(long time){
		period = time;
		// A zero time stops the timer and performs one update straight away.
		if (time == 0) {
			// 停止计时
			if(timer != null){
				timer.cancel();
				timer = null;
			}
			Message message = new Message();
			message.what = UPDATE_TEXTSWITCHER;
			handler.sendMessage(message);
		}else{
			if (timer != null) {
				timer.cancel();
			}
			timer = new Timer();
			// Each call schedules a new wrapper task, because a TimerTask cannot be scheduled
			// twice. The wrapper delegates to the shared timerTask; it first runs after 1 ms and
			// then every time ms.
			timer.schedule(new TimerTask() {
				@Override
				public void run() {
					timerTask.run();
				}
			}, 1, time);
		}
	}

	/**
	 * Keeps a reference to the given list and restarts cycling from index 0.
	 */
	public void setResource(ArrayList<String> arrayList){
		reArrayList = arrayList;
		resIndex = 0;
	}

	public void setScrollSwitch(boolean stata){
		scrollSwitch = stata;
	}
	
	public void updateTextSwitcher(){
		if (reArrayList != null && reArrayList.size() > 0) {
			if (!scrollSwitch) {
				value = reArrayList.get(0);
				this.setText(value);
			}else { 
				// Shows the current index and then advances it, wrapping to 0 after the last item;
				// with three items the order is 0, 1, 2, 0.
				this.setText(value = reArrayList.get(resIndex++));
				if (resIndex > reArrayList.size() - 1) 
					resIndex = 0;
			}
		}
	}
	
	public String getText(){
		return value;
	}

	TimerTask timerTask = new TimerTask() {
		@Override
		public void run() {
			Message message = new Message();
			message.what = UPDATE_TEXTSWITCHER;
			handler.sendMessage(message);
		}
	};

	/**
	 * Bound to the looper of the thread that constructs the view.
	 */
	Handler handler = new Handler(Looper.myLooper()) {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == UPDATE_TEXTSWITCHER) {
				updateTextSwitcher();
			}
		}
	};

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (timer == null && period != 0) {
			setTime(period);
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
	}

	@Override
	public View makeView() {
		TextView tv = new TextView (getContext());
		tv.setLayoutParams(new FrameLayout.LayoutParams( FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
		tv.setTextSize(14);
		tv.setGravity ( Gravity.CENTER_VERTICAL);
		tv.setSingleLine();
		tv.setEllipsize(TextUtils.TruncateAt.END);
		tv.setTextColor(Color.parseColor("#999999"));
		return tv;
	}

}
