package com.renvato.telvavex.review.statistics;

import com.renvato.telvavex.framework.mvp.presenter.BasePresenter;
import com.renvato.telvavex.framework.mvp.view.BaseView;

import java.util.List;

/**
 * Contract between the lottery-number statistics screen and its presenter.
 */
public interface TodayStatisticsContact {

    interface View extends BaseView {

        /**
         * Receives today's matches with their same-number overviews; the list may be null.
         */
        void showList(List<SameNumOverviewList.ResultBean> list);

        /**
         * Called after a failed load, once the error message has been shown.
         */
        void showLoadFail();
    }

    interface Presenter extends BasePresenter {

        /**
         * Loads the latest same-number overview list.
         */
        void getData();
    }
}
