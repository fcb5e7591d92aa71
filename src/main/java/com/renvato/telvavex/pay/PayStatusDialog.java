/*
 * A short dialog confirming a successful recharge or payment, which broadcasts a matching event
 * when it closes. Callers set the action type, and optionally the item, through the chained
 * setters before the dialog is created. onCreate picks the message and starts a two-second timer
 * that dismisses the dialog. dismiss cancels the timer, posts one EventBus event chosen by action
 * type, and records analytics for a payment that has an item.
 */
package com.renvato.telvavex.pay;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvato.telvavex.AnalyticsManager;
import com.renvato.telvavex.R;
import com.renvato.telvavex.arena.event.RechargeDiscountFinishEvent;
import com.renvato.telvavex.arena.event.SubmitGuessSuccessEvent;
import com.renvato.telvavex.framework.BaseDialog;
import com.renvato.telvavex.pay.event.ChargeSuccessEvent;
import com.renvato.telvavex.pay.event.PaySuccessEvent;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * 支付结果的 dialog.
 */
public class PayStatusDialog extends BaseDialog {
    public static final String ACTION_CHARGE = "charge";
    public static final String ACTION_PAY = "pay";
    public static final String ACTION_GUESS = "guess";
    public static final String ACTION_PAY_DISCOUNT = "pay_discount"; // 首冲优惠的购买成功

    @Bind(R.id.desc) TextView desc;

    /**
     * Must be set before onCreate, since onCreate and dismiss call equals on it and a null type
     * throws there.
     */
    private String actionType;
    @Nullable
    private PayItem payItem; //支付的对象
    @Nullable
    private Disposable autoDismissTimer;

    public PayStatusDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_pay_status);
        ButterKnife.bind(this);
        applyCenterLayout();
        // Discount purchases read as a recharge here; guess actions get no text from this code.
        if (actionType.equals(ACTION_CHARGE) || actionType.equals(ACTION_PAY_DISCOUNT)) {
            desc.setText("充值成功");
        } else if (actionType.equals(ACTION_PAY)) {
            desc.setText("支付成功");
        }
        // Closes the dialog after two seconds; the handle is kept so that an earlier dismiss can
        // cancel it.
        autoDismissTimer = Observable.timer(2, TimeUnit.SECONDS).subscribe(aLong -> dismiss());
    }

    @Override
    public void dismiss() {
        if (autoDismissTimer != null) {
            // Disposing first stops a pending timer from calling dismiss again and posting the
            // event a second time.
            autoDismissTimer.dispose();
        }
        super.dismiss();
        EventBus eventBus = EventBus.getDefault();
        // Each call posts at most one event. Discount purchases get their own event here, although
        // onCreate shows them as a recharge.
        if (actionType.equals(ACTION_CHARGE)) {
            eventBus.post(new ChargeSuccessEvent(payItem));
        } else if (actionType.equals(ACTION_PAY)) {
            eventBus.post(new PaySuccessEvent(payItem));
            if (payItem != null) {
                AnalyticsManager.onEvent(getContext(), "购买", payItem.getAnalyticsInfo());
                AnalyticsManager.onEvent(getContext(), "消费", String.valueOf(payItem.getPrice()));
            }
        } else if (ACTION_GUESS.equals(actionType)) {
            eventBus.post(new SubmitGuessSuccessEvent());
        } else if (actionType.equals(ACTION_PAY_DISCOUNT)) {
            eventBus.post(new RechargeDiscountFinishEvent());
        }
    }

    public PayStatusDialog setPayItem(PayItem payItem) {
        this.payItem = payItem;
        return this;
    }

    public PayStatusDialog setActionType(String actionType) {
        this.actionType = actionType;
        return this;
    }
}
