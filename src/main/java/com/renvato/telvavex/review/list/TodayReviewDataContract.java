package com.renvato.telvavex.review.list;

import com.renvato.telvavex.framework.mvp.presenter.BasePresenter;
import com.renvato.telvavex.framework.mvp.view.BaseView;
import com.renvato.telvavex.review.data.ReviewData;

/**
 * Contract between the review-data screens (today's list and the history by date) and their
 * presenter.
 */
public interface TodayReviewDataContract {

    interface View extends BaseView {

        /**
         * Receives one day's review data: its board and its matches.
         */
        void showReviewDataList(ReviewData reviewData);

        /**
         * Called after a failed load, once the error message has been shown.
         */
        void showReviewDataListFailed();
    }

    interface Presenter extends BasePresenter {

        /**
         * An empty whichDay loads today's review data, a yyyy-MM-dd date loads that day's history.
         * force true skips the cached copy.
         */
        void getReviewDataEntity(boolean force, String whichDay);
    }
}
