/*
 * Defines the calls between the pre-order screen and its presenter. The presenter loads or submits
 * an OrderInfo and reports back through showPreOrder, submitSuccess or submitFailed.
 */
package com.example.buyinglottery.old.order;

import android.content.Context;

import com.renvato.telvavex.framework.mvp.presenter.BasePresenter;
import com.renvato.telvavex.framework.mvp.view.BaseView;
import com.example.buyinglottery.old.order.data.OrderInfo;
import com.example.buyinglottery.old.order.data.PreOrder;

/**
 * PreOrder 页面接口
 */
public interface PreOrderContract {

    interface View extends BaseView {
        void showPreOrder(PreOrder preOrder);

        void submitSuccess(int code, String msg);

        void submitFailed(String err);
    }

    interface Presenter extends BasePresenter {
        void getProOrder(Context context, OrderInfo info);

        void submit(Context context, OrderInfo info);
    }

}
