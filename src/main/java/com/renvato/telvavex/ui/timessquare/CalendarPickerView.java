/*
 * Shows a scrolling list of months, each drawn by a MonthView as a six-week grid of
 * CalendarCellView day cells, and keeps at most one selected day. init fixes the range, fills
 * months and clears the selection, and must run first; withSelectedDate then picks a day and
 * scrolls to its month. Each state change calls adapter.notifyDataSetChanged, so visible
 * MonthViews rebind from the shared fields: range, today, selectedCal and decorators. A cell tap
 * reaches onCellClicked, which either passes the date to the invalid-date listener or moves the
 * selection and tells the date listener.
 */
package com.renvato.telvavex.ui.timessquare;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.renvato.telvavex.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * A vertical list of months, one day selectable at a time. Set it up with
 * {@code init(minDate, maxDate).withSelectedDate(date)}: days from minDate (inclusive) to maxDate
 * (exclusive) can be picked; a tap elsewhere goes to the OnInvalidDateSelectedListener.
 */
public class CalendarPickerView extends ListView {

    /**
     * Column headings, Sunday first, in the same order bind lays out the days of each week row.
     */
    private static final String[] WEEK_DAYS = {"日", "一", "二", "三", "四", "五", "六"};

    /**
     * One Calendar per listed month, set to that month's first day. init rebuilds it and the
     * adapter reads it by position.
     */
    private final List<Calendar> months = new ArrayList<>();
    private final MonthAdapter adapter = new MonthAdapter();
    private final SimpleDateFormat monthFormat = new SimpleDateFormat("yyyy年M月", Locale.CHINA);
    /**
     * minCal and maxCal hold midnight of minDate and maxDate. Both stay null until init, which is
     * why isSelectable checks minCal.
     */
    private Calendar minCal;
    private Calendar maxCal;
    /**
     * The picked day, or null. bind compares each cell against it with sameDay.
     */
    private Calendar selectedCal;
    /**
     * Reset to the current time on each init, so cells mark today as it was at the last init, not
     * at drawing time.
     */
    private final Calendar today = Calendar.getInstance();
    private List<CalendarCellDecorator> decorators = Collections.emptyList();
    private DayViewAdapter dayViewAdapter = new DefaultDayViewAdapter();
    private OnDateSelectedListener dateListener;
    /**
     * By default a toast names the allowed range; setOnInvalidDateSelectedListener can replace or
     * remove it.
     */
    private OnInvalidDateSelectedListener invalidDateListener = new DefaultOnInvalidDateSelectedListener();

    public CalendarPickerView(Context context) {
        this(context, null);
    }

