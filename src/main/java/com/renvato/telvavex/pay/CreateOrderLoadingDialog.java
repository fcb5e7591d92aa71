/*
 * Shows a loading dialog while an order is created on the server, then hands off to the payment
 * dialog. onCreate starts the request with the user token and the pay item's type and id. On
 * success a PayDialog opens with the returned order and the same pay item; on failure the error
 * text is shown in a toast. Either way this dialog then closes. Dismissing disposes the request,
 * so a late response cannot open a payment dialog.
 */
package com.renvato.telvavex.pay;

import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import com.renvato.telvavex.R;
import com.renvato.telvavex.framework.BaseDialog;
import com.renvato.telvavex.model.User;
import com.example.buyinglottery.net.HttpError;
import com.renvato.telvavex.network.Network;
import com.renvato.telvavex.pay.result.OrderResult;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class CreateOrderLoadingDialog extends BaseDialog {
    private PayItem payItem;
    private Disposable subscription;

    public CreateOrderLoadingDialog(Context context, PayItem payItem) {
        super(context);
        this.payItem = payItem;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_loading_create_order);
        loadData();
    }

    private void loadData() {
        Map<String, Object> params = new HashMap<>();
        params.put("token", User.getUserToken());
        params.put("type", payItem.getPayType());
        params.put("id", payItem.getPayItemId());

        // The request runs on the io scheduler and its callbacks on the main thread, where the
        // dialog and toast calls have to run.
        subscription = Network.getTelvaVexApi()
                .createOrder(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(orderResult -> {
                    PayDialog payDialog = new PayDialog(getContext());
                    payDialog.setOrderInfo(orderResult).setPayItem(payItem).show();
                    dismiss();
                }, throwable -> {
                    Toast.makeText(getContext(), HttpError.getErrorMessage(throwable), Toast.LENGTH_SHORT).show();
                    dismiss();
                });
    }

    @Override
    public void dismiss() {
        super.dismiss();
        try {
            // Any exception from disposing is swallowed, so dismiss itself does not fail.
            if (subscription != null && !subscription.isDisposed()) {
                subscription.dispose();
            }
        } catch (Exception e) {
            // ignore
        }
    }
}
