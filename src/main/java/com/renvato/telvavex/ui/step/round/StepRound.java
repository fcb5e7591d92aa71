package com.renvato.telvavex.ui.step.round;

import android.graphics.Canvas;

/**
 * A single step marker. (needDrawX, needDrawY) is the top-left of the circle's bounding square.
 * The label is placed relative to viewHeight.
 */
public interface StepRound {

    /**
     * @param canvas      画布
     * @param needDrawX   需要绘制的步点圆圈X定点
     * @param needDrawY   需要绘制的步点圆圈Y定点(相对于View的Y轴的0点)
     * @param stepRadius  步点半径
     * @param viewHeight  View总高度
     * @param textSize    绘制文字大小
     */
    abstract void draw(Canvas canvas, int needDrawX, int needDrawY, int stepRadius, int viewHeight, int textSize);
}
