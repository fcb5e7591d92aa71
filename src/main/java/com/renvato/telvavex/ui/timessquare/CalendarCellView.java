package com.renvato.telvavex.ui.timessquare;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.renvato.telvavex.R;

/**
 * One day cell of {@link CalendarPickerView}. Its content comes from a {@link DayViewAdapter},
 * which hands back the text view that shows the day of month. The cell paints its own state:
 * selected (filled), today (accent text), not selectable (grey text), outside the month (empty).
 */
public class CalendarCellView extends FrameLayout {

    private TextView dayOfMonthTextView;
    private boolean selectable;
    private boolean currentMonth;
    private boolean today;

    public CalendarCellView(Context context) {
        super(context);
    }

    public CalendarCellView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDayOfMonthTextView(TextView textView) {
        dayOfMonthTextView = textView;
    }

    public TextView getDayOfMonthTextView() {
        if (dayOfMonthTextView == null) {
            throw new IllegalStateException("You have to setDayOfMonthTextView in your custom DayViewAdapter.");
        }
        return dayOfMonthTextView;
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
        setEnabled(selectable);
        refreshLook();
    }

    public boolean isSelectable() {
        return selectable;
    }

    public void setCurrentMonth(boolean currentMonth) {
        this.currentMonth = currentMonth;
        refreshLook();
    }

    public boolean isCurrentMonth() {
        return currentMonth;
    }

    public void setToday(boolean today) {
        this.today = today;
        refreshLook();
    }

    public boolean isToday() {
        return today;
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        refreshLook();
    }

    private void refreshLook() {
        boolean selected = isSelected() && currentMonth;
        setBackgroundColor(selected ? getResources().getColor(R.color.colorPrimary) : Color.TRANSPARENT);
        if (dayOfMonthTextView == null) return;
        dayOfMonthTextView.setVisibility(currentMonth ? VISIBLE : INVISIBLE);
        int color;
        if (selected) {
            color = getResources().getColor(R.color.white);
        } else if (!selectable) {
            color = getResources().getColor(R.color.text_gray);
        } else if (today) {
            color = getResources().getColor(R.color.colorPrimary);
        } else {
            color = getResources().getColor(R.color.text_black);
        }
        dayOfMonthTextView.setTextColor(color);
    }
}
