package com.renvato.telvavex.match.entity.result;

import com.renvato.telvavex.framework.Entity;
import com.renvato.telvavex.model.Result;

import java.util.List;

/**
 * The same-month statistics of a match's month: the month's tables and the current ones.
 */
public class Book extends Result {
    private Data result;

    public Data getResult() {
        return result;
    }

    public static class Data extends Entity {
        private List<BookData> dataTable;
        private List<BookData> currentDataTable;

        public List<BookData> getDataTable() {
            return dataTable;
        }

        public List<BookData> getCurrentDataTable() {
            return currentDataTable;
        }
    }
}
