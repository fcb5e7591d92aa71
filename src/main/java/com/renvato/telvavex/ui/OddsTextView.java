/*
 * A TextView that paints an optional icon right after its text and an optional background sized to
 * the text, both set at runtime from resource ids. Each setter loads the drawable, gives it its
 * intrinsic bounds, sets the selected state to whether an id was given, and redraws. onDraw shifts
 * both drawables by the line's alignment offset, so they follow centred or right-aligned text.
 */
package com.renvato.telvavex.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.util.AttributeSet;
import android.widget.TextView;

import com.renvato.telvavex.utils.ScreenUtils;

/**
 * 赔率专用TextView，
 * 调用 setBackgroundDrawableResId / setRightDrawableResId 分别为其设置背景和右边的图标
 */
public class OddsTextView extends TextView {
    /**
     * Gap in dp between the end of the text and the right icon.
     */
    private static final int DEFAULT_PADDING_DP = 2;


    Drawable rightDrawable = null;
    Drawable backgroundDrawable = null;
    /**
     * Pixel gap that only the two-argument constructor sets; the one- and three-argument paths
     * leave it at 0.
     */
    private int mDrawablePadding = 0;

    public OddsTextView(Context context) {
        this(context, null, 0);
    }

    public OddsTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        mDrawablePadding = ScreenUtils.dpToPxInt(getContext(), DEFAULT_PADDING_DP);
    }

    public OddsTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * 设置右边栏drawable
     */
    public void setRightDrawableResId(@DrawableRes int drawableRes) {
        // Id 0 clears the icon and the selected state. The selected state always reflects
        // whichever setter ran last.
        setSelected(drawableRes != 0);
        if (drawableRes == 0) {
            rightDrawable = null;
            invalidate();
        } else {
            rightDrawable = getResources().getDrawable(drawableRes);
            // Bounds start at 0,0 so that onDraw can position the icon with a canvas translate
            // alone.
            rightDrawable.setBounds(0, 0, rightDrawable.getIntrinsicWidth(), rightDrawable.getIntrinsicHeight());
            invalidate();
        }
    }

    /**
     * 设置背景
     */
    public void setBackgroundDrawableResId(@DrawableRes int backgroundDrawableRes) {
        setSelected(backgroundDrawableRes != 0);
        if (backgroundDrawableRes == 0) {
            backgroundDrawable = null;
            invalidate();
        } else {
            backgroundDrawable = getResources().getDrawable(backgroundDrawableRes);
            // onDraw replaces these bounds on every draw, sizing the background to the current
            // text.
            backgroundDrawable.setBounds(0, 0, backgroundDrawable.getIntrinsicWidth(), backgroundDrawable.getIntrinsicHeight());
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The icon and the background are drawn first, so the text is painted over them.
        if (rightDrawable != null) {
            // Draw right drawable
            canvas.save();

            int width = this.getRight() - this.getLeft();
            int height = this.getBottom() - this.getTop();
            int textWidth = (int) this.getPaint().measureText(this.getText().toString());
            float toLeft;
            // Gravity & 7 keeps the horizontal gravity bits, and 3 is LEFT, so left-aligned or
            // multi-line text needs no offset.
            if (this.getLineCount() == 1 && (this.getGravity() & 7) != 3) {
                int textLineWidth = width - this.getCompoundPaddingLeft() - this.getCompoundPaddingRight();
                // getLineRight(0) minus the available width is negative when the line ends short
                // of the right edge. Multiplying by the paragraph direction gives toLeft. Example:
                // with 100 px available, centred text 40 px wide ends at 70, so toLeft is -30 and
                // the icon lands at 30 + 40 + gap, just past the text.
                float textWidthWithMargins = this.getLayout().getLineRight(0) - (float) textLineWidth;
                float alignMargin = (float) this.getLayout().getParagraphDirection(0) * textWidthWithMargins;
                toLeft = alignMargin;
            } else {
                toLeft = 0.0F;
            }

            // The vertical offset centres the icon: a height of 40 with a 16 px icon gives 12.
            canvas.translate(-toLeft + this.getScrollX() + textWidth + mDrawablePadding, (height - rightDrawable.getIntrinsicHeight()) / 2);
            rightDrawable.draw(canvas);
            canvas.restore();
        }

        if (backgroundDrawable != null) {
            // Draw background
            canvas.save();

            int width = this.getRight() - this.getLeft();
            int height = this.getBottom() - this.getTop();
            int textWidth = (int) this.getPaint().measureText(this.getText().toString());
            float toLeft;
            if (this.getLineCount() == 1 && (this.getGravity() & 7) != 3) {
                int textLineWidth = width - this.getCompoundPaddingLeft() - this.getCompoundPaddingRight();
                float textWidthWithMargins = this.getLayout().getLineRight(0) - (float) textLineWidth;
                float alignMargin = (float) this.getLayout().getParagraphDirection(0) * textWidthWithMargins;
                toLeft = alignMargin;
            } else {
                toLeft = 0.0F;
            }

            // The background spans the text width plus the left and right padding, from the total
            // top padding down to the view's height. It is recomputed on each draw, so it follows
            // text changes.
            backgroundDrawable.setBounds(0, getTotalPaddingTop(), textWidth + getPaddingRight() + getPaddingLeft(), getHeight());
            // Only the alignment shift is applied; apart from that, the background starts at the
            // view's left edge.
            canvas.translate(-toLeft, 0);
            backgroundDrawable.draw(canvas);
            canvas.restore();
        }
        super.onDraw(canvas);
    }
}
