package com.example.buyinglottery.event;

/**
 * Asks the app to open its recharge screen.
 */
public class GoRechargeViewPagerActivityEvent {
    public final boolean recharge;

    public GoRechargeViewPagerActivityEvent(boolean recharge) {
        this.recharge = recharge;
    }
}
