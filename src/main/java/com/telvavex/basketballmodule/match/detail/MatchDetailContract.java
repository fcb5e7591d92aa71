package com.telvavex.basketballmodule.match.detail;

import com.renvato.telvavex.framework.mvp.presenter.BasePresenter;
import com.renvato.telvavex.framework.mvp.view.BaseView;
import com.telvavex.basketballmodule.data.entity.MatchDetail;

/**
 * MVP contract of the basketball match detail: MatchDetailActivity is the View,
 * MatchDetailPresenter the Presenter.
 */
public interface MatchDetailContract {

    interface View extends BaseView {
        void showMatchDetail(MatchDetail matchDetail);
    }

    interface Presenter extends BasePresenter {
        void getMatchDetail(String dataId);
    }
}
