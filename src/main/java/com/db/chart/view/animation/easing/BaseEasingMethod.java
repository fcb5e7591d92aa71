/*
 * Chooses one of three easing curves from a stored state: next sends ENTER to easeOut, UPDATE to
 * easeInOut and EXIT to easeIn.
 */
package com.db.chart.view.animation.easing;

public abstract class BaseEasingMethod {
	public static final int ENTER = 0;
	public static final int UPDATE = 1;
	public static final int EXIT = 2;
	
	
	private int mState;
	
	 protected abstract float easeOut(float f);
	 
	 protected abstract float easeInOut(float f);
	 
	 protected abstract float easeIn(float f);
		
	/**
	 * Any state other than the three constants yields 1 for every time value.
	 */
	public float next(float time) {
		return mState == ENTER ? easeOut(time) :
			mState == UPDATE ? easeInOut(time) :
				mState == EXIT ? easeIn(time) : 1;
	}
	
	public int getState() {
		return mState;
	}
	
	public void setState(int state) {
		mState = state;
	}
}
