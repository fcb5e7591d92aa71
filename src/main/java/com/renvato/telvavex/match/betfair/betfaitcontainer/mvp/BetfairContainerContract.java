/*
 * Declares the empty view and presenter contracts for the container screen, building on the
 * framework's base view and presenter.
 */
package com.renvato.telvavex.match.betfair.betfaitcontainer.mvp;

import com.renvato.telvavex.framework.mvp.presenter.BasePresenter;
import com.renvato.telvavex.framework.mvp.view.BaseView;

public interface BetfairContainerContract {
    interface View extends BaseView {
    }

    interface Presenter extends BasePresenter {
  }
}
