/*
 * Defines both sides of the expert ranking screen: the presenter loads experts and ranks them, and
 * the view receives first the raw list, then the ranked one.
 */
package com.renvato.telvavex.expert.rank.mvp;

import com.renvato.telvavex.framework.mvp.presenter.BasePresenter;
import com.renvato.telvavex.framework.mvp.view.BaseView;
import com.renvato.telvavex.home.entity.Expert;

import java.util.List;

public interface ExpertRankContract {
  interface View extends BaseView {
    /**
     * These are the rank modes. ExpertRankFragment declares the same values, and it is those
     * copies that the fragment and the presenter compare against.
     */
    int TYPE_HIT = 0;
    int TYPE_GAIN = 1;

    void showExpertList(List<Expert> data);

    void showSortResult(List<Expert> data);
  }

  interface Presenter extends BasePresenter {
    void getExpertList(boolean updateCache);

    void sort(int type, List<Expert> data);
  }
}
