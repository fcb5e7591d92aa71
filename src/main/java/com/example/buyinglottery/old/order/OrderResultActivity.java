/*
 * Shows the outcome of placing an order from the code and message passed by goStart. A success
 * code shows a confirmation and lets the user buy again; the insufficient-balance code shows the
 * error text and offers recharge; the second button posts a GoMainActivityEvent whatever the code.
 */
package com.example.buyinglottery.old.order;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvato.telvavex.framework.mvp.presenter.BasePresenter;
import com.example.buyinglottery.BaseActivity;
import com.example.buyinglottery.R;
import com.example.buyinglottery.event.GoMainActivityEvent;
import com.example.buyinglottery.event.GoRechargeViewPagerActivityEvent;
import com.renvato.telvavex.pay.event.MoneyChangeEvent;
import com.example.buyinglottery.lottery.list.BuyingLotteryActivity;

import org.greenrobot.eventbus.EventBus;

public class OrderResultActivity extends BaseActivity {

    public static final int NOT_MUCH_MONEY =1;
    public static final int SUCCESS_CODE = 0;


    /**
     * errorCode takes SUCCESS_CODE or NOT_MUCH_MONEY; the message is only shown for
     * NOT_MUCH_MONEY.
     */
    public static void goStart(Context context,int errorCode,String errorMesssage){
        Intent intent = new Intent(context,OrderResultActivity.class);
        intent.putExtra("code",errorCode);
        intent.putExtra("message",errorMesssage);
        context.startActivity(intent);
    }



    ImageView statusImage;
    TextView tipsText;
    Button firstButton;
    Button secondButton;

    int code;
    String message;

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.lottery_activity_order_result;
    }

    @Override
    protected void initData() {
        // Without a code extra the screen takes the insufficient-balance branch.
        code = getIntent().getIntExtra("code",NOT_MUCH_MONEY);
        message = getIntent().getStringExtra("message");
        setTitle("订单状态");
        statusImage = findViewById(R.id.iv_status);
        tipsText = findViewById(R.id.tv_tips);
        firstButton = findViewById(R.id.btn_first);
        secondButton = findViewById(R.id.btn_second);
        // Listeners are bound before the switch; onFirstBtnClick switches on code again at click
        // time, so code must already be set here.
        firstButton.setOnClickListener(this::onFirstBtnClick);
        secondButton.setOnClickListener(this::onSecond);
        switch (code){
            case SUCCESS_CODE:
                statusImage.setImageResource(R.mipmap.lottery_tick_icon);
                tipsText.setText("下单成功,正在出票中...请耐心等待");
                firstButton.setText("继续购彩");
                // Posted once when the success screen is built, so subscribers to MoneyChangeEvent
                // are notified.
                EventBus.getDefault().post(new MoneyChangeEvent());
                break;
            case NOT_MUCH_MONEY:
                statusImage.setImageResource(R.mipmap.lottery_error_icon);

                // A null or empty message, for example from goStart(context, 1, null), shows the
                // default insufficient-balance text.
                if (message == null || message.isEmpty())
                    message = "您的余额不足";

                tipsText.setText(message);
                firstButton.setText("立即充值");
                break;
        }
    }

    private void onSecond (View view){
        EventBus.getDefault().post(new GoMainActivityEvent(4));
    }

    private void onFirstBtnClick(View view){
        // Success reopens the lottery list through BuyingLotteryActivity; insufficient balance
        // posts a recharge event instead; any other code does nothing.
        switch (code){
            case SUCCESS_CODE:
                BuyingLotteryActivity.start(this);
                break;
            case NOT_MUCH_MONEY:
                EventBus.getDefault().post(new GoRechargeViewPagerActivityEvent(true));
                break;
        }
    }

    @Override
    protected void initListener() {

    }
}
