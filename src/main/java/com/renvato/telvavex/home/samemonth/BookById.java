package com.renvato.telvavex.home.samemonth;

import com.renvato.telvavex.framework.Entity;
import com.renvato.telvavex.match.entity.result.BookData;

import java.util.List;

/**
 * One league's book: the tables of the same month in past seasons (dataTable) and those of the
 * current month so far (currentDataTable). Either may be absent, and then reads as null.
 */
public class BookById extends Entity {
    private List<BookData> dataTable;
    private List<BookData> currentDataTable;

    public List<BookData> getDataTable() {
        return dataTable;
    }

    public List<BookData> getCurrentDataTable() {
        return currentDataTable;
    }
}
