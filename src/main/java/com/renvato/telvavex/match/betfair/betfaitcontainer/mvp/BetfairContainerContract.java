package com.renvato.telvavex.match.betfair.betfaitcontainer.mvp;

import com.telvavex.telvavex_android_framework.presenter.BasePresenter;
import com.telvavex.telvavex_android_framework.view.BaseView;

/**
 * Empty view and presenter pair: the container screen adds no calls beyond the base contracts.
 */
public interface BetfairContainerContract {
    interface View extends BaseView {
    }

    interface Presenter extends BasePresenter {
  }
}
