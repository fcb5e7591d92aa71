/*
 * Shows a calendar for picking a single review date and reports the choice through EventBus. start
 * passes the currently shown date as a serializable extra. initData reads that extra and records
 * the current time, and initView then builds the calendar from those values. Picking a date closes
 * the screen and posts a DatePickerEvent, which HistoryDataFragment receives.
 */
package com.renvato.telvavex.review.list.history;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.telvavex.telvavex_android_framework.BaseFrameworkActivity;
import com.renvato.telvavex.ui.timessquare.CalendarPickerView;
import com.renvato.telvavex.R;
import com.renvato.telvavex.event.DatePickerEvent;

import java.util.Calendar;
import java.util.Collections;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

/**
 * 日期选择器
 */
public class DatePickerActivity extends BaseFrameworkActivity {

    /**
     * Intent key that start and initData share for the initially selected Date.
     */
    private static final String EXTRA_TIME = "time";

    private CalendarPickerView mCalendar;
    Date today, selectedDate;

    public static void start(Context context, Date time) {
        Intent intent = new Intent(context, DatePickerActivity.class);
        intent.putExtra(EXTRA_TIME, time);
        context.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.basketball_activity_date_picker;
    }

    private void initView() {
        mCalendar = (CalendarPickerView) findViewById(R.id.calendar_view);
        // setupCalendar reads today and selectedDate, so initData must set them before initView
        // runs; a null today would fail at setTime.
        setupCalendar(today);
        setTitle("日历");
    }



    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        today = new Date();
        selectedDate = (Date)getIntent().getSerializableExtra(EXTRA_TIME);

    }
    /**
     * 设置日历
     *
     * @param today 当天日期
     */
    private void setupCalendar(Date today) {

        // The earliest selectable date is one year before the current time.
        Calendar lastYear = Calendar.getInstance();
        lastYear.add(Calendar.YEAR, -1);

        // Despite its name, nextMonth ends one day after today, so the range passed to init runs
        // from a year ago to tomorrow.
        Calendar nextMonth = Calendar.getInstance();
        nextMonth.setTime(today);
        nextMonth.add(Calendar.DATE, 1);

        mCalendar.setDecorators(Collections.emptyList());
        mCalendar.init(lastYear.getTime(), nextMonth.getTime())
                .withSelectedDate(selectedDate);

        mCalendar.setOnInvalidDateSelectedListener(new CalendarPickerView.OnInvalidDateSelectedListener() {
            @Override
            public void onInvalidDateSelected(Date date) {

            }
        });

        mCalendar.setOnDateSelectedListener(new CalendarPickerView.OnDateSelectedListener() {
            @Override
            public void onDateSelected(Date date) {
                // The event carries the picked Date. The fragment ignores it when it is the same
                // day the fragment already shows.
                DatePickerActivity.this.finish();
                EventBus.getDefault().post(new DatePickerEvent(date));
            }

            @Override
            public void onDateUnselected(Date date) {

            }
        });

    }
}
