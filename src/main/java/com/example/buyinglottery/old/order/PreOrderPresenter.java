/*
 * Sends pre-order and submit requests for an OrderInfo through PreOrderModel and passes the
 * replies to the view. Both methods unpack the same OrderInfo fields into string arguments. Each
 * request runs on the IO scheduler and its result is delivered on the Android main thread. The
 * returned subscription is kept in linkers.
 */
package com.example.buyinglottery.old.order;

import android.content.Context;

import com.telvavex.telvavex_android_framework.network.DisposableHolder;
import com.telvavex.telvavex_android_framework.presenter.BasePresenterImpl;
import com.example.buyinglottery.data.entity.CombinationSubmitEntity;
import com.example.buyinglottery.data.entity.PreOrderEntity;
import com.example.buyinglottery.net.HttpError;
import com.example.buyinglottery.old.order.data.OrderInfo;
import com.example.buyinglottery.old.order.data.PreOrder;
import com.example.buyinglottery.old.order.data.repository.PreOrderModel;
import com.example.buyinglottery.old.order.data.repository.PreOrderModelImpl;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 预下单逻辑处理类
 */
public class PreOrderPresenter extends BasePresenterImpl<PreOrderContract.View> implements PreOrderContract.Presenter {

    private PreOrderModel mModel;

    public PreOrderPresenter(PreOrderContract.View view) {
        super(view);
        // Each presenter creates its own model instance.
        mModel = new PreOrderModelImpl();
    }

    @Override
    public void getProOrder(Context context, OrderInfo info) {
        Disposable disposable = mModel.getPreOrder(context
                , info.getSport()
                , info.getSelect()
                , String.valueOf(info.getMultiple())
                , String.valueOf(info.getMoney())
                , info.getPool()
                , info.getCombination())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        (PreOrderEntity preOrderEntity) -> {
                            // Only code 0 counts as a loaded pre-order. Any other code shows the
                            // message from the reply's data, and showPreOrder is not called, so
                            // the confirm button stays disabled.
                            if (preOrderEntity.getCode() == 0)
                                view.showPreOrder(PreOrder.transform(preOrderEntity, info));
                            else
                                view.showMessage(preOrderEntity.getData().getMsg());
                        },
                        (Throwable t) -> {
                            // Transport errors are turned into text by HttpError and shown as a
                            // message.
                            if (null != view) {
                                view.showMessage(HttpError.getErrorMessage(t));
                            }
                        });


        // Kept in linkers with the presenter's other subscriptions instead of being dropped.
        linkers.add(new DisposableHolder(disposable));
    }

    @Override
    public void submit(Context context, OrderInfo info) {
        Disposable disposable = mModel.getCombinationSubmit(context
                , info.getSport()
                , info.getSelect()
                , String.valueOf(info.getMultiple())
                , String.valueOf(info.getMoney())
                , info.getPool()
                , info.getCombination())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        (CombinationSubmitEntity preOrderEntity) -> {
                            // code 不大于 1 视为提交成功
                            if (preOrderEntity.getCode() <= 1) {
                                // For example, code 0 or 1 reaches submitSuccess with the code
                                // passed on to the result screen, while code 2 goes to
                                // submitFailed with the server's message.
                                view.submitSuccess(preOrderEntity.getCode(), preOrderEntity.getMsg());
                            } else {
                                view.submitFailed(preOrderEntity.getMsg());
                            }
                        },
                        (Throwable t) -> {
                            // Transport errors go to showMessage only, so neither submitSuccess
                            // nor submitFailed is called for them.
                            if (null != view) {
                                view.showMessage(HttpError.getErrorMessage(t));
                            }
                        });


        // Kept in linkers in the same way as the pre-order request.
        linkers.add(new DisposableHolder(disposable));
    }


}
