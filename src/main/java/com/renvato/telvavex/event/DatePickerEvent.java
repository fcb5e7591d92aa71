/*
 * Event carrying a date chosen in a date picker.
 */
package com.renvato.telvavex.event;

import java.util.Date;

public class DatePickerEvent {
    Date date;

    public DatePickerEvent(Date date) {
        this.date = date;
    }

    public Date getSelectDate() {
        return date;
    }
}
