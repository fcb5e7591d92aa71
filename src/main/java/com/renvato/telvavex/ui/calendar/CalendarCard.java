package com.renvato.telvavex.ui.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.renvato.telvavex.R;
import com.renvato.telvavex.utils.ScreenUtils;

import java.util.Calendar;

/**
 * One month drawn as a grid: a title row ("2018年6月"), a weekday row (Sunday first) and up to six
 * week rows. The card's date is marked with a filled circle.
 */
public class CalendarCard extends View {

    private static final String[] WEEKDAYS = {"日", "一", "二", "三", "四", "五", "六"};
    private static final int ROWS = 6;

    private final CustomDate date;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** Column (0 = Sunday) of the month's first day and the month's length; set by update(). */
    private int firstColumn;
    private int daysInMonth;

    public CalendarCard(Context context, CustomDate date) {
        super(context);
        this.date = date == null ? new CustomDate() : date;
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(ScreenUtils.sp2px(context, 14));
        markPaint.setColor(ContextCompat.getColor(context, R.color.colorPrimary));
        update();
    }

    public CustomDate getDate() {
        return date;
    }

    /**
     * Recomputes the grid from the card's date (after it was changed) and redraws.
     */
    public void update() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(date.year, date.month - 1, 1);
        firstColumn = calendar.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        daysInMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (width <= 0 || height <= 0) {
            return;
        }
        // Title, weekdays and six weeks share the height equally.
        float cellWidth = width / 7f;
        float rowHeight = height / (ROWS + 2f);
        float textOffset = (textPaint.descent() + textPaint.ascent()) / 2;
        float left = getPaddingLeft();
        float top = getPaddingTop();

        textPaint.setColor(ContextCompat.getColor(getContext(), R.color.Black_FF333333));
        canvas.drawText(date.year + "年" + date.month + "月", left + width / 2f,
                top + rowHeight / 2 - textOffset, textPaint);

        textPaint.setColor(ContextCompat.getColor(getContext(), R.color.Grey_FF999999));
        for (int column = 0; column < 7; column++) {
            canvas.drawText(WEEKDAYS[column], left + cellWidth * (column + 0.5f),
                    top + rowHeight * 1.5f - textOffset, textPaint);
        }

        float radius = Math.min(cellWidth, rowHeight) * 0.4f;
        for (int day = 1; day <= daysInMonth; day++) {
            int cell = firstColumn + day - 1;
            float cx = left + cellWidth * (cell % 7 + 0.5f);
            float cy = top + rowHeight * (cell / 7 + 2.5f);
            boolean marked = day == date.day;
            if (marked) {
                canvas.drawCircle(cx, cy, radius, markPaint);
            }
            textPaint.setColor(ContextCompat.getColor(getContext(), marked ? R.color.white : R.color.Black_FF333333));
            canvas.drawText(String.valueOf(day), cx, cy - textOffset, textPaint);
        }
    }
}
