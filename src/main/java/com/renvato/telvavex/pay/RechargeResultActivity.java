/*
 * Shows the outcome of a recharge. start passes a success flag in the intent, and initView reads
 * it back to choose the matching title, status icon and tip text. Both buttons then get fixed
 * labels and reopen the main screen on a chosen tab.
 */
package com.renvato.telvavex.pay;

import android.content.Context;
import android.content.Intent;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.renvato.telvavex.MainActivity;
import com.renvato.telvavex.R;
import com.renvato.telvavex.framework.mvp.presenter.BasePresenter;
import com.renvato.telvavex.framework.mvp.view.BaseMvpActivity;

public class RechargeResultActivity extends BaseMvpActivity {

    @Bind(R.id.iv_status)
    ImageView ivStatus;
    @Bind(R.id.tv_tips)
    TextView tvTips;
    @Bind(R.id.btn_first)
    Button btnFirst;
    @Bind(R.id.btn_second)
    Button btnSecond;
    private boolean success;

    public static void start(Context context, boolean success) {
        Intent intent = new Intent(context, RechargeResultActivity.class);
        intent.putExtra("success", success);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recharge_result;
    }

    @Override
    protected void initView() {
        // A missing extra defaults to false, so a launch not made through start shows the failure
        // screen.
        success = getIntent().getBooleanExtra("success", false);
        if (success) {
            setTitle("充值完成");
            ivStatus.setImageResource(R.mipmap.tick_icon);
            tvTips.setText("充值成功");
        } else {
            setTitle("充值失败");
            ivStatus.setImageResource(R.mipmap.error_icon);
            tvTips.setText("充值失败");
        }
        // The button labels and click targets are the same whether the recharge succeeded or
        // failed.
        btnFirst.setText("文章");
        btnSecond.setText("进入用户中心");
        // Open the main screen on the article tab / the user center tab
        btnFirst.setOnClickListener(view -> MainActivity.start(this, 3));
        btnSecond.setOnClickListener(view -> MainActivity.start(this, 4));
    }

    @Override
    protected void initData() {

    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is supplied for this screen.
        return null;
    }
}
