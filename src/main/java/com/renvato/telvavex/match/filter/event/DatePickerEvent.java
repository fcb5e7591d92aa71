/*
 * Wraps one Date, set by the constructor and read back through getSelectDate; a null date is
 * stored as given.
 */
package com.renvato.telvavex.match.filter.event;

import java.util.Date;

/**
 * 筛选页日期选择事件
 */
public class DatePickerEvent {
    Date selectDate;

    public DatePickerEvent(Date selectDate){
        this.selectDate = selectDate;
    }

    public Date getSelectDate() {
        return selectDate;
    }
}
