/*
 * Draws a horizontal row of step markers joined by connector lines, from the StepRound and
 * StepLine lists passed to setData. The constructors convert the default dp and sp sizes to
 * pixels. onMeasure derives a wrap size from those pixel sizes whenever a dimension is not
 * EXACTLY, and onSizeChanged records the final size. onDraw then walks both lists left to right
 * from the horizontal padding, passing each round the recorded height so it can place its caption
 * at the bottom.
 */
package com.renvato.telvavex.ui.step;

import android.content.Context;
import android.graphics.Canvas;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.renvato.telvavex.ui.step.line.StepLine;
import com.renvato.telvavex.ui.step.round.StepRound;
import com.renvato.telvavex.utils.ScreenUtils;

import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.List;

public class StepView extends View {

    private static final int DEFAULT_STEP_RADIUS = 12; // 步点半径dp
    private static final float DEFAULT_PADDING = 10.5f; // 左或右边距

    private static final int DEFAULT_MARGIN = 13; // 上边距(数字文字说明与圆圈之间的距离)

    private static final int DEFAULT_TEXT_SIZE = 12; // 文字大小sp
    private static final int DEFAULT_LINE_LENGTH = 94; // 步点之间连线的长度

    private int mWidth; // view宽度
    private int mHeight; // view高度
    private int mMaxWidth; // 各项所能占用最大宽度
    /**
     * Step count that resetMaxWidth uses for mMaxWidth; it does not limit how many rounds setData
     * accepts.
     */
    private int mMaxSize = 3; // 几项配置
    private int mPadding; // 左或右边距
    private int mMargin; // 上边距(数字文字说明与圆圈之间的距离)
    private int mStepRadius; // 步点半径
    private int mTextSize; // 文字大小
    private int mLineLength; // 步点之间连线的长度

    private List<StepRound> mStepRoundList = new ArrayList<>(); // 步点灌入的各类Round
    private List<StepLine> mStepLineList = new ArrayList<>(); // 步点灌入的各类Line

    public StepView(Context context) {
        super(context);
        init(context);
    }

    public StepView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public StepView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Converts each default size once per construction; values passed to the setters later are
     * stored as given, in pixels.
     */
    private void init(Context context) {
        mStepRadius = ScreenUtils.dpToPxInt(context, DEFAULT_STEP_RADIUS);
        mPadding = ScreenUtils.dpToPxInt(context, DEFAULT_PADDING);
        mMargin = ScreenUtils.dpToPxInt(context, DEFAULT_MARGIN);
        mTextSize = ScreenUtils.sp2px(context, DEFAULT_TEXT_SIZE);
        mLineLength = ScreenUtils.dpToPxInt(context, DEFAULT_LINE_LENGTH);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(measureWidth(widthMeasureSpec), measureHeight(heightMeasureSpec));
    }

    private int measureWidth(int measureSpec) {
        int result;

        int mode = MeasureSpec.getMode(measureSpec);
        if (mode == MeasureSpec.EXACTLY) {
            result = MeasureSpec.getSize(measureSpec);
        } else {
            // Wrap width is both paddings, one diameter per round and one line between each
            // neighbouring pair, plus the View padding. At density 2 with three rounds that is
            // 2*21 + 24*2*3 + 188*2 = 562 px. AT_MOST is handled like UNSPECIFIED, so this value
            // is not capped by the parent's size.
            result = 2 * mPadding + mStepRadius * 2 * mStepRoundList.size() + mLineLength * (mStepRoundList.size() - 1)
                    + (getPaddingLeft() + getPaddingRight());
        }

        return result;
    }

