/*
 * Confirmation dialog for paying an order that was already created. Callers set the order result
 * and pay item through the chained setters before showing it, because onCreate reads both to fill
 * in the goods name, price and wallet balance. If the wallet covers the price, the user can
 * confirm, which sends the order id to the server and on success opens a status dialog. Otherwise
 * the pay area leads to recharging. Dismissing disposes any pending confirmation.
 */
package com.renvato.telvavex.pay;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvato.telvavex.TelvaVexApplication;
import com.renvato.telvavex.AnalyticsManager;
import com.renvato.telvavex.R;
import com.renvato.telvavex.framework.BaseDialog;
import com.renvato.telvavex.match.entity.Match;
import com.renvato.telvavex.model.Result;
import com.renvato.telvavex.model.User;
import com.example.buyinglottery.net.HttpError;
import com.renvato.telvavex.network.Network;
import com.renvato.telvavex.pay.result.OrderResult;
import com.renvato.telvavex.utils.ScreenUtils;
import com.renvato.telvavex.utils.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class PayDialog extends BaseDialog {

    @Bind(R.id.close)
    ImageView close;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.pay_good_name)
    TextView payGoodName;
    @Bind(R.id.pay_price)
    TextView payPrice;
    @Bind(R.id.icon)
    ImageView icon;
    @Bind(R.id.jingcaibi)
    TextView jingcaibi;
    @Bind(R.id.tip_not_enough)
    TextView tipNotEnough;
    @Bind(R.id.img_arrow_right)
    ImageView imgArrowRight;
    @Bind(R.id.pay_area)
    RelativeLayout payArea;
    @Bind(R.id.btn_ok)
    TextView btnOk;
    @Bind(R.id.progress_bar)
    ProgressBar progressBar;

    PayItem payItem;
    Disposable subscription;
    /**
     * Must be set through setOrderInfo before the dialog is created; onCreate dereferences it
     * without a null check.
     */
    OrderResult orderResult;

    public PayDialog(Context context) {
        super(context);
    }

    public PayDialog setPayItem(PayItem payItem) {
        this.payItem = payItem;
        return this;
    }

    public PayDialog setOrderInfo(OrderResult orderResult) {
        this.orderResult = orderResult;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_pay);
        ButterKnife.bind(this);
        applyCenterLayout();

        // Widens the close icon's tap area by 3 dp on every side so it is easier to hit.
        int extraTouch = ScreenUtils.dpToPxInt(getContext(), 3f);
        Utils.expandViewTouchDelegate(close, extraTouch, extraTouch, extraTouch, extraTouch);

        payGoodName.setText(String.format("商品:%s", orderResult.data.order.subject));
        if (payItem instanceof Match) {
            // Match items use a fixed goods name
            payGoodName.setText("必发数据");
        }
        // Amounts are divided by 100 and shown without decimals, so an amount of 1500 shows as 15
        // and 1550 rounds to 16.
        payPrice.setText(String.format("%.0f专家点券", orderResult.data.order.amount.floatValue() / 100f));
        jingcaibi.setText(String.format("专家点券(剩余%.0f)", orderResult.data.wallet.amount.floatValue() / 100f));

        // The comparison uses the raw amounts, not the divided values. With too little balance the
        // confirm button stays disabled, and the only way forward is tapping the pay area, which
        // opens recharge for this item.
        if (orderResult.data.wallet.amount >= orderResult.data.order.amount) {
            imgArrowRight.setVisibility(View.GONE);
            tipNotEnough.setVisibility(View.GONE);
        } else {
            btnOk.setEnabled(false);
            payArea.setOnClickListener(v -> {
                RechargeViewPagerActivity.start(getContext(), payItem);
                dismiss();
            });
        }

        btnOk.setOnClickListener(v -> confirmPay());
        close.setOnClickListener(v -> dismiss());

        // An analytics event is logged each time the dialog is created, tagged with the pay item's
        // own info.
        AnalyticsManager.onEvent(getContext(), "收费弹窗", payItem.getAnalyticsInfo());
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }
    }

    private void confirmPay() {
        // The progress bar replaces the button text and the button is disabled, so a second tap
        // cannot send another confirmation while this one is pending.
        progressBar.setVisibility(View.VISIBLE);
        btnOk.setText("");
        btnOk.setEnabled(false);
        subscription = Network.getTelvaVexApi()
                .confirmPay(User.getUserToken(), orderResult.data.order.idStr)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // Any nonzero code counts as a failure; only code 0 opens the pay status
                    // dialog with action "pay".
                    if (result.getCode() != 0) {
                        Toast.makeText(TelvaVexApplication.getInstance(), "支付失败，请刷新重试", Toast.LENGTH_SHORT).show();
                        dismiss();
                    } else {
                        new PayStatusDialog(getContext()).setActionType("pay").setPayItem(payItem).show();
                        dismiss();
                    }
                }, throwable -> {
                    Toast.makeText(TelvaVexApplication.getInstance(), HttpError.getErrorMessage(throwable), Toast.LENGTH_SHORT).show();
                    dismiss();
                });
    }
}
