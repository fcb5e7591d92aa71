package com.db.chart.view.animation.easing;

public abstract class BaseEasingMethod {
	public static final int ENTER = 0;
	public static final int UPDATE = 1;
	public static final int EXIT = 2;
	
	
	private int mState;
	
	 protected abstract float a(float f);
	 
	 protected abstract float b(float f);
	 
	 protected abstract float c(float f);
		
	/**
	 * Picks the curve by the current state; any state other than ENTER, UPDATE or EXIT makes next
	 * return 1.
	 */
	public float next(float time) {
		return mState == ENTER ? a(time) :
			mState == UPDATE ? b(time) :
				mState == EXIT ? c(time) : 1;
	}
	
	public int getState() {
		return mState;
	}
	
	public void setState(int state) {
		mState = state;
	}
}
