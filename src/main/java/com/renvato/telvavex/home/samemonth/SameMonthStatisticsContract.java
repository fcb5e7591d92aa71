/*
 * Pairs a presenter that requests books by month or by id with a view that receives a Books or a
 * BookById result.
 */
package com.renvato.telvavex.home.samemonth;

import com.renvato.telvavex.framework.mvp.presenter.BasePresenter;
import com.renvato.telvavex.framework.mvp.view.BaseView;

public class SameMonthStatisticsContract {
    public interface Presenter extends BasePresenter {
        void getBooks(int month);
        void getBookById(String id);
    }

    public interface View extends BaseView {
        void showDataList(BookById books);

        void getBooksFinish(Books books);
    }
}
