package com.renvato.telvavex.ui.step.line;

import android.graphics.Canvas;

/**
 * Implementations draw a horizontal connector lineLength pixels long, starting at (startX,
 * startY).
 */
public interface StepLine {

    /**
     * 绘制步点之间的连线
     *
     * @param canvas     画布
     * @param startX     开始X绘制的起始点
     * @param startY     开始Y绘制的起始点
     * @param lineLength 绘制连线的长度
     */
    void draw(Canvas canvas, int startX, int startY, int lineLength);
}
