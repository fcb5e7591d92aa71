/*
 * Maps each adapter position to a week by counting weeks from the Monday of today's week, so
 * position 0 is FIRST_WEEK and position 52 is the current week. Each position is drawn as one
 * full-width row of seven day cells. The selected day is one field read by both the binder and the
 * week report, and any change to it rebinds every row. currentPosition holds the week last settled
 * on or jumped to, and weekShown reports a week only when it differs from that. PagerSnapHelper
 * snaps to whole weeks, and the idle scroll callback reports the snapped row.
 */
package com.renvato.telvavex.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvato.telvavex.R;
import com.renvato.telvavex.utils.ScreenUtils;

import java.util.Calendar;

import org.threeten.bp.DayOfWeek;
import org.threeten.bp.LocalDate;
import org.threeten.bp.temporal.ChronoUnit;

/**
 * A strip of days one week (Monday to Sunday) wide, paged sideways week by week. Week 0 is the
 * current week; the strip reaches a year either side. Tapping a day selects it and reports it.
 */
public class WeekDatePicker extends RecyclerView {

    /** First and last week that can be shown, counted from the current week. */
    public static final int FIRST_WEEK = -52;
    public static final int LAST_WEEK = 52;

    /**
     * Labels in order from Monday, indexed the same way as the day offset bindDay receives.
     */
    private static final String[] WEEKDAYS = {"一", "二", "三", "四", "五", "六", "日"};

    /** Told when a day is tapped. */
    public interface OnDateSelected {
        void onDateSelected(LocalDate date);
    }

    /**
     * Told when another week settles in view, with the selected day if it is in that week, else the
     * week's Monday.
     */
    public interface OnWeekChanged {
        void onItemSelected(LocalDate date);
    }

    private final LinearLayoutManager layoutManager;
    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    /** Monday of week 0. */
    private final LocalDate thisMonday;
    /**
     * Read once from the default Calendar at construction, so it stays fixed for the life of the
     * view.
     */
    private final LocalDate today;
    /**
     * Shared by bindDay, weekShown and the click handler; null means nothing is selected.
     */
    private LocalDate selected;
    private int currentPosition = -1;
    private OnDateSelected onDateSelected;
    private OnWeekChanged onWeekChanged;

    public WeekDatePicker(Context context) {
        this(context, null);
    }

