/*
 * Holds a day as three public fields that callers may change directly; nothing checks their
 * ranges.
 */
package com.renvato.telvavex.ui.calendar;

import java.util.Calendar;

/**
 * A calendar day (month 1 to 12). The no-argument form is today.
 */
public class CustomDate {
    public int year;
    public int month;
    public int day;

    public CustomDate() {
        Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from zero, so one is added.
        month = calendar.get(Calendar.MONTH) + 1;
        day = calendar.get(Calendar.DAY_OF_MONTH);
    }

    public CustomDate(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public boolean isSameDay(int year, int month, int day) {
        return this.year == year && this.month == month && this.day == day;
    }

    @Override
    public String toString() {
        // Parts are joined with hyphens and are not zero-padded.
        return year + "-" + month + "-" + day;
    }
}