    public CalendarPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // No list dividers and no scroll bar, so the months sit flush one after another.
        setDivider(null);
        setDividerHeight(0);
        setVerticalScrollBarEnabled(false);
        setAdapter(adapter);
        // A layout preview has no caller to run init, so a range of one year from now is filled in
        // to give it something to show.
        if (isInEditMode()) {
            Calendar next = Calendar.getInstance();
            next.add(Calendar.YEAR, 1);
            init(new Date(), next.getTime());
        }
    }

    /**
     * Lists the months from minDate's to the one holding the last day before maxDate, and clears
     * the selection.
     */
    public FluentInitializer init(Date minDate, Date maxDate) {
        if (minDate == null || maxDate == null) {
            throw new IllegalArgumentException("minDate and maxDate must be non-null.");
        }
        if (!minDate.before(maxDate)) {
            throw new IllegalArgumentException("minDate must be before maxDate.");
        }
        // Both bounds are cut to midnight so whole days are compared; a maxDate late in a day
        // still excludes that day.
        minCal = Calendar.getInstance();
        minCal.setTime(minDate);
        setMidnight(minCal);
        maxCal = Calendar.getInstance();
        maxCal.setTime(maxDate);
        setMidnight(maxCal);
        // A new range drops any old selection, which may lie outside it.
        selectedCal = null;
        today.setTimeInMillis(System.currentTimeMillis());

        months.clear();
        // Walks from the first of minDate's month up to the month of last, one month per step.
        Calendar month = (Calendar) minCal.clone();
        month.set(Calendar.DAY_OF_MONTH, 1);
        // last is the final millisecond before maxCal, the end of the last allowed day. Example:
        // minDate on the 15th of one month and maxDate on the 1st two months later puts last in
        // the month between, so two months are listed and maxDate's month is left out.
        Calendar last = (Calendar) maxCal.clone();
        last.add(Calendar.MILLISECOND, -1);
        while (month.get(Calendar.YEAR) < last.get(Calendar.YEAR)
                || (month.get(Calendar.YEAR) == last.get(Calendar.YEAR)
                && month.get(Calendar.MONTH) <= last.get(Calendar.MONTH))) {
            months.add((Calendar) month.clone());
            month.add(Calendar.MONTH, 1);
        }
        adapter.notifyDataSetChanged();
        // Returned so withSelectedDate can be chained; it has no state of its own beyond the outer
        // view.
        return new FluentInitializer();
    }

    public class FluentInitializer {
        /**
         * Selects date and scrolls to its month. A null or out-of-range date leaves nothing
         * selected and shows the month of today (or the last month).
         */
        public FluentInitializer withSelectedDate(Date date) {
            // An out-of-range date is ignored, and selectedCal stays null as init left it.
            if (date != null && isSelectable(date)) {
                selectedCal = Calendar.getInstance();
                selectedCal.setTime(date);
                setMidnight(selectedCal);
            }
            adapter.notifyDataSetChanged();
            scrollToMonthOf(selectedCal != null ? selectedCal : today);
            return this;
        }
    }

    private void scrollToMonthOf(Calendar cal) {
        // Defaults to the last month, used when cal falls outside the listed months. With no
        // months the index is -1 and nothing scrolls.
        int index = months.size() - 1;
        for (int i = 0; i < months.size(); i++) {
            if (sameMonth(months.get(i), cal)) {
                index = i;
                break;
            }
        }
        if (index >= 0) {
            final int position = index;
            // Deferred through the view's message queue, so the selection is set after the current
            // call and its data change have returned.
            post(() -> setSelection(position));
        }
    }

    public Date getSelectedDate() {
        return selectedCal == null ? null : selectedCal.getTime();
    }

    public void setDecorators(List<CalendarCellDecorator> decorators) {
        // Null becomes an empty list so bind can loop over decorators without a null check.
        this.decorators = decorators == null ? Collections.<CalendarCellDecorator>emptyList() : decorators;
        adapter.notifyDataSetChanged();
    }

    public List<CalendarCellDecorator> getDecorators() {
        return decorators;
    }

    public void setCustomDayView(DayViewAdapter dayViewAdapter) {
        this.dayViewAdapter = dayViewAdapter;
        adapter.notifyDataSetChanged();
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        dateListener = listener;
    }

    /**
     * A null listener turns the feedback for taps on days out of range off.
     */
    public void setOnInvalidDateSelectedListener(OnInvalidDateSelectedListener listener) {
        invalidDateListener = listener;
    }

    private boolean isSelectable(Date date) {
        // minDate counts (not before minCal) and maxDate does not (must be before maxCal). Before
        // init this is false.
        return minCal != null && !date.before(minCal.getTime()) && date.before(maxCal.getTime());
    }

    void onCellClicked(Date date) {
        // An out-of-range tap changes nothing; it only reaches the invalid-date listener, if one
        // is set.
        if (!isSelectable(date)) {
            if (invalidDateListener != null) invalidDateListener.onInvalidDateSelected(date);
            return;
        }
        // The old selection is kept so the listener can be told it was dropped.
        Calendar previous = selectedCal;
        selectedCal = Calendar.getInstance();
        selectedCal.setTime(date);
        adapter.notifyDataSetChanged();
        Logr.d("selected %s", date);
        if (dateListener != null) {
            // Tapping the day that is already selected only reports onDateSelected again, with no
            // unselect.
            if (previous != null && !sameDay(previous, selectedCal)) {
                dateListener.onDateUnselected(previous.getTime());
            }
            dateListener.onDateSelected(date);
        }
    }

    /**
     * Clears the time of day in the calendar's own time zone and keeps the date.
     */
    private static void setMidnight(Calendar cal) {
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
    }

    private static boolean sameMonth(Calendar a, Calendar b) {
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.MONTH) == b.get(Calendar.MONTH);
    }

    private static boolean sameDay(Calendar a, Calendar b) {
        return sameMonth(a, b) && a.get(Calendar.DAY_OF_MONTH) == b.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Draws the cell's state: selected (filled), today (accent text), not selectable (grey text),
     * outside the month (empty). Decorators run afterwards and may change it.
     */
    private void paint(CalendarCellView cell) {
        // A selected flag on a day from a neighbouring month is ignored, so only the in-month copy
        // of that day is filled.
        boolean selected = cell.isSelected() && cell.isCurrentMonth();
        cell.setBackgroundColor(selected ? getResources().getColor(R.color.colorPrimary) : Color.TRANSPARENT);
        TextView text = cell.getDayOfMonthTextView();
        // Days from neighbouring months keep their cell but show no number.
        text.setVisibility(cell.isCurrentMonth() ? VISIBLE : INVISIBLE);
        int color;
        // Checks run in priority order: selected beats not selectable, which beats today, so a
        // today outside the range is grey.
        if (selected) {
            color = R.color.white;
        } else if (!cell.isSelectable()) {
            color = R.color.text_gray;
        } else if (cell.isToday()) {
            color = R.color.colorPrimary;
        } else {
            color = R.color.text_black;
        }
        text.setTextColor(getResources().getColor(color));
    }

    /**
     * Converts dp to pixels for the current screen density, truncating the fraction.
     */
    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private class MonthAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return months.size();
        }

        @Override
        public Calendar getItem(int position) {
            return months.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled MonthView is rebound, not rebuilt, and its 42 cells are reused as they
            // are.
            MonthView view = convertView instanceof MonthView ? (MonthView) convertView : new MonthView(getContext());
            view.bind(months.get(position));
            return view;
        }
    }

    /**
     * A month title, a row of week-day names and six weeks of day cells, Sunday first.
     */
    private class MonthView extends LinearLayout {
        private final TextView title;
        /**
         * Six rows of seven; the index is week * 7 + day, the order in which bind walks the dates.
         */
        private final CalendarCellView[] cells = new CalendarCellView[42];

        MonthView(Context context) {
            super(context);
            setOrientation(VERTICAL);
            setPadding(0, 0, 0, dp(8));
            title = new TextView(context);
            title.setGravity(Gravity.CENTER);
            title.setPadding(0, dp(12), 0, dp(8));
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            title.setTextColor(getResources().getColor(R.color.text_black));
            addView(title, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

            LinearLayout header = new LinearLayout(context);
            for (String day : WEEK_DAYS) {
                TextView name = new TextView(context);
                name.setText(day);
                name.setGravity(Gravity.CENTER);
                name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                name.setTextColor(getResources().getColor(R.color.text_gray));
                // Width 0 with weight 1 gives each of the seven columns an equal share of the row.
                header.addView(name, new LayoutParams(0, dp(24), 1));
            }
            addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

            for (int week = 0; week < 6; week++) {
                LinearLayout row = new LinearLayout(context);
                for (int day = 0; day < 7; day++) {
                    CalendarCellView cell = new CalendarCellView(context);
                    // The day-view adapter fills each cell once, here. It must register the
                    // day-number text view, because bind and paint read it.
                    dayViewAdapter.makeCellView(cell);
                    cell.setOnClickListener(v -> {
                        Object date = v.getTag();
                        // Only days of the shown month react. An out-of-range day inside the month
                        // still goes on to onCellClicked and takes its invalid-date path.
                        if (date instanceof Date && ((CalendarCellView) v).isCurrentMonth()) {
                            onCellClicked((Date) date);
                        }
                    });
                    cells[week * 7 + day] = cell;
                    row.addView(cell, new LayoutParams(0, dp(44), 1));
                }
                addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
        }

        void bind(Calendar month) {
            title.setText(monthFormat.format(month.getTime()));
            // Steps back from the first of the month to the Sunday on or before it.
            // Calendar.SUNDAY is 1, so a month that starts on a Wednesday (DAY_OF_WEEK 4) moves
            // back 3 days.
            Calendar cal = (Calendar) month.clone();
            cal.set(Calendar.DAY_OF_MONTH, 1);
            cal.add(Calendar.DAY_OF_MONTH, Calendar.SUNDAY - cal.get(Calendar.DAY_OF_WEEK));
            for (int i = 0; i < cells.length; i++) {
                CalendarCellView cell = cells[i];
                Date date = cal.getTime();
                boolean inMonth = sameMonth(cal, month);
                // The tag carries the cell's date for the click listener.
                cell.setTag(date);
                cell.getDayOfMonthTextView().setText(String.valueOf(cal.get(Calendar.DAY_OF_MONTH)));
                // The flags are set before paint, which reads them, and paint runs before the
                // decorators so they can override its look.
                cell.setCurrentMonth(inMonth);
                cell.setSelectable(inMonth && isSelectable(date));
                cell.setToday(sameDay(cal, today));
                cell.setSelected(selectedCal != null && sameDay(cal, selectedCal));
                paint(cell);
                // Example: a 28-day month that starts on a Sunday fills rows 0 to 3 exactly, so
                // cell 28 is the 1st of the next month and rows 4 and 5 are hidden.
                if (i % 7 == 0) {
                    // A week that starts after the month's last day (the fifth or sixth row) is hidden.
                    ((View) cell.getParent()).setVisibility(i > 0 && !inMonth ? GONE : VISIBLE);
                }
                // Decorators see every cell, including days from neighbouring months and cells in
                // hidden rows.
                for (CalendarCellDecorator decorator : decorators) {
                    decorator.decorate(cell, date);
                }
                // Calendar.add carries over month and year ends, so the 42 days run on past the
                // month's last day.
                cal.add(Calendar.DAY_OF_MONTH, 1);
            }
        }
    }

    /**
     * When the selection moves to a different day, onDateUnselected comes before onDateSelected.
     */
    public interface OnDateSelectedListener {
        void onDateSelected(Date date);

        void onDateUnselected(Date date);
    }

    public interface OnInvalidDateSelectedListener {
        void onInvalidDateSelected(Date date);
    }

    private class DefaultOnInvalidDateSelectedListener implements OnInvalidDateSelectedListener {
        @Override
        public void onInvalidDateSelected(Date date) {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            // maxCal is exclusive, so the message names the day before it as the last allowed day.
            Calendar lastDay = (Calendar) maxCal.clone();
            lastDay.add(Calendar.DAY_OF_MONTH, -1);
            // The message asks for a date between the first and the last allowed day.
            Toast.makeText(getContext(), String.format("请选择%s至%s之间的日期",
                    format.format(minCal.getTime()), format.format(lastDay.getTime())), Toast.LENGTH_SHORT).show();
        }
    }
}
