package com.renvato.telvavex.ui;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvato.telvavex.R;

import org.threeten.bp.DayOfWeek;
import org.threeten.bp.LocalDate;
import org.threeten.bp.temporal.ChronoUnit;
import org.threeten.bp.temporal.TemporalAdjusters;

/**
 * A horizontal pager of weeks (Monday first), one week per page. Week 0 is the current week;
 * negative weeks lie before it. Tapping a day selects it and reports it through OnDateSelected;
 * settling on another week reports that week's Monday (or the selected day, when it lies in that
 * week) through OnWeekChanged.
 */
public class WeekDatePicker extends RecyclerView {

    private static final String[] WEEK_DAYS = {"一", "二", "三", "四", "五", "六", "日"};
    /**
     * Weeks offered on each side of the current one.
     */
    private static final int WEEKS_EACH_SIDE = 104;

    private final LocalDate firstMonday;
    private final LinearLayoutManager layoutManager;
    private LocalDate selectedDay;
    private OnDateSelected onDateSelected;
    private OnWeekChanged onWeekChanged;
    private int lastReportedWeek = Integer.MIN_VALUE;

    public WeekDatePicker(Context context) {
        this(context, null);
    }

    public WeekDatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        firstMonday = LocalDate.now().with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY)).minusWeeks(WEEKS_EACH_SIDE);
        layoutManager = new LinearLayoutManager(context, HORIZONTAL, false);
        setLayoutManager(layoutManager);
        setAdapter(new WeekAdapter());
        new PagerSnapHelper().attachToRecyclerView(this);
        scrollToWeek(0);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == SCROLL_STATE_IDLE) reportWeek();
            }
        });
    }

    public void setOnDateSelectedListener(OnDateSelected listener) {
        onDateSelected = listener;
    }

    public void setOnWeekChangedListener(OnWeekChanged listener) {
        onWeekChanged = listener;
    }

    /**
     * Marks day as selected and turns to its week, without calling OnDateSelected.
     */
    public void selectDay(LocalDate day) {
        selectedDay = day;
        getAdapter().notifyDataSetChanged();
        if (day != null) {
            layoutManager.scrollToPositionWithOffset(positionOf(day), 0);
        }
    }

    /**
     * week is counted from the current week (0).
     */
    public void scrollToWeek(int week) {
        layoutManager.scrollToPositionWithOffset(clamp(WEEKS_EACH_SIDE + week), 0);
        post(this::reportWeek);
    }

    /**
     * Turns weeks pages forward (positive) or back (negative).
     */
    public void smoothScrollBy(int weeks) {
        smoothScrollToPosition(clamp(currentPosition() + weeks));
    }

    private int currentPosition() {
        int position = layoutManager.findFirstCompletelyVisibleItemPosition();
        return position == NO_POSITION ? layoutManager.findFirstVisibleItemPosition() : position;
    }

    private int positionOf(LocalDate day) {
        LocalDate monday = day.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY));
        return clamp((int) ChronoUnit.WEEKS.between(firstMonday, monday));
    }

    private int clamp(int position) {
        return Math.max(0, Math.min(position, WEEKS_EACH_SIDE * 2));
    }

    private void reportWeek() {
        int position = currentPosition();
        if (position == NO_POSITION || position == lastReportedWeek) return;
        lastReportedWeek = position;
        if (onWeekChanged != null) {
            LocalDate monday = firstMonday.plusWeeks(position);
            boolean selectedInWeek = selectedDay != null && positionOf(selectedDay) == position;
            onWeekChanged.onItemSelected(selectedInWeek ? selectedDay : monday);
        }
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private class WeekAdapter extends Adapter<WeekHolder> {
        @Override
        public WeekHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new WeekHolder(parent.getContext());
        }

        @Override
        public void onBindViewHolder(WeekHolder holder, int position) {
            holder.bind(firstMonday.plusWeeks(position));
        }

        @Override
        public int getItemCount() {
            return WEEKS_EACH_SIDE * 2 + 1;
        }
    }

    private class WeekHolder extends ViewHolder {
        final TextView[] days = new TextView[7];

        WeekHolder(Context context) {
            super(new LinearLayout(context));
            LinearLayout row = (LinearLayout) itemView;
            row.setLayoutParams(new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            for (int i = 0; i < 7; i++) {
                TextView day = new TextView(context);
                day.setGravity(Gravity.CENTER);
                day.setPadding(0, dp(6), 0, dp(6));
                day.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                days[i] = day;
                row.addView(day, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            }
        }

        void bind(LocalDate monday) {
            LocalDate today = LocalDate.now();
            for (int i = 0; i < 7; i++) {
                final LocalDate date = monday.plusDays(i);
                TextView day = days[i];
                day.setText(String.format("%s\n%d", date.equals(today) ? "今天" : WEEK_DAYS[i], date.getDayOfMonth()));
                boolean selected = date.equals(selectedDay);
                day.setBackgroundColor(getResources().getColor(selected ? R.color.colorPrimary : R.color.transparent));
                day.setTextColor(getResources().getColor(selected ? R.color.white : R.color.text_black));
                day.setOnClickListener(v -> {
                    selectedDay = date;
                    getAdapter().notifyDataSetChanged();
                    if (onDateSelected != null) onDateSelected.onDateSelected(date);
                });
            }
        }
    }

    public interface OnDateSelected {
        void onDateSelected(LocalDate date);
    }

    public interface OnWeekChanged {
        void onItemSelected(LocalDate date);
    }
}
