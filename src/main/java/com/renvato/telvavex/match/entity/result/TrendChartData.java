package com.renvato.telvavex.match.entity.result;

import com.renvato.telvavex.framework.Entity;
import com.renvato.telvavex.model.Result;

import java.util.List;

/**
 * Betfair trend of a match: the home/draw/away values (h, d, a) at each time, "yyyy-MM-dd HH:mm:ss".
 */
public class TrendChartData extends Result {
    private List<Point> result;

    public List<Point> getResult() {
        return result;
    }

    public static class Point extends Entity {
        private double h;
        private double d;
        private double a;
        private String datetime;

        public double getH() {
            return h;
        }

        public double getD() {
            return d;
        }

        public double getA() {
            return a;
        }

        public String getDatetime() {
            return datetime;
        }
    }
}
