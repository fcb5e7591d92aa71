/*
 * Purchasable item as seen by payment code: its identity, price and quantity, plus flags for
 * whether it must be paid and whether it is already bought.
 */
package com.example.buyinglottery;

public interface PayItem {
    int getPayItemId();
    String getPayType();
    String getGoodName();
    int getBuyNum();

    float getPrice();
    String getAnalyticsInfo();
    boolean isNeedPay();
    boolean isBuy();

    // 竞彩 文章
    String PYA_ITEM_TYPE_TICKET = "game";
    String PYA_ITEM_TYPE_ARTICLE = "arts";
}
