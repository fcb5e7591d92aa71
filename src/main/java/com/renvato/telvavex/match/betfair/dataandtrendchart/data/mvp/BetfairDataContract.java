package com.renvato.telvavex.match.betfair.dataandtrendchart.data.mvp;

import com.telvavex.telvavex_android_framework.presenter.BasePresenter;
import com.telvavex.telvavex_android_framework.view.BaseView;
import com.renvato.telvavex.match.entity.result.BfOverview;

import java.util.List;

public interface BetfairDataContract {
    interface View extends BaseView{
        /**
         * Always two rows: 胜/平/负 beans first, 大球/小球 beans second. Either row may be empty.
         */
        void showContain(List<List<BfOverview.ResultBean.Bean>> list);
        void showErrorView();
    }
    interface Presenter extends BasePresenter {
        void getBetfairdata(int type);
    }
}
