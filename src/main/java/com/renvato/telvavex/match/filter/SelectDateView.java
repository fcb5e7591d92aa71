/*
 * Shows a calendar picker for choosing one date in a filter bar and passes each chosen date to a
 * FilterCallback. The constructor only stores the context and callback; init then inflates the
 * layout, binds mCalendar and configures the calendar. init must run before getView returns a view
 * or any date can be picked.
 */
package com.renvato.telvavex.match.filter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvato.telvavex.R;
import com.renvato.telvavex.ui.timessquare.CalendarPickerView;

import java.util.Calendar;
import java.util.Collections;
import java.util.Date;

public class SelectDateView {

    private View view;

    @Bind(R.id.calendar_view)
    CalendarPickerView mCalendar;

    private Context mContext;

    private FilterCallback filterCallback;

    public SelectDateView(Context context, FilterCallback callback) {
        this.mContext = context;
        this.filterCallback = callback;
    }

    /**
     * Each call inflates a new layout and rebinds mCalendar, which replaces the view returned by
     * getView.
     */
    public void init(Date endDate){
        view = LayoutInflater.from(mContext).inflate(R.layout.view_date_picker, null);
        ButterKnife.bind(this, view);
        setupCalendar(endDate);
    }


    /**
     * The range starts one year before now and ends one day after endDate. For example, an endDate
     * of 10 March gives a maximum of 11 March.
     */
    private void setupCalendar(Date endDate) {
        Calendar minDate = Calendar.getInstance();
        minDate.add(Calendar.YEAR, -1);
        Calendar maxDate = Calendar.getInstance();
        maxDate.setTime(endDate);
        maxDate.add(Calendar.DATE, 1);

        mCalendar.setDecorators(Collections.emptyList());
        // The picker opens with the current date selected.
        mCalendar.init(minDate.getTime(), maxDate.getTime()).withSelectedDate(new Date());
        mCalendar.setOnInvalidDateSelectedListener(
                new CalendarPickerView.OnInvalidDateSelectedListener() {
                    @Override
                    public void onInvalidDateSelected(Date date) {

                    }
                });
        mCalendar.setOnDateSelectedListener(new CalendarPickerView.OnDateSelectedListener() {
            @Override
            public void onDateSelected(Date date) {
                // Only selection is reported. Unselecting a date and picking a date outside the
                // range both do nothing.
                filterCallback.filterDate(date);
            }

            @Override
            public void onDateUnselected(Date date) {

            }
        });
    }

    public View getView() {
        return view;
    }
}
