/*
 * Draws a horizontal bar split into win, draw and lose segments, each as wide as its count's share
 * of the total in a MatchHistoryResult. Each non-zero count is written in white over its segment.
 * setResult stores the result and requests a redraw; onDraw draws nothing until a result with a
 * non-zero total is set.
 */
package com.renvato.telvavex.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.renvato.telvavex.R;
import com.renvato.telvavex.utils.ScreenUtils;

public class ResultBarChart extends View {

    private Paint mPaint;

    private MatchHistoryResult result;

    public ResultBarChart(Context context) {
        super(context);
        init();

    }

    public ResultBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();

    }

    public ResultBarChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();

    }

    private void init() {
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Returning on a zero total also avoids dividing by zero in the width fractions below.
        if (result == null || result.getTotal() == 0) return;
        int viewW = getWidth() - getPaddingLeft() - getPaddingRight();
        int viewH = getHeight() - getPaddingTop() - getPaddingBottom();
        int total = result.getTotal();
        // Each width is the count's share of the padded width: with viewW 300 and 2 wins, 1 draw
        // and 3 losses, winW is 100 and drawW is 50, and the lose segment covers the remaining
        // 150.
        float winW = viewW * (result.winNum * 1f / total);
        float drawW = viewW * (result.drawNum * 1f / total);
        float loseW = viewW - winW - drawW;

        mPaint.setStyle(Paint.Style.FILL);

        int x = getPaddingLeft();
        int y = getPaddingTop();
        mPaint.setColor(getResources().getColor(R.color.vs_history_win));
        canvas.drawRect(x, y, x + winW, y + viewH, mPaint);

        mPaint.setColor(getResources().getColor(R.color.vs_history_draw));
        canvas.drawRect(x + winW, y, x + winW + drawW, y + viewH, mPaint);

        mPaint.setColor(getResources().getColor(R.color.bar_lose));
        // The lose rectangle ends at x + viewW instead of adding a width, so the bar always
        // reaches the right edge of the padded area.
        canvas.drawRect(x + winW + drawW, y, x + viewW, y + viewH, mPaint);


        mPaint.setColor(Color.WHITE);
        int textSize = getResources().getDimensionPixelSize(R.dimen.bar_chart_size);
        mPaint.setTextSize(textSize);
        Paint.FontMetricsInt fm = mPaint.getFontMetricsInt();
        // fm.top is negative, so this places the baseline where the text box is vertically
        // centred: viewH 40, top -30 and bottom 8 give (40 - 8 + 30) / 2 = 31 below the top
        // padding.
        int textY = (viewH - fm.bottom - fm.top) / 2 + y;
        float padding = ScreenUtils.dpToPx(getContext(),8);
        // Alignment is reset to LEFT on each draw because the lose label leaves it set to RIGHT.
        mPaint.setTextAlign(Paint.Align.LEFT);
        if (result.winNum > 0) {
            canvas.drawText(result.winNum + "胜", x + padding, textY, mPaint);
        }
        if (result.drawNum > 0) {
            canvas.drawText(result.drawNum + "平", x + winW + padding, textY, mPaint);
        }
        if (result.loseNum > 0) {
            // The lose label is right-aligned so that it ends one inset before the bar's right
            // edge.
            mPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(result.loseNum + "负", x + viewW - padding, textY, mPaint);
        }
    }

    /**
     * Only the reference is kept, so later changes to its counts show only after another setResult
     * or invalidate.
     */
    public void setResult(MatchHistoryResult result) {
        this.result = result;
        invalidate();
    }

    public static class MatchHistoryResult {
        public int winNum;
        public int loseNum;
        public int drawNum;

        @Override
        public String toString() {
            return "MatchHistoryResult{" +
                    "winNum=" + winNum +
                    ", loseNum=" + loseNum +
                    ", drawNum=" + drawNum +
                    '}';
        }

        public int getTotal() {
            return winNum + loseNum + drawNum;
        }
    }

}
