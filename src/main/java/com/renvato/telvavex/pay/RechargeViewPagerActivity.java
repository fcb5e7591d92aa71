/*
 * Hosts the recharge center. start packs the item being paid for into the intent, onCreate
 * restores it, and setupViewPager hands it to a single RechargeFragment inside a tabbed pager.
 * Ping++ payment results come back through onActivityResult. On success it posts a
 * ChargeSuccessEvent with the same item and opens RechargeResultActivity; on failure it opens that
 * screen in its failure state and logs the error.
 */
package com.renvato.telvavex.pay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.Toast;

import butterknife.Bind;

import com.apkfuns.logutils.LogUtils;
import com.renvato.telvavex.R;
import com.renvato.telvavex.article.entity.Article;
import com.telvavex.telvavex_android_framework.BaseFragmentPageAdapter;
import com.renvato.telvavex.framework.mvp.BaseMvpFragmentActivity;
import com.renvato.telvavex.framework.mvp.presenter.BasePresenter;
import com.renvato.telvavex.match.entity.TicketInfo;
import com.renvato.telvavex.pay.event.ChargeSuccessEvent;
import com.renvato.telvavex.utils.ScreenUtils;
import com.renvato.telvavex.utils.TabLayoutUtils;
import com.pingplusplus.android.Pingpp;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class RechargeViewPagerActivity extends BaseMvpFragmentActivity {

    private static final String EXTRA_PAY_ITEM = "restart";
    @Bind(R.id.tabs)
    TabLayout mTabs;
    @Bind(R.id.viewpager)
    ViewPager mViewpager;

    /**
     * Null when the screen was started without an item, or with a PayItem that is neither a
     * TicketInfo nor an Article.
     */
    @Nullable
    PayItem payItem;

    private BaseFragmentPageAdapter mFragmentPageAdapter;

    public static void start(Context context, PayItem payItem) {
        Intent intent = new Intent(context, RechargeViewPagerActivity.class);
        // Only TicketInfo and Article are put in the intent. Any other PayItem, like null, leaves
        // the extra unset, so onCreate reads null.
        if (null != payItem) {
            if (payItem instanceof TicketInfo) {
                intent.putExtra(EXTRA_PAY_ITEM, (TicketInfo) payItem);
            }else if (payItem instanceof Article) {
                intent.putExtra(EXTRA_PAY_ITEM, (Article) payItem);
            }
        }
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Read before super.onCreate so payItem is already set if the base class builds the view,
        // and with it the pager's fragment, during creation.
        payItem = (PayItem) getIntent().getSerializableExtra(EXTRA_PAY_ITEM);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recharge_view_parger;
    }

    @Override
    protected void initView() {
        setTitle("充值中心");
        setupViewPager();
    }

    @Override
    protected void initData() {

    }

    private void setupViewPager() {
        List<String> titles = new ArrayList<>();
        titles.add("专家点券");

        List<Fragment> fragments = new ArrayList<>();
        fragments.add(RechargeFragment.getInstance(payItem));
        mFragmentPageAdapter = new BaseFragmentPageAdapter(getSupportFragmentManager(), fragments, titles);
        // Setting the limit to the fragment count keeps every page alive, so the pager does not
        // drop off-screen fragments.
        mViewpager.setOffscreenPageLimit(fragments.size());
        mViewpager.setAdapter(mFragmentPageAdapter);
        mTabs.setupWithViewPager(mViewpager);
        // Posted so the 10 dp indicator padding, converted to pixels, is applied after the tab
        // strip has been laid out.
        mTabs.post(() -> TabLayoutUtils.setIndicatorPadding(mTabs, ScreenUtils.dpToPxInt(this, 10f)));
        mViewpager.setCurrentItem(1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the Ping++ payment request code with RESULT_OK is examined; everything else is left
        // to the superclass call above.
        if (requestCode == Pingpp.REQUEST_CODE_PAYMENT) {
            if (resultCode == Activity.RESULT_OK) {
                String result = data.getExtras().getString("pay_result");
                //处理返回值
                if (result == null) return;
                // The pay_result string picks the outcome. Any value other than the four listed
                // falls through with nothing done.
                switch (result) {
                    case "success":
                        // The event is posted before the result screen opens and carries payItem,
                        // which may be null.
                        EventBus.getDefault().post(new ChargeSuccessEvent(payItem));
                        RechargeResultActivity.start(this, true);
                        break;
                    case "fail":
                        RechargeResultActivity.start(this, false);
                        LogUtils.e("支付失败：" + data.getExtras().getString("error_msg") + "\n" + data.getExtras().getString("extra_msg"));
                        break;
                    case "cancel":
                        Toast.makeText(this,"取消支付",Toast.LENGTH_SHORT).show();
                        break;
                    case "invalid":
                        LogUtils.e("支付插件未安装","选择微信支付请先安装微信客户端");
                        break;
                }
            }
        }

    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }


}
