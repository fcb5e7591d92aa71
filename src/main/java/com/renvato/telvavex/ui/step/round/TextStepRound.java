/*
 * Draws a step circle with a short label inside it and a caption at the bottom of the view. The
 * done flag picks the colours once in the constructor. A done step gets a COLOR_ORANGE circle with
 * a white label and a COLOR_ORANGE caption; an open step gets a COLOR_GREY circle with a black
 * label and caption. Each draw sets the text size on both text paints before measuring.
 */
package com.renvato.telvavex.ui.step.round;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

/**
 * 圆中带文字的步点，可为已完成或未完成状态
 */
public class TextStepRound implements StepRound {

    private static final int COLOR_ORANGE = Color.rgb(0xf7, 0xa7, 0x1f);
    private static final int COLOR_GREY = Color.rgb(0xdc, 0xdc, 0xdc);

    public static final int TYPE_DONE = 0;
    public static final int TYPE_NOT_DONE = 1;

    private String mStep;
    private String mTips;

    private Paint mStepRoundPaint;
    private Paint mStepTextPaint;

    private Paint mTipsPaint;
    private int mType;

    public TextStepRound(Context context, String step, String tips, boolean done) {
        mStep = step;
        mTips = tips;

        // Because the type comes from a boolean, exactly one switch case in initPaint always
        // applies.
        int type = done ? TYPE_DONE : TYPE_NOT_DONE;
        this.mType = type;

        initPaint(type);
    }

    private void initPaint(int type) {
        mStepRoundPaint = new Paint();
        mStepRoundPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mStepRoundPaint.setAntiAlias(true);

        mStepTextPaint = new Paint();
        mStepTextPaint.setStyle(Paint.Style.FILL);
        mStepTextPaint.setAntiAlias(true);

        mTipsPaint = new Paint();
        mTipsPaint.setStyle(Paint.Style.FILL);
        mTipsPaint.setAntiAlias(true);

        switch (type) {
            case TYPE_DONE:
                mStepRoundPaint.setColor(COLOR_ORANGE);
                mStepTextPaint.setColor(Color.WHITE);
                mTipsPaint.setColor(COLOR_ORANGE);
                break;

            case TYPE_NOT_DONE:
                mStepRoundPaint.setColor(COLOR_GREY);
                mStepTextPaint.setColor(Color.BLACK);
                mTipsPaint.setColor(Color.BLACK);
                break;
        }
    }

    @Override
    public void draw(Canvas canvas, int needDrawX, int needDrawY, int stepRaidus, int viewHeight, int textSize) {
        // 绘制实心圆
        canvas.drawCircle(needDrawX + stepRaidus, needDrawY + stepRaidus, stepRaidus, mStepRoundPaint);

        // 计算drawText的X、Y起始位置
        mStepTextPaint.setTextSize(textSize);
        float step = mStepTextPaint.measureText(mStep);
        // Starting half the label width left of the circle centre centres the label horizontally.
        float stepStartX = needDrawX + stepRaidus - step / 2;
        Paint.FontMetricsInt fontMetricsInt = mStepTextPaint.getFontMetricsInt();
        // Places the baseline so the text box, from ascent to descent, is centred on the circle
        // centre. With ascent -22 and descent 6 the baseline is centre - 6 + 14 = centre + 8, so
        // the text spans centre - 14 to centre + 14. The integer halving truncates odd heights.
        float stepCenterY = needDrawY + stepRaidus - fontMetricsInt.descent + (fontMetricsInt.descent - fontMetricsInt.ascent) / 2;

        // 绘制圆中数字
        canvas.drawText(mStep, stepStartX, stepCenterY, mStepTextPaint);

        // 绘制文字
        mTipsPaint.setTextSize(textSize);
        float tipsStartX = needDrawX + stepRaidus - mTipsPaint.measureText(mTips) / 2;

        // 计算drawText的Y起始位置
        Paint.FontMetricsInt tipsFontMetrics = mTipsPaint.getFontMetricsInt();
        // Same bottom anchoring as the completed step: the baseline is one descent above
        // viewHeight.
        float tipsDescent = viewHeight - tipsFontMetrics.descent;
        canvas.drawText(mTips, tipsStartX, tipsDescent, mTipsPaint);
    }
}
