/*
 * Payment dialog for a chosen recharge amount. It shows the price and coupon amount; on a WeChat
 * or Alipay tap it sends a charge request and passes the returned charge to Pingpp.createPayment
 * with the owning activity, which then receives the payment outcome. A loading dialog covers the
 * request, and dismiss disposes the request if it is still running. Amount and good are hundredths
 * of the shown values.
 */
package com.renvato.telvavex.pay;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvato.telvavex.TelvaVexApplication;
import com.renvato.telvavex.AnalyticsManager;
import com.renvato.telvavex.R;
import com.renvato.telvavex.framework.BaseDialog;
import com.renvato.telvavex.model.User;
import com.example.buyinglottery.net.HttpError;
import com.renvato.telvavex.network.Network;
import com.renvato.telvavex.pay.result.ChargeResult;
import com.renvato.telvavex.ui.LoadingProgressDialog;
import com.renvato.telvavex.utils.ScreenUtils;
import com.renvato.telvavex.utils.Utils;
import com.pingplusplus.android.Pingpp;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class RechargeDialog extends BaseDialog{
    @Bind(R.id.close)
    ImageView close;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.price)
    TextView price;
    @Bind(R.id.pay_good_name)
    TextView payGoodName;
    /**
     * Null selects charging by amount; otherwise the request names this product id and sends no
     * amount.
     */
    @Nullable
    private final String productId;
    private final float amount;
    private final float good;
    private Disposable subscription;
    /**
     * Passed to Pingpp.createPayment so the payment result reaches this activity's
     * onActivityResult.
     */
    private Activity activity;

    public RechargeDialog(Activity activity, float amount,float good) {
        super(activity);
        this.activity = activity;
        this.amount = amount;
        this.good = good;
        this.productId = null;
    }

    public RechargeDialog(Activity activity,float amount, float good,String productId) {
        super(activity);
        this.activity = activity;
        this.amount = amount;
        this.productId = productId;
        this.good = good;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_pay_select);
        ButterKnife.bind(this);
        applyCenterLayout();
        int expandTouchSize = ScreenUtils.dpToPxInt(getContext(), 1);
        // Widens the close icon's touch area by 1dp on each side.
        Utils.expandViewTouchDelegate(close, expandTouchSize, expandTouchSize, expandTouchSize, expandTouchSize);
        // With amount 9800 this shows "¥98元"; %.0f rounds half up, so 9850 would show 99.
        price.setText(String.format("¥%.0f元", amount / 100.0f));
        payGoodName.setText(String.format("(%.0f专家点券)", good / 100.0f));
        // Logs the rounded value in whole units, e.g. 49 for an amount of 4900.
        AnalyticsManager.onEvent(getContext(),"充值界面",String.valueOf(Math.round(amount/100f)));
    }

    @OnClick({R.id.option_wechat, R.id.option_alipay, R.id.close})
    void click(View view) {
        switch (view.getId()) {
            case R.id.option_wechat:
                getChargeData("wx");
                break;
            case R.id.option_alipay:
                getChargeData("alipay");
                break;
            case R.id.close:
                dismiss();
                break;
        }
    }

    /**
     * channel is "wx" or "alipay", as chosen in click.
     */
    private void getChargeData(String channel) {
        final LoadingProgressDialog loadingProgressDialog = new LoadingProgressDialog(getContext());
        Map<String, Object> data = new HashMap<>();
        data.put("token", User.getUserToken());
        if (productId == null) {
            data.put("amount", amount);
        }
        else {
            data.put("product_id", productId);
        }

        data.put("channel", channel);
        // The request runs on the io scheduler and its callbacks run on the main thread because
        // they touch dialogs. Either outcome closes the loading dialog and this dialog; an error
        // also shows a toast through the application context, which outlives the dialog.
        subscription = Network.getTelvaVexApi().charge(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((ChargeResult chargeResult) -> {
                    loadingProgressDialog.dismiss();
                    Pingpp.createPayment(activity, chargeResult.data.toString());
                    dismiss();
                }, throwable -> {
                    loadingProgressDialog.dismiss();
                    Toast.makeText(TelvaVexApplication.getInstance(),
                            HttpError.getErrorMessage(throwable), Toast.LENGTH_SHORT).show();
                    dismiss();
                });
        loadingProgressDialog.bindSubscription(subscription);
        loadingProgressDialog.show();
        AnalyticsManager.onEvent(getContext(),"支付",String.format("渠道：%s,金额：%s",channel,Math.round(amount/100f)));
    }


    @Override
    public void dismiss() {
        super.dismiss();
        // Runs on every close, including the calls from the request callbacks; disposing an
        // unfinished request keeps its callbacks from acting on a closed dialog.
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }
    }
}
