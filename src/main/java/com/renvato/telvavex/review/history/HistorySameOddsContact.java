/*
 * Pairs the same-odds history screen's view, which displays a list of matches, with its presenter,
 * which requests history by game, play type and refresh flag.
 */
package com.renvato.telvavex.review.history;

import com.renvato.telvavex.framework.mvp.presenter.BasePresenter;
import com.renvato.telvavex.framework.mvp.view.BaseView;
import com.renvato.telvavex.review.data.Match;

import java.util.List;

public interface HistorySameOddsContact {

    interface View extends BaseView {

        void showHistoryDataList(List<Match.Entity> entities);
    }

    interface Presenter extends BasePresenter {

        void getHistoryData(int whichGame, String playType, boolean update);
    }
}
