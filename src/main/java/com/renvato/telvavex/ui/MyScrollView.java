/*
 * A ScrollView that reports scroll position changes to an optional listener and takes over a touch
 * gesture once it moves vertically by more than the touch slop. onInterceptTouchEvent records the
 * raw position at ACTION_DOWN and compares each later move against it; only vertical distance
 * counts.
 */
package com.renvato.telvavex.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ScrollView;

public class MyScrollView extends ScrollView {
	/**
	 * While this is null, onScrollChanged makes no callback.
	 */
	private ScrollViewListener scrollViewListener = null;

	/**
	 * Set by every constructor from the scaled touch slop of the view configuration.
	 */
	private int mTouchSlop;

	public MyScrollView(Context context) {
		super(context, null);
		mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public MyScrollView(Context context, AttributeSet attrs) {
		super(context, attrs, 0);
		mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public MyScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		ViewConfiguration conf = ViewConfiguration.get(context);

		mTouchSlop = conf.getScaledTouchSlop();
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

	/**
	 * Raw screen position of the last ACTION_DOWN, used as the origin for the move test.
	 */
	private int downX;
	private int downY;

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downX = (int) ev.getRawX();
			downY = (int) ev.getRawY();
			break;

		case MotionEvent.ACTION_MOVE:
			int moveY = (int) ev.getRawY();
			// Returning true takes the gesture away from the children. With a slop of 16 px, a 20
			// px vertical move is intercepted, while a 10 px move falls through to the default
			// check. Horizontal distance is ignored.
			if (Math.abs(moveY - downY) > mTouchSlop) {
				return true;
			}
		}

		return super.onInterceptTouchEvent(ev);
	}

	public interface ScrollViewListener {
		void onScrollChanged(MyScrollView scrollView, int x, int y,
							 int oldx, int oldy);
	}

}
