/*
 * Holds two sets of statistics for one titled, typed display row: a current set (now_*) and a
 * month set (month_*). Each set has h, d and a counts, high and low counts, and a high-rate
 * percentage, all stored as display strings. setNowData and setMonthData each fill one set from a
 * BookDataData, choosing the hhad or plain counts, truncating counts to whole numbers and dropping
 * decimals from the percentage. setData assigns everything at once without formatting. Every fill
 * also overwrites scope, so the last call decides its value; isEmpty reports whether either set
 * holds anything.
 */
package com.renvato.telvavex.match;

import com.renvato.telvavex.framework.Entity;
import com.renvato.telvavex.match.entity.result.BookDataData;

public class SameMonth extends Entity {

    private String title;
    private String type;
    private String scope;
    private String now_h;
    private String now_d;
    private String now_a;
    private String now_high;
    private String now_down;
    private String now_high_odds;
    private String month_h;
    private String month_d;
    private String month_a;
    private String month_high;
    private String month_down;
    private String month_high_odds;

    /**
     * Only title and type are set, so every data field starts null and isEmpty returns true until
     * a fill method runs.
     */
    public SameMonth(String title, String type) {
        this.title = title;
        this.type = type;
    }

    public void setNowData(BookDataData data, String scope) {
        setNowData(data, scope, false);
    }

    /**
     * is_hhad picks the hhad counts over the plain h, d and a counts; the high, low and rate
     * values come from the same getters either way. scope replaces any value set by an earlier
     * setMonthData call.
     */
    public void setNowData(BookDataData data, String scope, boolean is_hhad) {
        this.scope = scope;
        if (is_hhad) {
            this.now_h = formatData(data.getHhCount());
            this.now_d = formatData(data.getHdCount());
            this.now_a = formatData(data.getHaCount());
        } else {
            this.now_h = formatData(data.gethCount());
            this.now_d = formatData(data.getdCount());
            this.now_a = formatData(data.getaCount());
        }
        this.now_high = formatData(data.getHighCount());
        this.now_down = formatData(data.getLowCount());
        this.now_high_odds = formatHighRateP(data.getHighRateP());
    }

    public void setMonthData(BookDataData data, String scope) {
        setMonthData(data, scope, false);
    }

    /**
     * Mirrors setNowData but writes the month_* fields, and likewise overwrites scope.
     */
    public void setMonthData(BookDataData data, String scope, boolean is_hhad) {
        this.scope = scope;
        if (is_hhad) {
            this.month_h = formatData(data.getHhCount());
            this.month_d = formatData(data.getHdCount());
            this.month_a = formatData(data.getHaCount());
        } else {
            this.month_h = formatData(data.gethCount());
            this.month_d = formatData(data.getdCount());
            this.month_a = formatData(data.getaCount());
        }
        this.month_high = formatData(data.getHighCount());
        this.month_down = formatData(data.getLowCount());
        this.month_high_odds = formatHighRateP(data.getHighRateP());
    }

    /**
     * Drops the fraction from a percent string by truncating, not rounding, so "56.7%" becomes
     * "56%". Strings without % pass through unchanged and null stays null. If the number cannot be
     * parsed, the exception is printed and the original string is returned, because s is
     * reassigned only after parsing succeeds.
     */
    private String formatHighRateP(String s) {
        try {
            if (s == null) return null;
            if (s.endsWith("%")) {
                float v = Float.valueOf(s.replace("%", ""));
                s = (int) v + "%";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return s;
    }

    /**
     * The cast truncates toward zero, so 3.9 gives "3" and -1.5 gives "-1". NaN becomes "0", and
     * values beyond int range are clamped to Integer.MAX_VALUE or MIN_VALUE.
     */
    private String formatData(double value) {
        return String.format("%d", (int) value);
    }

    /**
     * Sets every field except title and type exactly as given, with none of the truncation the
     * BookDataData fills apply.
     */
    public void setData(String scope, String now_h, String now_d, String now_a, String now_high, String now_down, String now_high_odds, String month_h, String month_d, String month_a, String month_high, String month_down, String month_high_odds) {
        this.scope = scope;
        this.now_h = now_h;
        this.now_d = now_d;
        this.now_a = now_a;
        this.now_high = now_high;
        this.now_down = now_down;
        this.now_high_odds = now_high_odds;
        this.month_h = month_h;
        this.month_d = month_d;
        this.month_a = month_a;
        this.month_high = month_high;
        this.month_down = month_down;
        this.month_high_odds = month_high_odds;
    }

    /**
     * True only when all twelve now and month fields are null. scope, title and type are not
     * checked, and an empty string counts as present.
     */
    public boolean isEmpty() {
        return now_h == null && now_d == null && now_a == null && now_high == null && now_down == null && now_high_odds == null && month_h == null && month_d == null && month_a == null && month_high == null && month_down == null && month_high_odds == null;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getScope() {
        return scope;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    /**
     * The accessors below store and return values unchanged; these setters skip the formatting the
     * fill methods apply.
     */
    public String getNow_h() {
        return now_h;
    }

    public void setNow_h(String now_h) {
        this.now_h = now_h;
    }

    public String getNow_d() {
        return now_d;
    }

    public void setNow_d(String now_d) {
        this.now_d = now_d;
    }

    public String getNow_a() {
        return now_a;
    }

    public void setNow_a(String now_a) {
        this.now_a = now_a;
    }

    public String getNow_high() {
        return now_high;
    }

    public void setNow_high(String now_high) {
        this.now_high = now_high;
    }

    public String getNow_down() {
        return now_down;
    }

    public void setNow_down(String now_down) {
        this.now_down = now_down;
    }

    /**
     * Holds a whole-number percent such as "56%" when filled from a "%"-suffixed BookDataData
     * rate.
     */
    public String getNow_high_odds() {
        return now_high_odds;
    }

    public void setNow_high_odds(String now_high_odds) {
        this.now_high_odds = now_high_odds;
    }

    public String getMonth_h() {
        return month_h;
    }

    public void setMonth_h(String month_h) {
        this.month_h = month_h;
    }

    public String getMonth_d() {
        return month_d;
    }

    public void setMonth_d(String month_d) {
        this.month_d = month_d;
    }

    public String getMonth_a() {
        return month_a;
    }

    public void setMonth_a(String month_a) {
        this.month_a = month_a;
    }

    public String getMonth_high() {
        return month_high;
    }

    public void setMonth_high(String month_high) {
        this.month_high = month_high;
    }

    public String getMonth_down() {
        return month_down;
    }

    public void setMonth_down(String month_down) {
        this.month_down = month_down;
    }

    /**
     * May still carry a fraction or lack the % sign if it was set through setData or
     * setMonth_high_odds rather than setMonthData.
     */
    public String getMonth_high_odds() {
        return month_high_odds;
    }

    public void setMonth_high_odds(String month_high_odds) {
        this.month_high_odds = month_high_odds;
    }
}
