/*
 * Pairs the lottery list view with its presenter: each of the presenter's two load methods has a
 * matching show method through which the view receives that listing as multi-type list entities.
 */
package com.example.buyinglottery.lottery.list;

import com.renvato.telvavex.framework.mvp.presenter.BasePresenter;
import com.renvato.telvavex.framework.mvp.view.BaseView;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public interface BuyingLotteryContract {

    interface View extends BaseView {
        /**
         * 显示比分相关彩种
         *
         * @param list
         */
        void showScoreLottery(List<MultiItemEntity> list);

        void showBasketballLottery(List<MultiItemEntity> list);
    }

    interface Presenter extends BasePresenter {

        /**
         * 加载比分相关彩种
         */
        void loadScoreLottery();

        void loadBasketballLottery();
    }
}
