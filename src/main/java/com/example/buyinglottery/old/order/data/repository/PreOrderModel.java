/*
 * Declares the two network calls of the pre-order flow. Each takes the order fields as strings and
 * returns an RxJava Observable: one fetches the combination details and the other submits them.
 */
package com.example.buyinglottery.old.order.data.repository;

import android.content.Context;

import com.example.buyinglottery.data.entity.CombinationSubmitEntity;
import com.example.buyinglottery.data.entity.PreOrderEntity;

import io.reactivex.Observable;

public interface PreOrderModel {

    /**
     * 获取组合信息
     */
    Observable<PreOrderEntity> getPreOrder(Context context,String sport, String select, String multiple, String pool, String money, String combination);

    /**
     * 提交
     */
    Observable<CombinationSubmitEntity> getCombinationSubmit(Context context,String sport, String select, String multiple, String pool, String money, String combination);
}
