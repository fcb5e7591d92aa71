/*
 * Draws three series per point (win, lose and flat values) as colored paths against a y scale that
 * is symmetric around zero, with a draggable vertical highlight marking one selected point.
 * Callers set a listener first, then pass a list of PointEntity, and may switch the time window in
 * hours with setmTimeModel. Each draw recomputes the y maximum and the time span from that list,
 * and the fields YScaleMax and timeSpan then feed both the layout math and the touch handling.
 * Point 0 is drawn at the right edge, and each other point lies to its left in proportion to how
 * much older it is. Touches move the highlight to the nearest point on the right of the finger and
 * report that point, with its formatted time, to the listener.
 */
package com.renvato.telvavex.match.betfair;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.renvato.telvavex.R;
import com.renvato.telvavex.framework.Entity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class LinechartView extends View {


    public LinechartView(Context context) {
        this(context, null);
    }

    public LinechartView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LinechartView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        //获取自定义属性
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.LinechartView,
                defStyleAttr, 0);
        // Attributes are read by index, so indexes 0 to 4 must follow the styleable's order:
        // background line color, highlight color, chart line color, time window and text size. The
        // time window defaults to 12 hours when absent.
        mBgLineColor = (int) typedArray.getInt(0, DEFAULT_BGLINECOLOR);
        mHighLightColor = (int) typedArray.getInt(1, DEFAULT_HIGHLIGHTCOLOR);
        mChartLineColor = (int) typedArray.getInt(2, DEFAULT_CHARTLINECOLOR);
        mTimeModel = typedArray.getInt(3, DEFAULT_TIME_TWELVE);
        // The default text size is 10 sp, converted to pixels with the display metrics.
        mTextSize = (int) typedArray.getDimensionPixelSize(4,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, DEFAULT_TEXT_SIZE, getResources().getDisplayMetrics()));
        typedArray.recycle();
        // initPaint copies the colors and size read above into the paints, so it has to run after
        // them.
        initPaint();
    }

    //背景线条颜色(默认是灰色)
    private static final int DEFAULT_BGLINECOLOR = 0xff888888;
    //选中线条颜色（默认是黑色）
    private static final int DEFAULT_HIGHLIGHTCOLOR = 0xff000000;
    //图表线条颜色
    private static final int DEFAULT_CHARTLINECOLOR = 0xffff0000;
    //上文字下间隙
    private static final int DEFAULT_PADDINGTEXT_LINE = 33;
    //底部间隙
    private static final int DEFAULT_PADDINGBOTTOM = 15;
    //顶部间隙
    private static final int DEFAULT_PADDINGTOP = 24;

    //y轴参考字体颜色
    private int mTextColor = Color.parseColor("#999999");
    //默认间隙
    private static final int DEFAULT_PADDING_RIGHT = 30;
    //默认字体大小
    private static final int DEFAULT_TEXT_SIZE = 10;
    //x轴间隔
    private static final int DEFAULT_PADDING_LINE_XSCALE = 25;
    //默认x轴参考
    private static final String DEFAULT_STRING_XSCALE = "48-46(小时)";

    //背景线条画笔
    private Paint mBgLinePaint;
    //背景线条颜色
    private int mBgLineColor;
    //背景线条个数
    private int mBgLineSize = 7;

    //高亮线画笔
    private Paint mHighLightPaint;

    //高亮线颜色
    private int mHighLightColor;

    //文字画笔
    private Paint mTextPaint;
    //文字大小
    private int mTextSize;

    //图表线条画笔
    private Paint mLineChartPaint;
    //图表线条颜色
    private int mChartLineColor;

    //X轴刻度个数
    private int XScaleSize = 4;
    //X轴最大刻度
    private int XScaleMax = 7;

    //Y轴最大刻度
    private int YScaleMax = -200;
    //评分集合实体
    private List<PointEntity> mPointentities = null;

    //默认位置
    private static final int DEFAULT_POSITION_CHANGE = 0;
    //临时位置
    private float mPosition;
    //画布
    private Canvas mCanvas;

    /**
     * Window lengths in hours for setmTimeModel. drawChartLinew multiplies the value by 3600 to
     * get seconds, so 48 means 172800 s.
     */
    public static final int DEFAULT_TIME_TWELVE = 12;
    public static final int DEFAULT_TIME_TWENTYFORR = 24;
    public static final int DEFAULT_TIME_FORTYEIGHT = 48;
    private int mTimeModel;

    //当前选中的点
    private PointEntity mPointEntity;

    //是否是数据或者表格变换
    private boolean isDataLineChange = false;

    /**
     * Called without a null check from setmPointentities, setPosition, the handler and onDraw, so
     * it must be set before data arrives.
     */
    private OnDataChangListener mDataChangListener;

    //时间跨度
    float timeSpan = 0;

    /**
     * 收到消息 0 时回调当前选中点的数据并重绘
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 0: {
                    if (mPointEntity == null) {
                        Log.d("空", "handleMessage: ");
                    }
                    // mPointEntity is the selection last made by setmPointentities or setPosition.
                    mDataChangListener.onDataChang(mPointEntity,timeConversion(mPointEntity.getTime()));
                    invalidate();
                    break;
                }
                default:
                    break;
            }
            // Returning false lets Handler.handleMessage run after this callback as well.
            return false;
        }
    });

    private void initPaint() {
        mBgLinePaint = new Paint();
        mBgLinePaint.setColor(mBgLineColor);
        mBgLinePaint.setAntiAlias(true);

        mTextPaint = new Paint();
        mTextPaint.setColor(mTextColor);
        mTextPaint.setAntiAlias(true);
        mTextPaint.setTextSize(mTextSize);

        mLineChartPaint = new Paint();
        mLineChartPaint.setColor(mChartLineColor);
        // A 5 px stroke with STROKE style, so the series paths are drawn as lines and never
        // filled.
        mLineChartPaint.setStrokeWidth(5);
        mLineChartPaint.setAntiAlias(true);
        mLineChartPaint.setStyle(Paint.Style.STROKE);

        mHighLightPaint = new Paint();
        mHighLightPaint.setColor(mHighLightColor);
        mHighLightPaint.setStrokeWidth(3);
        mHighLightPaint.setAntiAlias(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mCanvas = canvas;
        if (isDataLineChange) {
            // Puts the highlight back at the chart's right edge, which is where point 0 is drawn.
            mPosition = getMeasuredWidth() - getPaddingRight() - DEFAULT_POSITION_CHANGE;
            isDataLineChange = false;
            if (mPointentities != null && mPointentities.size()>0) {
                mDataChangListener.onDataChang(mPointentities.get(0),timeConversion(mPointentities.get(0).getTime()));
            }
        }
        // drawBgLine runs before drawChartLinew recomputes YScaleMax, so the grid's left edge uses
        // the label width left by the previous draw, or the width of "-200" on the first one.
        drawBgLine(canvas);
        drawChartLinew(canvas, mPointentities);
    }

    private void drawBgLine(Canvas canvas) {
        // Seven lines give six equal gaps over the chart height; a chart height of 600 px puts
        // them 100 px apart.
        float YInterval = getChartHight() / (mBgLineSize - 1);
        for (int i = 0; i < mBgLineSize; i++) {
            // Each line starts right of the label column, which is twice the width of the
            // YScaleMax text plus 33 px. It is raised by half a text height from the baseline
            // drawYScale uses for the matching label.
            canvas.drawLine(getPaddingLeft() + getTextWidth(YScaleMax + "", mTextPaint) * 2 + DEFAULT_PADDINGTEXT_LINE, getPaddingTop() + (YInterval * i) - getTextHeight(YScaleMax + "", mTextPaint) / 2 + DEFAULT_PADDINGTOP, getMeasuredWidth() - getPaddingRight(), getPaddingTop() + (YInterval * i) - getTextHeight(YScaleMax + "", mTextPaint) / 2 + DEFAULT_PADDINGTOP, mBgLinePaint);
        }
    }

    /**
     * At mPosition it draws a filled 8 px dot, then a vertical line from the bottom grid line up
     * one chart height, then a 23 px ring around the dot.
     */
    private void drawHightLine(Canvas canvas, float bottom) {
        //实心点
        mHighLightPaint.setColor(Color.parseColor("#333333"));
        mHighLightPaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(mPosition, bottom, 8, mHighLightPaint);
        //竖线
        canvas.drawLine(mPosition, bottom - getChartHight(), mPosition,
                bottom, mHighLightPaint);
        //空心点
        mHighLightPaint.setStyle(Paint.Style.STROKE);
        mHighLightPaint.setColor(Color.parseColor("#696969"));
        canvas.drawCircle(mPosition, bottom, 23, mHighLightPaint);
    }

    /**
     * Return the padding of the right side of this view.
     *
     * @return The right padding in pixels
     */
    @Override
    public int getPaddingRight() {
        // Adds 30 px to the declared right padding. Every layout calculation and touch bound here
        // goes through this override, so the plot ends 30 px short of the padded edge.
        return super.getPaddingRight() + 30;
    }

    /**
     * 获取图表高度
     *
     * @return
     */
    private float getChartHight() {
        // The height between the top and bottom grid lines: the view height minus both paddings
        // and 24 + 15 + 25 px for the top gap, the bottom gap and the x-label strip.
        return getMeasuredHeight() - getPaddingTop() - getPaddingBottom() - DEFAULT_PADDINGTOP - DEFAULT_PADDINGBOTTOM - DEFAULT_PADDING_LINE_XSCALE;
    }


    /**
     * 获取图表宽度
     *
     * @return
     */
    private float getChartWidth() {
        // The width from the end of the label column to the right edge, so paddingLeft plus the
        // label column plus this width gives the x of point 0.
        return getMeasuredWidth() - getPaddingRight() - getPaddingLeft() - getTextWidth(YScaleMax + "", mTextPaint) * 2 - DEFAULT_PADDINGTEXT_LINE;
    }

    private void drawChartLinew(Canvas canvas, List<PointEntity> mPointentities) {
        if (mPointentities != null) {
            // drawYScale has to come first because getYScale sets YScaleMax, which every y below
            // divides by.
            drawYScale(canvas);
            Path mPath = new Path();

            for (int i = 1; i < mPointentities.size(); i++) {
                // Age against point 0 is in seconds (mTimeModel hours × 3600). Long division
                // truncates, so a point counts only when its age is strictly below the window,
                // e.g. under 43200 s for 12. The loop keeps the last match, which is the oldest
                // in-window point when the list runs newest first.
                if ((mPointentities.get(0).getTime() - mPointentities.get(i).getTime()) / (mTimeModel * 60 * 60) < 1L) {
                    // The +1 keeps that point's age/timeSpan just under 1, so the filters below
                    // still include it. Ages 0, 3600, 36000 and 50000 with mTimeModel 12 give
                    // timeSpan 36001 and leave out the 50000 point. timeSpan is not reset per
                    // draw, so if no point qualifies it keeps the previous value (0 at first).
                    timeSpan = mPointentities.get(0).getTime() - mPointentities.get(i).getTime() + 1;
                }
            }
            //------------------------------------主队---------------------------------------------
            mLineChartPaint.setColor(Color.parseColor("#BA4734"));
            // A value v is placed at the middle line minus half the chart height times v /
            // YScaleMax, so YScaleMax lands on the top line, 0 on the middle and -YScaleMax on the
            // bottom. Float divided by int runs in floating point. With a chart height of 600 and
            // YScaleMax 90, a value of 45 sits 150 px above the middle.
            mPath.moveTo(
                    (getPaddingLeft() + getTextWidth(YScaleMax + "", mTextPaint) * 2 + DEFAULT_PADDINGTEXT_LINE) + getChartWidth(),
                    getPaddingTop() + (getChartHight() / 2) - (getChartHight() / 2) * (mPointentities.get(0).getWin() / YScaleMax) - getTextHeight(YScaleMax + "", mTextPaint) / 2 + DEFAULT_PADDINGTOP);
            for (int i = 1; i < mPointentities.size(); i++) {
                if ((mPointentities.get(0).getTime() - mPointentities.get(i).getTime()) / timeSpan < 1) {
                    // x moves left from point 0 by the chart width times age / timeSpan. With a
                    // width of 600, timeSpan 36001 and an age of 3600, the point lands about 60 px
                    // left of point 0.
                    mPath.lineTo(
                            (getPaddingLeft() + getTextWidth(YScaleMax + "", mTextPaint) * 2 + DEFAULT_PADDINGTEXT_LINE) + getChartWidth()
                                    - getChartWidth() * ((float) (mPointentities.get(0).getTime() - mPointentities.get(i).getTime()) / timeSpan),
                            getPaddingTop() + (getChartHight() / 2) - (getChartHight() / 2) * (mPointentities.get(i).getWin() / YScaleMax) - getTextHeight(YScaleMax + "", mTextPaint) / 2 + DEFAULT_PADDINGTOP);
                }
            }
            canvas.drawPath(mPath, mLineChartPaint);
            // Clearing the path lets the next series start a fresh contour with the same Path
            // object.
            mPath.reset();
            //---------------------------------客队-------------------------------------------------
            mLineChartPaint.setColor(Color.parseColor("#12A330"));
            // Same start x as the first series, only grouped differently.
            mPath.moveTo(
                    getPaddingLeft()
                            + (getTextWidth(YScaleMax + "", mTextPaint) * 2 + DEFAULT_PADDINGTEXT_LINE) + getChartWidth(),
                    getPaddingTop() + (getChartHight() / 2) - (getChartHight() / 2) * (mPointentities.get(0).getLose() / YScaleMax) - getTextHeight(YScaleMax + "", mTextPaint) / 2 + DEFAULT_PADDINGTOP);
            for (int i = 1; i < mPointentities.size(); i++) {
                if ((mPointentities.get(0).getTime() - mPointentities.get(i).getTime()) / timeSpan < 1) {
                    mPath.lineTo(
                            (getPaddingLeft() + getTextWidth(YScaleMax + "", mTextPaint) * 2 + DEFAULT_PADDINGTEXT_LINE) + getChartWidth()
                                    - getChartWidth() * ((float) (mPointentities.get(0).getTime() - mPointentities.get(i).getTime()) / timeSpan),
                            getPaddingTop() + (getChartHight() / 2) - (getChartHight() / 2) * (mPointentities.get(i).getLose() / YScaleMax) - getTextHeight(YScaleMax + "", mTextPaint) / 2 + DEFAULT_PADDINGTOP);
                }
            }
            canvas.drawPath(mPath, mLineChartPaint);
            mPath.reset();//-----------------------------------------和--------------------------------------------------
            mLineChartPaint.setColor(Color.parseColor("#ED9F00"));
            mPath.moveTo(
                    (getPaddingLeft() + getTextWidth(YScaleMax + "", mTextPaint) * 2 + DEFAULT_PADDINGTEXT_LINE) + getChartWidth(),
                    getPaddingTop() + (getChartHight() / 2) - (getChartHight() / 2) * (mPointentities.get(0).getFlat() / YScaleMax) - getTextHeight(YScaleMax + "-", mTextPaint) / 2 + DEFAULT_PADDINGTOP);
            for (int i = 1; i < mPointentities.size(); i++) {
                if ((mPointentities.get(0).getTime() - mPointentities.get(i).getTime()) / timeSpan < 1) {
                    mPath.lineTo(
                            (getPaddingLeft() + getTextWidth(YScaleMax + "", mTextPaint) * 2 + DEFAULT_PADDINGTEXT_LINE) + getChartWidth()
                                    - getChartWidth() * ((float) (mPointentities.get(0).getTime() - mPointentities.get(i).getTime()) / timeSpan),
                            getPaddingTop() + (getChartHight() / 2) - (getChartHight() / 2) * (mPointentities.get(i).getFlat() / YScaleMax) - getTextHeight(YScaleMax + "", mTextPaint) / 2 + DEFAULT_PADDINGTOP);
                }
            }
            canvas.drawPath(mPath, mLineChartPaint);
        }
        //------------------------------------高亮线------------------------------------------------------
        float YInterval = getChartHight() / (mBgLineSize - 1);
        float bottom = getPaddingTop() + (YInterval * (mBgLineSize - 1)) - getTextHeight(YScaleMax + "", mTextPaint) / 2 + DEFAULT_PADDINGTOP;
        drawHightLine(canvas, bottom);
    }

    private void drawXScale(Canvas canvas) {
        // Labels split mTimeModel hours into XScaleSize ranges using integer division. With 12 and
        // 4 they read 12-10, 9-7, 6-4 and 3-1; with 48 they read 48-37, 36-25, 24-13 and 12-1.
        float XInterval = getChartWidth() / (XScaleSize - 1);
        // Label baselines sit below the bottom grid line by 24 + 25 px plus one text height.
        float YInterval = getChartHight() / (mBgLineSize - 1);
        //第一个X轴点
        canvas.drawText(mTimeModel - ((XScaleSize - 1) * 0) + "-" + (mTimeModel - mTimeModel * (1) / XScaleSize + 1) + "(小时)", getPaddingLeft() + getTextWidth(YScaleMax + "", mTextPaint) * 2 + DEFAULT_PADDINGTEXT_LINE + (0 * XInterval), (getPaddingTop() + (YInterval * (mBgLineSize - 1))) + DEFAULT_PADDINGTOP + DEFAULT_PADDING_LINE_XSCALE + getTextHeight(DEFAULT_STRING_XSCALE, mTextPaint), mTextPaint);
        //中间间隔点
        for (int i = 1; i < XScaleSize - 1; i++) {
            // Middle labels are centered on their tick by subtracting half the reference string's
            // width. The first label starts at the chart's left edge, and the last is shifted left
            // by the full reference width so it ends at the right edge.
            canvas.drawText(mTimeModel - mTimeModel * (i) / XScaleSize + "-" + (mTimeModel - ((i + 1) * mTimeModel) / XScaleSize + 1) + "(小时)", getPaddingLeft() + getTextWidth(YScaleMax + "", mTextPaint) * 2 + DEFAULT_PADDINGTEXT_LINE + (i * XInterval) - getTextWidth(DEFAULT_STRING_XSCALE, mTextPaint) / 2, (getPaddingTop() + (YInterval * (mBgLineSize - 1))) + DEFAULT_PADDINGTOP + DEFAULT_PADDING_LINE_XSCALE + getTextHeight(DEFAULT_STRING_XSCALE, mTextPaint), mTextPaint);
        }
        //最后一个点
        canvas.drawText(mTimeModel - ((XScaleSize - 1) * mTimeModel) / XScaleSize + "-" + (mTimeModel - mTimeModel * (XScaleSize) / XScaleSize + 1) + "(小时)", getPaddingLeft() + getTextWidth(YScaleMax + "", mTextPaint) * 2 + DEFAULT_PADDINGTEXT_LINE + ((XScaleSize - 1) * XInterval) - getTextWidth(DEFAULT_STRING_XSCALE, mTextPaint), (getPaddingTop() + (YInterval * (mBgLineSize - 1))) + DEFAULT_PADDINGTOP + DEFAULT_PADDING_LINE_XSCALE + getTextHeight(DEFAULT_STRING_XSCALE, mTextPaint), mTextPaint);
    }

    /**
     * 确定Y轴最大刻度（取各值绝对值的最大者，向上取到30的倍数）
     */
    private int getYScale() {
        // Collects every win, lose and flat value of all points into one list. An empty point list
        // makes Collections.max throw NoSuchElementException.
        List<Float> mList = new ArrayList<>();
        for (int i = 0; i < mPointentities.size(); i++) {
            mList.add(mPointentities.get(i).getWin());
        }
        for (int i = 0; i < mPointentities.size(); i++) {
            mList.add(mPointentities.get(i).getLose());
        }
        for (int i = 0; i < mPointentities.size(); i++) {
            mList.add(mPointentities.get(i).getFlat());
        }
        float max = (float) Collections.max(mList);
        float min = (float) Collections.min(mList);
        // Takes whichever of max and |min| is larger. It is rounded up, so 60.5 becomes 61.
        YScaleMax = (int) Math.ceil(max - Math.abs(min) > 0 ? max : Math.abs(min));
        // Steps up to the next multiple of both 3 and 10, which is a multiple of 30: 61 becomes
        // 90, while 60 and 0 stay as they are.
        while (YScaleMax % 3 != 0 || YScaleMax % 10 != 0) {
            YScaleMax = YScaleMax + 1;
        }
        // The result is also left in YScaleMax, which all later y calculations and label widths
        // read.
        return YScaleMax;
    }

    /**
     * Draws seven labels stepping down by a third of the maximum, so 90 gives 90, 60, 30, 0, -30,
     * -60 and -90. The integer division is exact because the maximum is a multiple of 30.
     */
    private void drawYScale(Canvas canvas) {
        /**
         * 确定Y轴最大值
         */
        int expectedYScaleMax = getYScale();
        //确定线条间隔
        float YInterval = getChartHight() / (mBgLineSize - 1);
        //确定刻度
        for (int i = 0; i < mBgLineSize; i++) {
            // x is one YScaleMax text width in from the left padding, so the labels fill the
            // second half of the label column.
            canvas.drawText((expectedYScaleMax - ((expectedYScaleMax) / ((mBgLineSize - 1) / 2)) * i) + "", getPaddingLeft() + getTextWidth(YScaleMax + "", mTextPaint), (getPaddingTop() + (YInterval * i)) + DEFAULT_PADDINGTOP, mTextPaint);
        }
    }

    public int getTextWidth(String text, Paint textpaint) {
        Rect rect = new Rect();
        textpaint.getTextBounds(text, 0, text.length(), rect);
        // The right edge of the text bounds (left offset plus width), used as the text width in
        // layout.
        return rect.left + rect.width();
    }

    public int getTextHeight(String text, Paint textpaint) {
        Rect rect = new Rect();
        textpaint.getTextBounds(text, 0, text.length(), rect);
        // Bottom offset plus height of the bounds, used as the text height in layout.
        return rect.bottom + rect.height();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // Wrap_content (AT_MOST) sides default to 400 × 650 px. Other modes keep the spec size,
        // and if neither side is AT_MOST, super.onMeasure's result stands.
        if (widthMode == MeasureSpec.AT_MOST && heightMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(400, 650);
        } else if (widthMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(400, heightSize);
        } else if (heightMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(widthSize, 650);
        }
        // Each measure resets the highlight to point 0's x.
        mPosition = getMeasuredWidth() - getPaddingRight() - DEFAULT_POSITION_CHANGE;
    }

    /**
     * One sample holding three boxed Float values that the drawing code unboxes, and a time in
     * seconds since the epoch, since timeConversion multiplies it by 1000.
     */
    public static class PointEntity extends Entity {
        //主队
        private Float win;
        //客队
        private Float lose;
        //和
        private Float flat;
        //时间戳
        private long time;

        public Float getWin() {
            return win;
        }

        public void setWin(Float win) {
            this.win = win;
        }

        public Float getLose() {
            return lose;
        }

        public void setLose(Float lose) {
            this.lose = lose;
        }

        public Float getFlat() {
            return flat;
        }

        public void setFlat(Float flat) {
            this.flat = flat;
        }

        public long getTime() {
            return time;
        }

        public void setTime(long time) {
            this.time = time;
        }
    }

    public void setmPointentities(List<PointEntity> mPointentities) {
        this.mPointentities = mPointentities;
        // Point 0 becomes the selection and is reported at once, so the list must be non-empty and
        // the listener set before this call.
        mPointEntity = mPointentities.get(0);
        mDataChangListener.onDataChang(mPointentities.get(0),timeConversion(mPointentities.get(0).getTime()));
        invalidate();
    }

    public void setmTimeModel(int mTimeModel) {
        this.mTimeModel = mTimeModel;
        // The flag makes the next onDraw move the highlight back to point 0 and report it. That
        // draw also recomputes timeSpan for the new window.
        isDataLineChange = true;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int x = (int) event.getX();
        if (mPointentities == null) {
            return true;
        }
        // Down, move and up all move the highlight to the touch x when there are at least two
        // points. Every event is consumed, even with no list set, so the view keeps the whole
        // gesture.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (mPointentities.size() > 1) {
                    setPosition(x);
                }
                break;

            case MotionEvent.ACTION_MOVE:
                if (mPointentities.size() > 1) {
                    setPosition(x);
                }
                break;

            case MotionEvent.ACTION_UP:
                if (mPointentities.size() > 1) {
                    setPosition(x);
                }
                break;
        }
        return true;
    }

    /**
     * 设置位置
     *
     * @param X
     */
    public void setPosition(float X) {
        // Past the plot's right edge the highlight snaps to point 0.
        if (X > getMeasuredWidth() - getPaddingRight()) {
            mPosition = getMeasuredWidth() - getPaddingRight();
            mPointEntity = mPointentities.get(0);
        } else if (mPointentities.size() > 0) {
            // Each in-window point whose x lies right of the touch overwrites the selection, so
            // while x falls with index the last one kept is the nearest on the right. For example,
            // right edge 970, width 600, timeSpan 36001 and ages 0, 3600 and 36000 give x of about
            // 970, 910 and 370, and a touch at 500 ends on index 1. With no match, the earlier
            // selection and position stay. timeSpan is the value left by the last draw.
            for (int i = 0; i < mPointentities.size(); i++) {
                if ((mPointentities.get(0).getTime() - mPointentities.get(i).getTime()) / timeSpan < 1 && X < getMeasuredWidth() - getPaddingRight() - getChartWidth() * ((float) (mPointentities.get(0).getTime() - mPointentities.get(i).getTime()) / timeSpan)) {
                    mPosition = getMeasuredWidth() - getPaddingRight() - getChartWidth() * ((float) (mPointentities.get(0).getTime() - mPointentities.get(i).getTime()) / timeSpan);
                    mPointEntity = mPointentities.get(i);
                }
            }
        }
        //回调当前时间点数据
        mDataChangListener.onDataChang(mPointEntity,timeConversion(mPointEntity.getTime()));
        invalidate();
    }

    //屏蔽滑动冲突
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // This runs on every event, including ACTION_DOWN, so ancestors stop intercepting for the
        // whole gesture and a scrolling parent cannot take over a horizontal drag.
        getParent().requestDisallowInterceptTouchEvent(true);
        return super.dispatchTouchEvent(event);
    }

    //暴露接口
    public interface OnDataChangListener {
        /**
         * Receives the selected point and its time as formatted by timeConversion.
         */
        void onDataChang(LinechartView.PointEntity pointEntity,String time);
    }

    public void setOnDataChangListener(OnDataChangListener dataChangListener) {
        this.mDataChangListener = dataChangListener;
    }

    public static String timeConversion(long time){
        // Seconds are multiplied by 1000 for Date and formatted as month-day hour:minute in the
        // default time zone, with a new formatter on each call.
        String conversionTime = new SimpleDateFormat("MM-dd HH:mm")
                .format(new Date(time * 1_000L));
        return conversionTime;
    }

}
