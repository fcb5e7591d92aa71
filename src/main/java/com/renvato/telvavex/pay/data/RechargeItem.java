/*
 * Holds one recharge package: its price and the jingcaiCurrency amount it yields, plus an optional
 * hot flag and product id. Each constructor sets price and jingcaiCurrency and at most one of the
 * two extras, so isHot otherwise stays false and productId stays null.
 */
package com.renvato.telvavex.pay.data;

/**
 * 充值套餐元
 */

public class RechargeItem {

    public int price;
    public int jingcaiCurrency;
    public boolean isHot;
    public String productId;

    public RechargeItem(int price, int jingcaiCurrency) {
        this.price = price;
        this.jingcaiCurrency = jingcaiCurrency;
    }

    public RechargeItem(int price, int jingcaiCurrency, String productId) {
        this.price = price;
        this.jingcaiCurrency = jingcaiCurrency;
        this.productId = productId;
    }

    public RechargeItem(int price, int jingcaiCurrency, boolean isHot) {
        this.price = price;
        this.jingcaiCurrency = jingcaiCurrency;
        this.isHot = isHot;
    }
}