    public WeekDatePicker(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WeekDatePicker(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH counts from zero, hence the +1 for LocalDate's one-based months.
        today = LocalDate.of(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DAY_OF_MONTH));
        thisMonday = mondayOf(today);
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        setLayoutManager(layoutManager);
        setAdapter(new WeekAdapter());
        snapHelper.attachToRecyclerView(this);
        // Opens at the current week, position 52 (0 minus -52).
        layoutManager.scrollToPosition(positionOf(0));
        // Set by hand because this jump does not go through weekShown, so week 0 is not reported
        // at start.
        currentPosition = positionOf(0);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Only a settled scroll counts; drags and flings still moving report nothing.
                if (newState == SCROLL_STATE_IDLE) {
                    View snap = snapHelper.findSnapView(layoutManager);
                    if (snap != null) {
                        // A drag that snaps back to the same week gives the same position, which
                        // weekShown ignores.
                        weekShown(layoutManager.getPosition(snap));
                    }
                }
            }
        });
    }

    public void setOnDateSelectedListener(OnDateSelected onDateSelected) {
        this.onDateSelected = onDateSelected;
    }

    public void setOnWeekChangedListener(OnWeekChanged onWeekChanged) {
        this.onWeekChanged = onWeekChanged;
    }

    /** The selected day, or null before any. */
    public LocalDate getSelectedDay() {
        return selected;
    }

    /**
     * Marks this day selected and shows its week (within the strip's reach), without telling the
     * listeners.
     */
    public void selectDay(LocalDate date) {
        selected = date;
        // Rebinds every week so the old highlight clears and the new one shows; a null date just
        // clears it.
        getAdapter().notifyDataSetChanged();
        if (date != null) {
            // A date beyond the reach is pinned to the nearest end week, e.g. 60 weeks ahead gives
            // position 112, clamped to 104.
            int position = clamp(positionOf(weekOf(date)));
            // Recorded before scrolling, so weekShown later sees no change for this week and the
            // listener stays silent.
            currentPosition = position;
            layoutManager.scrollToPositionWithOffset(position, 0);
        }
    }

    /** Jumps to this week, counted from the current week (0). */
    public void scrollToWeek(int week) {
        int position = clamp(positionOf(week));
        stopScroll();
        layoutManager.scrollToPositionWithOffset(position, 0);
        // Unlike selectDay, this reports the week, but only if it differs from the current one.
        weekShown(position);
    }

    /** Slides this many weeks on (negative: back). */
    public void smoothScrollBy(int weeks) {
        // Counts from the last settled week; e.g. from 52 with weeks 3 the target is 55, and
        // calling again before it settles targets 55 again.
        int from = currentPosition < 0 ? positionOf(0) : currentPosition;
        smoothScrollToPosition(clamp(from + weeks));
    }

    private void weekShown(int position) {
        if (position == currentPosition) {
            return;
        }
        currentPosition = position;
        if (onWeekChanged != null) {
            LocalDate monday = mondayOfPosition(position);
            // True when selected lies in the half-open range from this Monday to the next Monday.
            boolean selectedHere = selected != null && !selected.isBefore(monday)
                    && selected.isBefore(monday.plusDays(7));
            onWeekChanged.onItemSelected(selectedHere ? selected : monday);
        }
    }

    private static LocalDate mondayOf(LocalDate date) {
        // getValue runs 1 (Monday) to 7 (Sunday); a Wednesday steps back 2 days and a Sunday back
        // 6, so Sunday ends its week.
        return date.minusDays(date.getDayOfWeek().getValue() - DayOfWeek.MONDAY.getValue());
    }

    private int weekOf(LocalDate date) {
        // Both ends are Mondays, so the count is exact; earlier dates give negative weeks, e.g.
        // last week's Friday gives -1.
        return (int) ChronoUnit.WEEKS.between(thisMonday, mondayOf(date));
    }

    private static int positionOf(int week) {
        // Shifts weeks -52..52 to positions 0..104.
        return week - FIRST_WEEK;
    }

    private LocalDate mondayOfPosition(int position) {
        // Inverse of positionOf, e.g. position 53 gives the Monday one week after thisMonday.
        return thisMonday.plusWeeks(position + FIRST_WEEK);
    }

    private static int clamp(int position) {
        return Math.max(0, Math.min(LAST_WEEK - FIRST_WEEK, position));
    }

    private class WeekAdapter extends Adapter<WeekHolder> {

        @Override
        public WeekHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LinearLayout week = new LinearLayout(parent.getContext());
            week.setOrientation(LinearLayout.HORIZONTAL);
            // Full parent width makes each week one page for the snap helper.
            week.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            return new WeekHolder(week);
        }

        @Override
        public void onBindViewHolder(WeekHolder holder, int position) {
            LocalDate monday = mondayOfPosition(position);
            for (int i = 0; i < 7; i++) {
                holder.bindDay(i, monday.plusDays(i));
            }
        }

        @Override
        public int getItemCount() {
            // 105 weeks: 52 back, the current one and 52 ahead.
            return LAST_WEEK - FIRST_WEEK + 1;
        }
    }

    private class WeekHolder extends ViewHolder {
        final TextView[] days = new TextView[7];

        WeekHolder(LinearLayout week) {
            super(week);
            Context context = week.getContext();
            int padding = ScreenUtils.dpToPxInt(context, 6);
            int daySize = ScreenUtils.dpToPxInt(context, 32);
            for (int i = 0; i < 7; i++) {
                LinearLayout cell = new LinearLayout(context);
                cell.setOrientation(LinearLayout.VERTICAL);
                cell.setGravity(Gravity.CENTER_HORIZONTAL);
                cell.setPadding(0, padding, 0, padding);

                TextView weekday = new TextView(context);
                weekday.setGravity(Gravity.CENTER);
                weekday.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                weekday.setTextColor(ContextCompat.getColor(context, R.color.Grey_FF999999));
                weekday.setText(WEEKDAYS[i]);
                cell.addView(weekday);

                TextView day = new TextView(context);
                day.setGravity(Gravity.CENTER);
                day.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                LinearLayout.LayoutParams dayParams = new LinearLayout.LayoutParams(daySize, daySize);
                dayParams.topMargin = padding / 2;
                cell.addView(day, dayParams);

                // Zero width with weight 1 gives all seven cells an equal share of the row.
                week.addView(cell, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
                days[i] = day;
            }
        }

        void bindDay(int index, final LocalDate date) {
            TextView day = days[index];
            Context context = day.getContext();
            day.setText(String.valueOf(date.getDayOfMonth()));
            // equals is false when selected is null, so nothing is highlighted then.
            boolean isSelected = date.equals(selected);
            boolean isToday = date.equals(today);
            if (isSelected) {
                GradientDrawable circle = new GradientDrawable();
                circle.setShape(GradientDrawable.OVAL);
                circle.setColor(ContextCompat.getColor(context, R.color.colorPrimary));
                day.setBackground(circle);
                day.setTextColor(ContextCompat.getColor(context, R.color.white));
            } else {
                day.setBackground(null);
                day.setTextColor(ContextCompat.getColor(context, isToday ? R.color.colorPrimary : R.color.Black_FF333333));
            }
            // Today stays bold even when selected, where its colour gives way to white on the
            // circle.
            day.setTypeface(null, isToday ? Typeface.BOLD : Typeface.NORMAL);
            day.setContentDescription(date.toString());
            ((View) day.getParent()).setOnClickListener(v -> {
                selected = date;
                // Only the selection changes; the list does not scroll and the week listener is
                // not told.
                getAdapter().notifyDataSetChanged();
                if (onDateSelected != null) {
                    onDateSelected.onDateSelected(date);
                }
            });
        }
    }
}
