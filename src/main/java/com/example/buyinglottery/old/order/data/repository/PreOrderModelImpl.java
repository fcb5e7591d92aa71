/*
 * Implements both pre-order calls by asking NetWork for a YingWangApi Retrofit service at the
 * URL.YING_CAI_WANG base. The caller's arguments are forwarded after the context's stored cookies,
 * and the class holds no state of its own.
 */
package com.example.buyinglottery.old.order.data.repository;

import android.content.Context;

import com.renvato.telvavex.framework.mvp.model.BaseModelImpl;
import com.telvavex.telvavex_android_framework.utils.ModuleStorage;
import com.example.buyinglottery.api.YingWangApi;
import com.example.buyinglottery.constant.URL;
import com.example.buyinglottery.data.entity.CombinationSubmitEntity;
import com.example.buyinglottery.data.entity.PreOrderEntity;
import com.example.buyinglottery.net.NetWork;

import io.reactivex.Observable;

public class PreOrderModelImpl extends BaseModelImpl implements PreOrderModel {


    @Override
    public Observable<PreOrderEntity> getPreOrder(Context context,String sport, String select, String multiple, String pool, String money, String combination) {
        // Cookies are read again on each call rather than being kept in this model.
        return NetWork.obtainRetrofitService(URL.YING_CAI_WANG, YingWangApi.class).getPreOrder(ModuleStorage.getCookies(context),sport, select, multiple, pool, money, combination);
    }

    @Override
    public Observable<CombinationSubmitEntity> getCombinationSubmit(Context context,String sport, String select, String multiple, String pool, String money, String combination) {
        // Beyond the interface's arguments, the submit call always passes the fixed values "1" and
        // "RACE_START_AFTER" as its last two parameters.
        return NetWork.obtainRetrofitService(URL.YING_CAI_WANG, YingWangApi.class).getCombinationSubmit(ModuleStorage.getCookies(context),sport, select, multiple, pool, money, combination,"1","RACE_START_AFTER");
    }

    /**
     * Empty because this model holds no subscriptions or other resources.
     */
    @Override
    public void release() {

    }
}
