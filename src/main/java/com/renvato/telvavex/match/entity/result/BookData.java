package com.renvato.telvavex.match.entity.result;

import com.renvato.telvavex.framework.Entity;

import java.util.List;

/**
 * One table of the same-month statistics: its kind (dtype) and its rows.
 */
public class BookData extends Entity {
    private String dtype;
    private List<BookDataData> data;

    public String getDtype() {
        return dtype;
    }

    public List<BookDataData> getData() {
        return data;
    }
}
