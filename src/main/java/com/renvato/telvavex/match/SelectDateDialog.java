/*
 * Shows a week-based date picker in a dialog, starting on a given date, and passes the picked day
 * back as a Date. onCreate binds the views, shows the year-and-month header and selects the start
 * day. Only after that does it register the dialog for day and week events. Scrolling weeks
 * updates the header, and picking a day closes the dialog and hands the day to the FilterCallback.
 */
package com.renvato.telvavex.match;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.apkfuns.logutils.LogUtils;
import com.renvato.telvavex.R;
import com.renvato.telvavex.framework.BaseDialog;
import com.renvato.telvavex.match.filter.FilterCallback;
import com.renvato.telvavex.ui.WeekDatePicker;
import com.telvavex.telvavex_android_framework.utils.DateUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.threeten.bp.LocalDate;

public class SelectDateDialog extends BaseDialog implements WeekDatePicker.OnDateSelected, WeekDatePicker.OnWeekChanged {

    @Bind(R.id.tv_dialog_thismonth)
    TextView mThisMonth;

    @Bind(R.id.date_picker)
    WeekDatePicker datePicker;

    FilterCallback filterCallback;

    /**
     * Start day taken from the constructor. It seeds the header and the picker's first selection
     * in onCreate.
     */
    LocalDate selectedDate;

    public SelectDateDialog(Context context, Date selectDate, FilterCallback filterCallback) {
        super(context);
        this.filterCallback = filterCallback;
        this.selectedDate = DateUtils.toLocalDate(selectDate);
    }

    /**
     * ButterKnife.bind must run after setContentView, because the views it looks up exist only
     * then, and the header and picker calls below need those fields. Listeners are set after
     * selectDay, so nothing selectDay reports can reach onDateSelected and close the dialog at
     * once.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_date);
        ButterKnife.bind(this);
        applyTopLayout();
        setCanceledOnTouchOutside(true);

        changeMonthText(selectedDate);
        datePicker.selectDay(selectedDate);
        datePicker.setOnDateSelectedListener(this);
        datePicker.setOnWeekChangedListener(this);
    }

    /**
     * The month is not zero-padded, so month 3 is written as 3, not 03, before the 月 suffix.
     */
    private void changeMonthText(LocalDate selectedDate) {
        mThisMonth.setText(String.format("%d年%d月", selectedDate.getYear(), selectedDate.getMonthValue()));
    }

    /**
     * The dialog closes even when no callback was given. The day's ISO text, in yyyy-MM-dd form,
     * is parsed back into a Date at local midnight. If parsing fails, the stack trace is printed
     * and the callback is not called.
     */
    @Override
    public void onDateSelected(LocalDate item) {
        LogUtils.e(item);
        dismiss();
        if (filterCallback != null) {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            try {
                filterCallback.filterDate(format.parse(item.toString()));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Called when the picker's week changes. It updates only the header text; selectedDate stays
     * the same.
     */
    @Override
    public void onItemSelected(LocalDate record) {
        changeMonthText(record);
    }

    /**
     * Tapping the header jumps to week 0 through scrollToWeek, while the side buttons step with
     * smoothScrollBy(-1) and smoothScrollBy(1). Any other id does nothing.
     */
    @OnClick({R.id.tv_dialog_lastweek, R.id.tv_dialog_thismonth, R.id.tv_dialog_nextweek})
    void click(View view) {
        switch (view.getId()) {
            case R.id.tv_dialog_lastweek:
                datePicker.smoothScrollBy(-1);
                break;
            case R.id.tv_dialog_thismonth:
                datePicker.scrollToWeek(0);
                break;
            case R.id.tv_dialog_nextweek:
                datePicker.smoothScrollBy(1);
                break;
        }
    }
}