    private int measureHeight(int measureSpec) {
        int result;

        int mode = MeasureSpec.getMode(measureSpec);
        if (mode == MeasureSpec.EXACTLY) {
            result = MeasureSpec.getSize(measureSpec);
        } else {
            // One circle diameter, the gap and one line of caption text, stacked vertically; at
            // density and font scale 2 that is 48 + 26 + 24 = 98 px before View padding.
            result = mStepRadius * 2 + mMargin + mTextSize + (getPaddingTop() + getPaddingBottom());
        }

        return result;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        mWidth = w;
        // Kept for onDraw, which passes it to each round as viewHeight so captions are placed from
        // the bottom edge.
        mHeight = h;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 步点从左边距开始绘制
        drawStep(canvas, mPadding, 0, mStepRadius);

        // 连线在步点圆心高度上竖直居中
        drawLine(canvas, mPadding + mStepRadius * 2, mStepRadius, mLineLength);
    }

    private void drawStep(Canvas canvas, int startX, int startY, int stepRaidus) {
        for (int i = 0; i < mStepRoundList.size(); i++) {
            // Each step advances by one diameter plus one line length; with the sizes above, round
            // 2 starts at 21 + 2*(48+188) = 493.
            int stepXNeedDraw = startX + i * mStepRadius * 2 + i * mLineLength;
            int topY = startY;
            mStepRoundList.get(i).draw(canvas, stepXNeedDraw, topY, stepRaidus, mHeight, mTextSize);
        }
    }

    private void drawLine(Canvas canvas, int startX, int startY, int lineLength) {
        for (int i = 0; i < mStepLineList.size(); i++) {
            int lineXNeedDraw = startX + i * mStepRadius * 2 + i * mLineLength;
            int lineYNeedDraw = startY;
            mStepLineList.get(i).draw(canvas, lineXNeedDraw, lineYNeedDraw, lineLength);
        }
    }

    /**
     * 设置需要的流排列个数
     *
     * @param stepRoundList 必须比StepLineList多一个
     * @param stepLineList  必须比StepRoundList少一个
     */
    public void setData(List<StepRound> stepRoundList, List<StepLine> stepLineList) {
        // A null list is ignored, and the previous lists stay in use.
        if (stepRoundList == null || stepLineList == null) return;

        // Each line sits between two neighbouring rounds, so any count other than one more round
        // than lines is rejected with an exception.
        if (stepRoundList.size() - stepLineList.size() != 1) {
            throw new InvalidParameterException("步点个数必须比连线个数多一个");
        }

        // The caller's lists are held by reference, so changing them later alters what the next
        // draw shows.
        this.mStepRoundList = stepRoundList;
        this.mStepLineList = stepLineList;

        // The wrap-content width depends on the step count, so measuring has to run again. The
        // size may stay the same, so the new steps are drawn through invalidate.
        requestLayout();
        invalidate();
    }

    public void setStepRadius(int stepRadius) {
        this.mStepRadius = stepRadius;
    }

    public void setPadding(int padding) {
        this.mPadding = padding;
    }

    public void setMargin(int margin) {
        this.mMargin = margin;
    }

    public void setTextSize(int textSize) {
        this.mTextSize = textSize;
    }

    public void setLineLength(int lineLength) {
        this.mLineLength = lineLength;
    }

    public void setMaxSize(int maxSize) {
        this.mMaxSize = maxSize;
    }

    public void resetMaxWidth() {
        // Same formula as the wrap width in measureWidth, but for mMaxSize steps and without View
        // padding.
        this.mMaxWidth = 2 * mPadding + mStepRadius * 2 * mMaxSize + mLineLength * (mMaxSize - 1);
    }

    private boolean fixMaxWidth(int w) {
        if (w > mMaxWidth) {
            // A width above mMaxWidth shrinks every size by mMaxWidth / w. With mMaxWidth 562 and
            // w 700 the factor is about 0.80, so a 21 px padding becomes 16 once the int cast
            // truncates.
            float scaleWidth = (float) mMaxWidth / w; // 比例

            this.mPadding = (int) (scaleWidth * mPadding);
            this.mStepRadius = (int) (scaleWidth * mStepRadius);
            this.mLineLength = (int) (scaleWidth * mLineLength);
            this.mMargin = (int) (scaleWidth * mMargin);
            this.mTextSize = (int) (scaleWidth * mTextSize);

            return true;
        } else {
            return false;
        }
    }
}
