/*
 * Holds one statistics group, a title and a type over a list of month rows, and the row type
 * SameMonth with a scope and twelve display strings, six current values and six month values.
 * setNowData and setMonthData each fill one half of a row from a BookDataData, using a flag to
 * choose which three counts to read and turning the numbers into text. setData fills every field
 * at once from strings. isEmpty reports whether all twelve values are still null, and the adapters
 * read the strings through the getters.
 */
package com.renvato.telvavex.home.samemonth;

import com.renvato.telvavex.framework.Entity;
import com.renvato.telvavex.match.entity.result.BookDataData;

import java.util.List;

public class SameMonthStatistics extends Entity {
    private String title;
    private String type;
    /**
     * The constructor leaves this null until setSameMonthList is called; SameMonthAdapter hands
     * the list to the inner adapter as it stands.
     */
    private List<SameMonth> sameMonthList;

    public SameMonthStatistics(String title, String type) {
        this.title = title;
        this.type = type;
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

    public List<SameMonth> getSameMonthList() {
        return sameMonthList;
    }

    public void setSameMonthList(List<SameMonth> sameMonthList) {
        this.sameMonthList = sameMonthList;
    }

    public static class SameMonth extends Entity {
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
         * With isOu true, the three counts come from getHhCount, getHdCount and getHaCount;
         * otherwise they come from gethCount, getdCount and getaCount. The high count, low count
         * and rate are read the same way in both cases.
         */
        public void setNowData(BookDataData now, String scope, boolean isOu) {
            // The scope is stored even when now is null, and setMonthData stores it too, so
            // whichever of the two runs last decides the row's scope.
            this.scope = scope;
            // A null source leaves all six current values as they were, so on a new row they stay
            // null and show as "--".
            if (now != null) {
                if (isOu) {
                    setNow_h(formatData(now.getHhCount()));
                    setNow_d(formatData(now.getHdCount()));
                    setNow_a(formatData(now.getHaCount()));
                } else {
                    setNow_h(formatData(now.gethCount()));
                    setNow_d(formatData(now.getdCount()));
                    setNow_a(formatData(now.getaCount()));
                }
                setNow_high(formatData(now.getHighCount()));
                setNow_down(formatData(now.getLowCount()));
                setNow_high_odds(formatHighRateP(now.getHighRateP()));
            }
        }

        /**
         * Shorthand for setNowData with the non-isOu counts.
         */
        public void setNowData(BookDataData now, String scope) {
            setNowData(now, scope, false);
        }

        public void setMonthData(BookDataData month, String scope, boolean isOu) {
            this.scope = scope;
            if (month != null) {
                if (isOu) {
                    setMonth_h(formatData(month.getHhCount()));
                    setMonth_d(formatData(month.getHdCount()));
                    setMonth_a(formatData(month.getHaCount()));
                } else {
                    setMonth_h(formatData(month.gethCount()));
                    setMonth_d(formatData(month.getdCount()));
                    setMonth_a(formatData(month.getaCount()));
                }
                setMonth_high(formatData(month.getHighCount()));
                setMonth_down(formatData(month.getLowCount()));
                setMonth_high_odds(formatHighRateP(month.getHighRateP()));
            }
        }

        /**
         * Truncates a percentage toward zero, so "66.7%" parses to 66.7 and becomes "66%". Strings
         * without a trailing percent sign, and strings that fail to parse, are returned unchanged,
         * and null stays null.
         */
        private String formatHighRateP(String s) {
            if (s == null) {
                return null;
            }
            //去掉百分比的小数部分，如“20.50%”显示为“20%”
            if (s.endsWith("%")) {
                float f;
                try {
                    f = Float.valueOf(s.replace("%", ""));
                } catch (Exception e) {
                    e.printStackTrace();
                    return s;
                }
                // Truncation happens before SameMonthItemAdapter compares the value against 60, so
                // "60.9%" is shown as "60%" and gets the normal state rather than the selected
                // one.
                s = (int) f + "%";
            }
            return s;
        }

        /**
         * Shorthand for setMonthData with the non-isOu counts.
         */
        public void setMonthData(BookDataData month, String scope) {
            setMonthData(month, scope, false);
        }

        //取整显示
        private String formatData(double data) {
            // The cast truncates toward zero, so 12.9 gives "12" and -1.5 gives "-1"; values
            // beyond the int range are clamped to Integer.MAX_VALUE or Integer.MIN_VALUE.
            return String.format("%d", (int) data);
        }

        /**
         * Sets the scope and all twelve values directly, with no formatting, so the strings are
         * shown exactly as passed and any nulls appear as "--".
         */
        public void setData(String scope, String now_h, String now_d, String now_a, String now_high, String now_down, String now_high_odds,
                            String month_h, String month_d, String month_a, String month_high, String month_down, String month_high_odds) {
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
         * Scope is not checked, so a row filled by setNowData and setMonthData with null sources
         * still counts as empty even though it has a scope.
         */
        public boolean isEmpty() {
            return now_h == null && this.now_d == null && now_a == null && now_high == null && now_down == null
                    && now_high_odds == null && month_h == null && month_d == null && month_a == null
                    && month_high == null && month_down == null && month_high_odds == null;
        }

        public String getScope() {
            return scope;
        }

        public void setScope(String scope) {
            this.scope = scope;
        }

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

        public String getMonth_high_odds() {
            return month_high_odds;
        }

        public void setMonth_high_odds(String month_high_odds) {
            this.month_high_odds = month_high_odds;
        }
    }
}
