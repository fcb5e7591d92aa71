package com.renvato.telvavex.home.samemonth;

import com.renvato.telvavex.framework.Entity;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The month's books, one per league. The server answers with a bare array, which the presenter
 * wraps as {"dataList": [...]} before parsing.
 */
public class Books extends Entity {
    private List<Data> dataList;

    public List<Data> getDataList() {
        return dataList;
    }

    /**
     * One league's book. Its id is the one getBookById asks for.
     */
    public static class Data extends Entity {
        @SerializedName("id")
        private String bookId;
        private String league;
        /**
         * Whether the league is the one picked in the pop-up; local state, never parsed.
         */
        private transient boolean select;

        public String getBookId() {
            return bookId;
        }

        public String getLeague() {
            return league;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
