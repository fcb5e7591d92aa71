/*
 * Shows the signed-in user's masked phone and coin balance above a two-column grid of three
 * discount recharge offers, and opens a RechargeDialog when an offer is tapped. Two counters drive
 * the balance display: JingcaiSum is the confirmed balance and JingcaiTemp is what it will become
 * if the pending payment succeeds. The Ping++ result in onActivityResult either commits
 * JingcaiTemp, recording the gain in addSum, or rolls it back. A later RechargeDiscountFinishEvent
 * makes showPop display "+addSum" and then the new total. EventBus registration, the timer
 * disposables and the view bindings are all set up in onCreate and released in onDestroy.
 */
package com.renvato.telvavex.pay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.apkfuns.logutils.LogUtils;
import com.renvato.telvavex.R;
import com.renvato.telvavex.arena.event.RechargeDiscountFinishEvent;
import com.renvato.telvavex.framework.BaseActivity;
import com.renvato.telvavex.model.User;
import com.renvato.telvavex.pay.data.RechargeItem;
import com.renvato.telvavex.pay.item.RechargeDiscountItemAdapter;
import com.renvato.telvavex.ui.list.GridSpacingItemDecoration;
import com.renvato.telvavex.user.LoginActivity;
import com.renvato.telvavex.user.event.UpdateUserEvent;
import com.makeramen.roundedimageview.RoundedImageView;
import com.pingplusplus.android.Pingpp;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RechargeDiscountActivity extends BaseActivity {

    private RechargeDiscountItemAdapter adapter;

    /**
     * Holds the popup timers so onDestroy can cancel them all at once.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    private List<RechargeItem> rechargeItemList = new ArrayList<>();
    @Bind(R.id.avatar) RoundedImageView avatar;
    @Bind(R.id.tv_phone) TextView tvPhone;
    @Bind(R.id.tv_current_jingcaibi) TextView tvCurrentJingcaibi;
    @Bind(R.id.recyclerView) RecyclerView recyclerView;
    /**
     * Balance expected after the payment currently in the dialog; it equals JingcaiSum whenever no
     * payment is pending.
     */
    private int JingcaiTemp;
    private int JingcaiSum;
    /**
     * Amount credited by the last successful payment, shown as "+addSum" in the popup.
     */
    private int addSum;

    public static void star(Context context) {
        context.startActivity(new Intent(context,RechargeDiscountActivity.class));
    }

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_discount);
        ButterKnife.bind(this);
        setTitle("充值优惠");
        // Registration must precede any posted UpdateUserEvent or RechargeDiscountFinishEvent; it
        // is undone in onDestroy.
        EventBus.getDefault().register(this);
        rechargeItemList =  new ArrayList<RechargeItem>() {{
            add(new RechargeItem(300, 30,"VqsKj9CHHcNXWsWd"));
            add(new RechargeItem(500, 50,"4fKcThxJcqvhRRbq"));
            add(new RechargeItem(800, 100,"7xJvrpsnJMLnRMJw"));
        }};
        adapter = new RechargeDiscountItemAdapter(this, rechargeItemList);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, 15, false));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClick(item -> {
            RechargeItem rechargeItem = (RechargeItem) item;
            if (User.getCurrentUser() == null) {
                LoginActivity.start(this);
            } else {
                // Example: balance 123 and the 300/30 offer give JingcaiTemp = 123 + 300 + 30 =
                // 453, which is committed only on a "success" result.
                JingcaiTemp = JingcaiSum + rechargeItem.price + rechargeItem.jingcaiCurrency;
                // Amounts go to the dialog multiplied by 100, so 300/30 passes 30000 and 33000
                // along with the offer's product id.
                new RechargeDialog(this, rechargeItem.price * 100, (rechargeItem.price * 100 + rechargeItem
                        .jingcaiCurrency * 100),rechargeItem.productId).show();
            }
        });
        // Without a user, the login screen opens and the header stays unfilled until an
        // UpdateUserEvent arrives.
        if (User.getCurrentUser() == null) {
            LoginActivity.start(this);
        } else {
            update();
        }
    }

    /**
     * Reloads the header from the current user, which also discards any pending JingcaiTemp.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UpdateUserEvent event) {
        update();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RechargeDiscountFinishEvent event) {
        showPop();
    }
    /**
     * Shows a "+addSum" popup under the balance, closes it after 2500 ms, and 1000 ms after it
     * closes sets the balance text to JingcaiSum.
     */
    private void showPop() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_add_jingcai, null, false);
        TextView tvAddJingcai = (TextView) contentView.findViewById(R.id.tv_add_jingcai);
        tvAddJingcai.setText("+"+addSum);
        final PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setAnimationStyle(R.style.pop_anim_style);
        popupWindow.setTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.showAsDropDown(tvCurrentJingcaibi, 0, 0);
        // Observable.timer emits on RxJava's computation scheduler, so both timers hop back to the
        // UI thread before touching views.
        popupWindow.setOnDismissListener(() ->
                disposables.add(Observable.timer(1000, TimeUnit.MILLISECONDS).subscribe(aLong -> runOnUiThread(() -> {
                    // The isDisposed check skips the view update once onDestroy has disposed the
                    // container.
                    if (!disposables.isDisposed()) tvCurrentJingcaibi.setText(JingcaiSum+"");
                }
                    ))));
        disposables.add(Observable.timer(2500, TimeUnit.MILLISECONDS)
            .subscribe(aLong -> runOnUiThread(() -> {
                if (!disposables.isDisposed()) popupWindow.dismiss();
            })));
    }

    /**
     * The wallet amount is divided by 100 with integer division, so 12345 shows as 123; this also
     * resets JingcaiTemp so no purchase is pending.
     */
    private void update() {
        User user = User.getCurrentUser();
        if (user != null) {
            tvPhone.setText(user.getHidePhoneNum());
            tvCurrentJingcaibi.setText(user.getWalletAmount() / 100 + "");
            JingcaiSum = user.getWalletAmount() / 100;
            JingcaiTemp = JingcaiSum;
        }
    }
    /**
     * Only Ping++ payment results with RESULT_OK are handled; other request codes and result codes
     * leave both counters untouched.
     */
    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //支付页面返回处理
        if (requestCode == Pingpp.REQUEST_CODE_PAYMENT) {
            if (resultCode == Activity.RESULT_OK) {
                String result = data.getExtras().getString("pay_result");
                /* 处理返回值
                 * "success" - payment succeed
                 * "fail"    - payment failed
                 * "cancel"  - user canceld
                 * "invalid" - payment plugin not installed
                 */
                if (result == null) return;
                switch (result) {
                    case "success":
                        // Continuing the example: addSum = 453 - 123 = 330 and the confirmed
                        // balance becomes 453, ready for the popup.
                        addSum = JingcaiTemp - JingcaiSum;
                        JingcaiSum = JingcaiTemp;
                            new PayStatusDialog(this).setActionType("pay_discount").show();
                        break;
                    case "fail":
                        // Every outcome other than success, including unknown strings, rolls
                        // JingcaiTemp back to the confirmed balance.
                        JingcaiTemp = JingcaiSum;
                        String errorMsg = data.getExtras().getString("error_msg"); // 错误信息
                        String extraMsg = data.getExtras().getString("extra_msg");
                        LogUtils.e("支付失败：" + errorMsg + "\n" + extraMsg);
                        break;
                    case "cancel":
                        JingcaiTemp = JingcaiSum;
                        showToast("取消支付");
                        break;
                    case "invalid":
                        JingcaiTemp = JingcaiSum;
                        LogUtils.e("支付插件未安装");
                        break;
                    default:
                        JingcaiTemp = JingcaiSum;
                        break;
                }
            }

        }
    }


    /**
     * Disposing first cancels any pending popup timers before the view fields are cleared by
     * unbind.
     */
    @Override protected void onDestroy() {
        super.onDestroy();
        disposables.dispose();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

}
