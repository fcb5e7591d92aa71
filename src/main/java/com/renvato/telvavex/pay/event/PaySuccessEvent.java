/*
 * Money-change event for a completed payment; its only constructor takes the PayItem that
 * getPayItem returns.
 */
package com.renvato.telvavex.pay.event;

import com.renvato.telvavex.pay.PayItem;

public class PaySuccessEvent extends MoneyChangeEvent {

    private PayItem payItem;

    public PaySuccessEvent(PayItem payItem) {
        this.payItem = payItem;
    }

    public PayItem getPayItem() {
        return payItem;
    }
}
