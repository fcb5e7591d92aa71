/*
 * Draws a completed step: a filled circle, a tick bitmap centred on it, and a caption centred
 * below it at the bottom of the view. The bitmap is decoded once in the constructor and reused on
 * every draw. A single Paint serves the circle, the bitmap and the text.
 */
package com.renvato.telvavex.ui.step.round;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.renvato.telvavex.R;

/**
 * 已完成的步点完成状态
 */
public class OkStepRound implements StepRound {

    private static final int COLOR_ORANGE = Color.rgb(0xf7, 0xa7, 0x1f);

    private String mTips;
    private Paint mStepRoundPaint;

    private Bitmap mOkBitmap;

    public OkStepRound(Context context, String tips) {
        mTips = tips;

        mStepRoundPaint = new Paint();
        mStepRoundPaint.setColor(COLOR_ORANGE);
        mStepRoundPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mStepRoundPaint.setAntiAlias(true);

        mOkBitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ddxq_tick_icon);
    }

    @Override
    public void draw(Canvas canvas, int needDrawX, int needDrawY, int stepRadius, int viewHeight, int textSize) {
        // 绘制实心圆
        int centerX = needDrawX + stepRadius;
        // needDrawX and needDrawY are the top-left of the circle's bounding box, so the centre is
        // one radius in on each axis.
        int centerY = needDrawY + stepRadius;
        canvas.drawCircle(centerX, centerY, stepRadius, mStepRoundPaint);

        // 绘制对号
        int startX = centerX - mOkBitmap.getWidth() / 2;
        // Subtracting half the bitmap size centres it; the bitmap keeps its decoded size whatever
        // the radius.
        int startY = centerY - mOkBitmap.getHeight() / 2;
        canvas.drawBitmap(mOkBitmap, startX, startY, mStepRoundPaint);

        // 计算drawText的起始位置
        mStepRoundPaint.setTextSize(textSize);
        // The text size is set just before this because the font metrics depend on it.
        Paint.FontMetricsInt fontMetricsInt = mStepRoundPaint.getFontMetricsInt();

        // 绘制实心文字
        // The baseline sits one descent above the view's bottom, so descenders end at the bottom
        // edge.
        float tipsDescent = viewHeight - fontMetricsInt.descent;
        // Starting half the measured width left of the centre puts the caption directly under the
        // circle.
        float tipsStartX = centerX - mStepRoundPaint.measureText(mTips) / 2;
        canvas.drawText(mTips, tipsStartX, tipsDescent, mStepRoundPaint);
    }
}
