/*
 * Recharge screen that lists fixed top-up packages and starts a payment for the one tapped.
 * onCreate binds the views, fills the adapter from rechargeItems, and on a tap opens
 * RechargeDialog with price and coupon count scaled by 100. That dialog hands the charge to
 * Pingpp, and the outcome comes back through onActivityResult. A ChargeSuccessEvent on the
 * EventBus closes the screen, so the register in onCreate is paired with the unregister in
 * onDestroy.
 */
package com.renvato.telvavex.pay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseViewHolder;
import com.renvato.telvavex.AnalyticsManager;
import com.renvato.telvavex.R;
import com.renvato.telvavex.article.entity.Article;
import com.renvato.telvavex.framework.BaseActivity;
import com.renvato.telvavex.framework.BaseRecyclerAdapter;
import com.renvato.telvavex.match.entity.TicketInfo;
import com.renvato.telvavex.pay.event.ChargeSuccessEvent;
import com.renvato.telvavex.setting.SettingPreferences;
import com.renvato.telvavex.ui.list.LinearLayoutDivider;
import com.renvato.telvavex.utils.ScreenUtils;
import com.pingplusplus.android.Pingpp;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class RechargeActivity extends BaseActivity {
    /**
     * Intent extra key for the item being paid for; start writes it and onCreate reads it back
     * with getSerializableExtra.
     */
    public static final String EXTRA_PAY_ITEM = "restart";

    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    RechargeItemAdapter rechargeAdapter;
    @Bind(R.id.desc)
    TextView desc;
    /**
     * Packages offered, in display order; each price equals its coupon count, and only the last
     * two are marked hot.
     */
    List<RechargeItem> rechargeItems = new ArrayList<RechargeItem>() {
        {
            add(new RechargeItem(49, 49));
            add(new RechargeItem(98, 98));
            add(new RechargeItem(245, 245));
            add(new RechargeItem(490, 490));
            add(new RechargeItem(980, 980, true));
            add(new RechargeItem(1960, 1960, true));
        }
    };
    /**
     * Item passed in through start, or null when none was given or its type was neither TicketInfo
     * nor Article.
     */
    @Nullable PayItem payItem;

    public static void start(Context context, PayItem item) {
        Intent intent = new Intent(context, RechargeActivity.class);
        // Only TicketInfo and Article items are put into the intent; any other PayItem, like a
        // null one, leaves the extra unset.
        if (item != null) {
            if (item instanceof TicketInfo) {
                intent.putExtra(EXTRA_PAY_ITEM, (TicketInfo) item);
            } else if (item instanceof Article) {
                intent.putExtra(EXTRA_PAY_ITEM, (Article) item);
            }
        }
        context.startActivity(intent);
    }

    /**
     * One package row: the price shown to the user and the coupon amount it buys; isHot drives the
     * badge and stays false with the two-argument constructor.
     */
    class RechargeItem {
        public int price;
        public int jingcaiCurrency;
        public boolean isHot;

        public RechargeItem(int price, int jingcaiCurrency) {
            this.price = price;
            this.jingcaiCurrency = jingcaiCurrency;
        }

        public RechargeItem(int price, int jingcaiCurrency, boolean isHot) {
            this.price = price;
            this.jingcaiCurrency = jingcaiCurrency;
            this.isHot = isHot;
        }
    }

    class RechargeItemAdapter extends BaseRecyclerAdapter {

        @Override
        protected void convert(BaseViewHolder holder, Object item) {
            // The base adapter hands items over as Object, so this cast relies on the list holding
            // only RechargeItem values, as rechargeItems does.
            fillItemViews(holder, (RechargeItem) item);
        }

        public RechargeItemAdapter(Context context, List<RechargeItem> data) {
            super(context, data);
        }

        @Override
        protected int getLayoutResId() {
            return R.layout.item_rechager;
        }

        protected void fillItemViews(final BaseViewHolder helper, final RechargeItem item) {
            // For the 49/49 item this shows "49元" for the price and "49" for the currency, and
            // hides the hot flag.
            helper.setText(R.id.price, String.format("%d元", item.price));
            helper.setText(R.id.currency, String.format("%d", item.jingcaiCurrency));
            helper.setVisible(R.id.hot_flag, item.isHot);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge);
        // Must follow setContentView so that recyclerView and desc are bound before they are used
        // below.
        ButterKnife.bind(this);
        setTitle("充值");
        setHomeUpEnabled(true);
        payItem = (PayItem) getIntent().getSerializableExtra(EXTRA_PAY_ITEM);

        rechargeAdapter = new RechargeItemAdapter(this, rechargeItems);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new LinearLayoutDivider.Builder(this)
                .setResId(R.color.white).setBottom(ScreenUtils.dpToPxInt(this, 10)).build());
        recyclerView.setAdapter(rechargeAdapter);
        recyclerView.setAdapter(rechargeAdapter);

        rechargeAdapter.setOnItemClick(item -> {
            RechargeItem rechargeItem = (RechargeItem) item;
            // Both values are multiplied by 100 here, and the dialog divides by 100 again for
            // display: tapping 98 gives amount 9800 and good 9800, shown as "¥98元".
            RechargeDialog rechargeDialog = new RechargeDialog(this,
                    rechargeItem.price * 100, rechargeItem.jingcaiCurrency * 100);
            rechargeDialog.show();
        });

        // Needed for onEvent to receive ChargeSuccessEvent.
        EventBus.getDefault().register(this);

        // The warning appears on each visit while the stored count is below 3. Each press of its
        // positive button raises that count, so after three acknowledgements it stops appearing; a
        // touch outside cannot close it.
        if (SettingPreferences.getLotteryOpen(this)
            && SettingPreferences.getIgnoreLotteryRechargeNum() < 3) {
            AlertDialog alertDialog = new AlertDialog.Builder(this)
                    .setTitle("温馨提示")
                    .setMessage(Html.fromHtml("专家点券主要用于购买爱竞彩比赛分析文章，<b>不能用于购彩</b>。"))
                    .setPositiveButton("我知道了", (dialog, which) ->
                            SettingPreferences.increaseIgnoreLotteryRechargeNum()).create();
            alertDialog.setCanceledOnTouchOutside(false);
            alertDialog.show();
        }

        // Appends two highlighted notes, each on a new line, after the text desc already holds
        // from the layout.
        if (SettingPreferences.getLotteryOpen(this)) {
            desc.append("\n");
            desc.append(Html.fromHtml("<font color='#BA4734'>4、专家点券不能用于购彩。</font>"));
            desc.append("\n");
            desc.append(Html.fromHtml("<font color='#BA4734'>5、如需要购彩请在购彩页面内完成注册与存款。</font>"));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(ChargeSuccessEvent event) {
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Records the same leave event as the Up button in onOptionsItemSelected.
        AnalyticsManager.onEvent(this, "充值界面", "离开");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            // Up button in the action bar: logs leaving and closes the screen.
            case android.R.id.home:
                AnalyticsManager.onEvent(this, "充值界面", "离开");
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Pingpp.createPayment, called from RechargeDialog with this activity, delivers its
        // outcome here. The "pay_result" string selects the response, and any other request code
        // or a non-OK result is ignored.
        if (requestCode == Pingpp.REQUEST_CODE_PAYMENT) {
            if (resultCode == Activity.RESULT_OK) {
                String result = data.getExtras().getString("pay_result");
                if (result != null) {
                    switch (result) {
                        case "success":
                            new PayStatusDialog(this)
                                    .setPayItem(null)
                                    .setActionType("charge")
                                    .show();
                            break;
                        case "fail":
                            showAlertDialog("支付失败",
                                    data.getExtras().getString("error_msg") + "\n" +
                                            data.getExtras().getString("extra_msg"));
                            break;
                        case "cancel":
                            showToast("取消支付");
                            break;
                        case "invalid":
                            // "invalid" comes back when the app needed for the chosen channel is
                            // missing, so the message asks the user to install WeChat.
                            showAlertDialog("支付插件未安装", "选择微信支付请先安装微信客户端");
                            break;
                    }
                }
            }
        }
    }

    private void showAlertDialog(String title, String msg) {
        new AlertDialog.Builder(this)
                .setTitle(title)
                .setPositiveButton("确定", null)
                .setMessage(msg).show();
    }

}
