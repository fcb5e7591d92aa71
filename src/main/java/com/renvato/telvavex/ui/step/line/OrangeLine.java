/*
 * Draws one horizontal connector between step rounds, its colour fixed at construction by the type
 * constant and its thickness by a 2 dp stroke.
 */
package com.renvato.telvavex.ui.step.line;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.renvato.telvavex.utils.ScreenUtils;

public class OrangeLine implements StepLine {

    private static final int COLOR_ORANGE = Color.rgb(0xf7, 0xa7, 0x1f);
    private static final int COLOR_GREY = Color.rgb(0xdc, 0xdc, 0xdc);

    private static final int LINE_HEIGHT = 2;

    public static final int TYPE_DONE = 0;
    public static final int TYPE_NOT_DONE = 1;

    private Paint mPaint;
    private int mLineHeight;

    public OrangeLine(Context context, int type) {
        mLineHeight = ScreenUtils.dpToPxInt(context, LINE_HEIGHT);
        initPaint(type);
    }

    private void initPaint(int type) {
        mPaint = new Paint();
        mPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        // drawLine uses the stroke width as the line thickness, centred on startY.
        mPaint.setStrokeWidth(mLineHeight);
        mPaint.setAntiAlias(true);

        // A type other than TYPE_DONE or TYPE_NOT_DONE leaves the Paint's default colour.
        switch (type) {
            case TYPE_DONE:
                mPaint.setColor(COLOR_ORANGE);
                break;
            case TYPE_NOT_DONE:
                mPaint.setColor(COLOR_GREY);
                break;
        }
    }

    @Override
    public void draw(Canvas canvas, int startX, int startY, int lineLength) {
        // Both ends share startY, so the line is horizontal and lineLength pixels long.
        canvas.drawLine(startX, startY, startX + lineLength, startY, mPaint);
    }
}
