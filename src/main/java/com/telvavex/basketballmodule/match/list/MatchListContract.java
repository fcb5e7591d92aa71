package com.telvavex.basketballmodule.match.list;

import com.renvato.telvavex.framework.mvp.presenter.BasePresenter;
import com.renvato.telvavex.framework.mvp.view.BaseView;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * MVP contract of one basketball match list (type 0 started, otherwise not started):
 * BasketballMatchListFragment is the View, MatchListPresenter the Presenter.
 */
public interface MatchListContract {

    interface View extends BaseView {
        /**
         * Date headers and match rows; page 1 replaces the list, later pages append.
         */
        void showMatchList(List<MultiItemEntity> itemList);

        void loadMoreFail();

        void loadMoreEnd(boolean gone);

        void loadMoreComplete();

        void setEnableLoadMore(boolean loadMore);
    }

    interface Presenter extends BasePresenter {
        /**
         * Loads from the server: by type and date, or with isMore page page from date on;
         * filterCheck applies the league filter before showing.
         */
        void getMatchList(int type, String date, int page, boolean isMore, boolean filterCheck);

        /**
         * Shows the loaded matches of type again, as filtered now.
         */
        void getMatchList(int type, String date);
    }
}
