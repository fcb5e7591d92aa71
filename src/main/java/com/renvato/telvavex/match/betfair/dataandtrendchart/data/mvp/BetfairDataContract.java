/*
 * Contract between the data screen's view and presenter: the presenter loads data for an integer
 * type code, and the view shows either the grouped rows or its error state.
 */
package com.renvato.telvavex.match.betfair.dataandtrendchart.data.mvp;

import com.renvato.telvavex.framework.mvp.presenter.BasePresenter;
import com.renvato.telvavex.framework.mvp.view.BaseView;
import com.renvato.telvavex.match.entity.result.BfOverview;

import java.util.List;

public interface BetfairDataContract {
    interface View extends BaseView{
        void showContain(List<List<BfOverview.ResultBean.Bean>> list);
        void showErrorView();
    }
    interface Presenter extends BasePresenter {
        void getBetfairdata(int type);
    }
}
