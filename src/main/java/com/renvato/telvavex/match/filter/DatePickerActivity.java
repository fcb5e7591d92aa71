/*
 * Date-filter screen. start() passes the current selection as a Serializable extra, which onCreate
 * reads back before setupCalendar limits the calendar to one year back through one day ahead.
 * Picking a date finishes the activity, posts a DatePickerEvent on the default EventBus and logs
 * an analytics event with the formatted date.
 */
package com.renvato.telvavex.match.filter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvato.telvavex.AnalyticsManager;
import com.renvato.telvavex.R;
import com.renvato.telvavex.framework.BaseActivity;
import com.renvato.telvavex.match.filter.event.DatePickerEvent;
import com.renvato.telvavex.ui.timessquare.CalendarPickerView;
import com.telvavex.telvavex_android_framework.utils.DateUtils;

import java.util.Calendar;
import java.util.Collections;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

/**
 * 日期筛选
 */
public class DatePickerActivity extends BaseActivity {

    /**
     * The same key is written in start() and read in onCreate, so both must use this constant.
     */
    private static final String EXTRA_TIME = "time";

    @Bind(R.id.calendar_view)
    CalendarPickerView mCalendar;

    Date today;
    Date selectedDate;

    public static void start(Context context, Date time) {
        Intent intent = new Intent(context, DatePickerActivity.class);
        // Date implements Serializable, so this resolves to putExtra(String, Serializable) and is
        // read back with getSerializableExtra.
        intent.putExtra(EXTRA_TIME, time);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_date_picker);
        ButterKnife.bind(this);
        today = new Date();
        // Null when the activity was started without the extra, and passed to withSelectedDate as
        // is.
        selectedDate = (Date) getIntent().getSerializableExtra(EXTRA_TIME);
        // setupCalendar must run after selectedDate is assigned, because it reads that field.
        setupCalendar(today);
        setTitle("日期选择");
    }

    private void setupCalendar(Date today){
        // Bound on start to a year behind.
        Calendar min = Calendar.getInstance();
        // min starts from the current time, not from the today parameter. Since today is created
        // just before the call, the two agree.
        min.add(Calendar.YEAR,-1);

        // Bound on end to a day ahead.
        Calendar max = Calendar.getInstance();
        max.setTime(today);
        // For example, a today of 10 March gives a max of 11 March, with min at 10 March of the
        // previous year.
        max.add(Calendar.DAY_OF_MONTH, 1);

        mCalendar.setDecorators(Collections.emptyList());
        mCalendar.init(min.getTime(), max.getTime()).withSelectedDate(selectedDate);
        // Taps on dates outside the allowed range are ignored without feedback.
        mCalendar.setOnInvalidDateSelectedListener(new CalendarPickerView.OnInvalidDateSelectedListener() {
            @Override
            public void onInvalidDateSelected(Date date) {

            }
        });
        mCalendar.setOnDateSelectedListener(new CalendarPickerView.OnDateSelectedListener() {
            @Override
            public void onDateSelected(Date date) {
                // The activity finishes before the event is posted, so subscribers receive the
                // date after this screen has started closing.
                finish();
                EventBus.getDefault().post(new DatePickerEvent(date));
                AnalyticsManager.onEvent(getApplicationContext(), "日期选择", DateUtils.formatSimpleDateString(date));
            }

            @Override
            public void onDateUnselected(Date date) {

            }
        });
    }

}
