/*
 * Links the confirm screen's view and presenter. The presenter builds the soccer pass methods for
 * a selection list and hands them to getSoccerPassMethodList. It then turns the chosen pass
 * methods plus the selections into a LotteryCombination for showSoccerLotteryCombination.
 */
package com.example.buyinglottery.lottery.detail;

import com.renvato.telvavex.framework.mvp.presenter.BasePresenter;
import com.renvato.telvavex.framework.mvp.view.BaseView;
import com.example.buyinglottery.lottery.data.LotteryCombination;
import com.renvato.telvavex.arena.entity.PassMethod;
import com.example.buyinglottery.lottery.data.entity.SelectDataBean;

import java.util.List;

public interface LotteryCombinationContract {
    interface View extends BaseView {
        void getSoccerPassMethodList(List<PassMethod> list);

        void showSoccerLotteryCombination(LotteryCombination result);
    }

    interface Presenter extends BasePresenter {
         void generateSoccerPassMethodList(List<SelectDataBean> selectDataList);

        void getSoccerLotteryCombination(List<PassMethod> list, List<SelectDataBean> selectDataList);
    }
}
