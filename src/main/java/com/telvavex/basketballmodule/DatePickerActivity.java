/*
 * Lets the user pick one day on a calendar and hands that day back through the default EventBus.
 * start() puts the caller's current date into the Intent, initData() reads it back together with
 * the present moment, and onCreate() then builds the calendar through initView() and
 * setupCalendar(). Picking a day closes the screen and posts a DatePickerEvent, so the caller
 * receives the choice as an event rather than as an activity result.
 */
package com.telvavex.basketballmodule;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.telvavex.telvavex_android_framework.BaseFrameworkActivity;
import com.renvato.telvavex.event.DatePickerEvent;
import com.renvato.telvavex.ui.timessquare.CalendarPickerView;

import java.util.Calendar;
import java.util.Collections;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

public class DatePickerActivity extends BaseFrameworkActivity {

	/**
	 * Extra key shared by start() and initData(), so the two must keep using this same constant.
	 */
	private static final String EXTRA_TIME = "time";

	/**
	 * Set to the present moment in initData() and used as the anchor for the calendar's upper
	 * bound.
	 */
	Date today;
	/**
	 * May be null if the activity was launched without the extra, and it is passed to
	 * withSelectedDate() unchanged.
	 */
	Date selectedDate;
	private com.renvato.telvavex.ui.timessquare.CalendarPickerView mCalendar;

	public DatePickerActivity() {
	}

	/**
	 * Sends currentDate as a Serializable extra. initData() reads it back into selectedDate.
	 */
	public static void start(Context context, Date currentDate) {
		Intent intent = new Intent(context, DatePickerActivity.class);
		intent.putExtra(EXTRA_TIME, currentDate);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// initView uses today, which only initData() assigns, so initData() must have run before this call.
		initView();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.basketball_activity_date_picker;
	}

	@Override
	protected void setupViews() {

	}

	@Override
	protected void initData() {
		today = new Date();
		// The cast succeeds only because start() stores a Date under this key.
		selectedDate = (Date) getIntent().getSerializableExtra(EXTRA_TIME);
	}

	private void initView() {
		mCalendar = (CalendarPickerView) findViewById(R.id.calendar_view);
		setupCalendar(today);
		setTitle("日期选择");
	}

	/**
	 * The calendar range starts one year before the present moment and ends one day after
	 * monthDate. With today as monthDate, that is roughly the past year up to tomorrow.
	 */
	private void setupCalendar(Date monthDate) {
		Calendar nextYear = Calendar.getInstance();
		// Despite its name, this moves the calendar back one year and becomes the start of the
		// selectable range.
		nextYear.add(Calendar.YEAR, -1);

		Calendar lastYear = Calendar.getInstance();
		lastYear.setTime(monthDate);
		// Despite its name, this is monthDate plus one day and becomes the end of the range.
		lastYear.add(Calendar.DATE, 1);

		mCalendar.setDecorators(Collections.emptyList());
		mCalendar.init(nextYear.getTime(), lastYear.getTime())
				.withSelectedDate(selectedDate);
		mCalendar
				.setOnInvalidDateSelectedListener(new CalendarPickerView.OnInvalidDateSelectedListener() {
					@Override
					public void onInvalidDateSelected(Date date) {

					}
				});
		mCalendar
				.setOnDateSelectedListener(new CalendarPickerView.OnDateSelectedListener() {
					@Override
					public void onDateSelected(Date date) {
						// finish() only schedules the close, so the event below is still posted
						// from this callback.
						finish();
						EventBus.getDefault().post(new DatePickerEvent(date));
					}

					@Override
					public void onDateUnselected(Date date) {

					}
				});
	}
}
