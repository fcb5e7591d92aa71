/*
 * Money-change event for a completed charge that may carry the PayItem involved. The no-argument
 * constructor leaves it null, so callers of getPayItem must handle null.
 */
package com.renvato.telvavex.pay.event;

import android.support.annotation.Nullable;

import com.renvato.telvavex.pay.PayItem;

public class ChargeSuccessEvent extends MoneyChangeEvent {

    @Nullable
    private PayItem payItem;

    public ChargeSuccessEvent() {
    }

    public ChargeSuccessEvent(@Nullable PayItem payItem) {
        this.payItem = payItem;
    }

    public PayItem getPayItem() {
        return payItem;
    }
}
