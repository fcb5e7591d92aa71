/*
 * Checks DateUtils.getDistanceTime on one pair of date-times.
 */
package com.telvavex.telvavex_android_framework.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The span between two date-times. */
public class DateUtilsTest {

    @Test
    public void distanceTimeIsTheSpanBetweenItsTwoArguments() {
        // Each unit differs by one: a day, an hour, a minute, a second.
        assertEquals("1天1小时1分1秒", DateUtils.getDistanceTime("2018-02-14 02:10:00", "2018-02-15 03:11:01"));
    }
}
