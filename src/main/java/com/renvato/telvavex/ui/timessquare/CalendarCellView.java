package com.renvato.telvavex.ui.timessquare;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * One day cell of the calendar. A DayViewAdapter fills it and registers the text view that shows
 * the day number; the calendar sets the cell's flags and decorators read them.
 */
public class CalendarCellView extends FrameLayout {

    private TextView dayOfMonthTextView;
    private boolean selectable;
    private boolean currentMonth;
    private boolean today;
    private boolean highlighted;

    public CalendarCellView(Context context) {
        super(context);
    }

    public CalendarCellView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDayOfMonthTextView(TextView textView) {
        dayOfMonthTextView = textView;
    }

    /**
     * @throws IllegalStateException if no adapter registered one
     */
    public TextView getDayOfMonthTextView() {
        if (dayOfMonthTextView == null) {
            throw new IllegalStateException(
                    "You have to setDayOfMonthTextView in your custom DayViewAdapter.");
        }
        return dayOfMonthTextView;
    }

    /** A day outside the allowed range is not selectable; it is drawn disabled. */
    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
        setEnabled(selectable);
    }

    public boolean isSelectable() {
        return selectable;
    }

    public void setCurrentMonth(boolean currentMonth) {
        this.currentMonth = currentMonth;
    }

    public boolean isCurrentMonth() {
        return currentMonth;
    }

    public void setToday(boolean today) {
        this.today = today;
    }

    public boolean isToday() {
        return today;
    }

    public void setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
    }

    public boolean isHighlighted() {
        return highlighted;
    }
}
