/*
 * Contract for something the user can pay for, exposing its goods type, price, purchase state, and
 * the naming, analytics and buyer-count data the pay views and dialogs read.
 */
package com.renvato.telvavex.pay;

public interface PayItem {
    String PYA_ITEM_TYPE_ARTICLE = "arts";
    String PYA_ITEM_TYPE_TICKET = "game";
    String PYA_ITEM_TYPE_MATCH_PAYOUT = "match_payout";

    String getPayType(); //商品类型

    float getPrice(); //商品价格

    int getPayItemId();

    boolean isNeedPay(); //是否需要购买

    boolean isBuy(); //是否已经购买

    String getGoodName();

    String getAnalyticsInfo();

    int getBuyNum();
}
