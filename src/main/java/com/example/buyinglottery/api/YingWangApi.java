/*
 * Retrofit interface whose calls each return an RxJava Observable. There are three match-list
 * calls, two account calls and two order calls. The match-list calls carry their query parameters
 * fixed in the path and return untyped JsonObject. The account and order calls take the session as
 * a raw Cookie header string and map replies onto entity classes. The pre-order and submit calls
 * post the same six form fields; submit adds minViewAmount and secretType.
 */
package com.example.buyinglottery.api;

import com.example.buyinglottery.data.entity.CombinationSubmitEntity;
import com.example.buyinglottery.data.entity.CustomerServiceUrl;
import com.example.buyinglottery.data.entity.PreOrderEntity;
import com.example.buyinglottery.data.entity.WalletEntity;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface YingWangApi {

    /**
     * 竞彩篮球列表
     */
    @POST("api/confirm/matchlist?s=bk&p=,mnl,hdc,wnm,hilo")
    Observable<JsonObject> getBasketballLottery();

    /**
     * 竞篮独赢让分盘口
     */
    @POST("api/confirm/matchlist?s=bk&p=,mnl,hdc")
    Observable<JsonObject> getBasketballMNLLottery();

    /**
     * 竞彩足球列表
     */
    @POST("api/confirm/matchlist?s=fb&p=,had,hhad,crs,ttg,hafu")
    Observable<JsonObject> getScoreLottery();

    /**
     * 获取用户余额
     */
    @POST("api/account/user/y/")
    Observable<WalletEntity> getUserWalletAmount(@Header("Cookie") String cookie);

    /**
     * 获取客服链接
     */
    @POST("api/account/user/kefu")
    Observable<CustomerServiceUrl> getCustomerServiceUrl(@Header("Cookie") String cookie);

    /**
     * 获取后端给到的订单信息
     */
    @FormUrlEncoded
    @POST("api/confirm/confirm/")
    Observable<PreOrderEntity> getPreOrder(@Header("Cookie") String cookie, @Field("sport") String sport,
                                           @Field("select") String select, @Field("multiple") String multiple,
                                           @Field("money") String money, @Field("pool") String pool,
                                           @Field("combination") String combination);

    /**
     * 下单接口
     */
    @FormUrlEncoded
    @POST("api/confirm/combination_submit")
    Observable<CombinationSubmitEntity> getCombinationSubmit(@Header("Cookie") String cookie, @Field("sport") String sport,
                                                             @Field("select") String select, @Field("multiple") String multiple,
                                                             @Field("money") String money, @Field("pool") String pool,
                                                             @Field("combination") String combination,
                                                             @Field("minViewAmount") String minViewAmount,
                                                             @Field("secretType") String secretType);


}
