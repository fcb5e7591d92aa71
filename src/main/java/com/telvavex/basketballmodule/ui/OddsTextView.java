/*
 * A TextView that can paint two extra drawables chosen by resource id: one placed just past the
 * end of the text, and one stretched behind the text. onDraw paints both before calling super, so
 * the text lands on top. A nonzero id marks the view selected, and zero clears that drawable and
 * the selection.
 */
package com.telvavex.basketballmodule.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.renvato.telvavex.utils.ScreenUtils;

public class OddsTextView extends TextView {

	private static final int DEFAULT_PADDING_DP = 2;

	Drawable rightDrawable = null;
	Drawable backgroundDrawable = null;

	private int mDrawablePadding = 0; // drawable和text的间距，根据自己需要设置

	public OddsTextView(Context context) {
		super(context, null, 0);
	}

	public OddsTextView(Context context, AttributeSet attrs) {
		super(context, attrs, 0);
		// Only this constructor sets the 2dp gap; the other two leave it at 0.
		mDrawablePadding = ScreenUtils.dpToPxInt(getContext(), DEFAULT_PADDING_DP);
	}

	public OddsTextView(Context context, AttributeSet attrs, int defStyle){
		super(context, attrs, defStyle);
	}


//          设置右边的图片
	public void setRightDrawableResId(@DrawableRes int resId) {
		// Both setters write the same selected flag, so the most recent call decides it.
		this.setSelected(resId != 0);
		if (resId == 0) {
			rightDrawable = null;
			invalidate();
		} else {
			rightDrawable = getResources().getDrawable(resId);
			// The bounds stay at the origin; onDraw positions the drawable by translating the
			// canvas instead.
			rightDrawable.setBounds(0, 0, rightDrawable.getIntrinsicWidth(),
					rightDrawable.getIntrinsicHeight());
			invalidate();
		}
	}

	//          设置整个背景图片
	public void setBackgroundDrawableResId(@DrawableRes int resId) {
		this.setSelected(resId != 0);
		if (resId == 0) {
			backgroundDrawable = null;
			invalidate();
		} else {
			backgroundDrawable = getResources().getDrawable(resId);
			backgroundDrawable.setBounds(0, 0, backgroundDrawable.getIntrinsicWidth(),
					backgroundDrawable.getIntrinsicHeight());
			invalidate();
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (rightDrawable != null) {
			canvas.save();

			int vspace = getBottom() - getTop();
			int drawHeight = rightDrawable.getIntrinsicHeight();

			int textWidth = (int) getPaint().measureText(getText().toString());

			// 单行且非左对齐时，修正文字的水平偏移
			float dx = 0;
			// dx is the offset between the line's right edge and the available width, with its
			// sign flipped for right-to-left text. For example, with 180px available and centered
			// 80px text ending at 130, dx is -50, so the drawable moves 50px right.
			if (getLineCount() == 1 && (getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK) != Gravity.LEFT) {
				int padding = getCompoundPaddingLeft() + getCompoundPaddingRight();
				dx = (getLayout().getLineRight(0) - (getRight() - getLeft() - padding))
						* getLayout().getParagraphDirection(0);
			}

			canvas.translate(-dx + getScrollX() + textWidth + mDrawablePadding
					, (vspace - drawHeight) / 2);
			rightDrawable.draw(canvas);
			canvas.restore();
		}

		if (backgroundDrawable != null) {
			canvas.save();

			int vspace = getBottom() - getTop();

			int textWidth = (int) getPaint().measureText(getText().toString());

			// 单行且非左对齐时，修正文字的水平偏移
			float dx = 0;
			if (getLineCount() == 1 && (getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK) != Gravity.LEFT) {
				int padding = getCompoundPaddingLeft() + getCompoundPaddingRight();
				dx = (getLayout().getLineRight(0) - (getRight() - getLeft() - padding))
						* getLayout().getParagraphDirection(0);
			}

			// The width covers the measured text plus the left and right padding. The height runs
			// from the top padding down to the full view height.
			backgroundDrawable.setBounds(0, getTotalPaddingTop(),
					textWidth + getPaddingRight() + getPaddingLeft(),
					getHeight());
			canvas.translate(-dx, 0);
			backgroundDrawable.draw(canvas);
			canvas.restore();
		}
		// Calling super last draws the text over both drawables.
		super.onDraw(canvas);
	}
}
