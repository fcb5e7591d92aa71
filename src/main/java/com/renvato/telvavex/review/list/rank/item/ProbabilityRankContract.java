/*
 * Pairs a view that shows a list of ProbabilityRank items with a presenter that requests the high
 * or low probability ranking for a given Board.
 */
package com.renvato.telvavex.review.list.rank.item;

import com.renvato.telvavex.framework.mvp.presenter.BasePresenter;
import com.renvato.telvavex.framework.mvp.view.BaseView;
import com.renvato.telvavex.review.data.Board;
import com.renvato.telvavex.review.data.ProbabilityRank;

import java.util.List;

public interface ProbabilityRankContract {

    interface View extends BaseView {

        /**
         * Takes the full list of ranks to display.
         */
        void showProbabilityRank(List<ProbabilityRank> ranks);

    }

    interface Presenter extends BasePresenter {

        /**
         * The Board selects which ranking is requested.
         */
        void getHighProbabilityRank(Board board);

        void getLowProbabilityRank(Board board);
    }

}
