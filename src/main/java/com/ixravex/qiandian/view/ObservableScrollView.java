/*
 * A NestedScrollView that passes every scroll-position change to at most one listener, after the
 * superclass has handled it. Setting a listener replaces the previous one, and setting null stops
 * the callbacks.
 */
package com.ixravex.qiandian.view;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;

/**
 * 可监听滚动的自定义ScrollView
 */
public class ObservableScrollView extends NestedScrollView {

	private ScrollViewListener scrollViewListener = null;

	public ObservableScrollView(Context context) {
		super(context);
	}

	public ObservableScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public ObservableScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setScrollViewListener(ScrollViewListener scrollViewListener) {
		this.scrollViewListener = scrollViewListener;
	}

	@Override
	protected void onScrollChanged(int x, int y, int oldx, int oldy) {
		super.onScrollChanged(x, y, oldx, oldy);
		if (scrollViewListener != null) {
			scrollViewListener.onScrollChanged(this, x, y, oldx, oldy);
		}
	}

	public interface ScrollViewListener {
		/**
		 * Receives the new offsets x and y, the previous offsets oldx and oldy in pixels, and the
		 * view that scrolled.
		 */
		void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy);
	}

}
