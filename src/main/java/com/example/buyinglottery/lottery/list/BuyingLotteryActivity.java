/*
 * Shows a full-screen pager with three tabs and no title bar: two BuyingLotteryFragment pages set
 * up by an ENTER_TYPE argument (0 on page 0, 1 on page 1), followed by a QuickOrderListFragment.
 * setupUI hides the action bar and binds the views. It then sizes a spacer view to the status-bar
 * height, makes the status bar translucent and builds the pager last. The tab strip reads its
 * labels from the adapter's page titles. The tips link passes along which page is showing.
 */
package com.example.buyinglottery.lottery.list;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvato.telvavex.utils.Utils;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.androidkun.xtablayout.XTabLayout;
import com.example.buyinglottery.QuickOrder.list.QuickOrderListFragment;
import com.example.buyinglottery.R;
import com.example.buyinglottery.old.TipsActivity;
import com.telvavex.telvavex_android_framework.FrameworkFragmentActivity;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/buyinglottery/BuyingLotteryActivity")
public class BuyingLotteryActivity extends FrameworkFragmentActivity {

    /**
     * The page fragments are kept in fields, so repeated initViewPager calls reuse the same
     * instances instead of creating new ones.
     */
    private BuyingLotteryFragment basketballFragment;
    private BuyingLotteryFragment footballFragment;
    private View statusBar;
    private ImageView iv_back;
    private TextView tv_tips;
    private QuickOrderListFragment mQuickOrderListFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.lottery_activity_buying_lottery;
    }

    @Override
    protected void setupUI() {
        setShowTitleBar(false);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }

        initView();
        // The spacer view stands in for the status bar, so its height is set to the bar's height
        // to keep content out from under the translucent bar. initView must run first, because
        // statusBar is null until then.
        int statusBarHeight = Utils.getStatusBarHeight(BuyingLotteryActivity.this);
        statusBar.getLayoutParams().height = statusBarHeight;
        Utils.setStatusBarTranslucent(BuyingLotteryActivity.this, true);

        // Runs after initView because it needs vp_lottery and tab_rule to be bound.
        initViewPager();
    }

    @Override
    protected void initData() {

    }

    private XTabLayout tab_rule;
    private ViewPager vp_lottery;

    private void initView() {
        tab_rule = findViewById(R.id.tabs);
        statusBar = getView(R.id.statusBar);
        vp_lottery = (ViewPager) getView(R.id.vp_lottery);

        tv_tips = (TextView) getView(R.id.tv_tips);
        iv_back = (ImageView) getView(R.id.iv_back);

        iv_back.setOnClickListener(view -> finish());

        // The tips screen gets 0 while page 0 is showing and 1 on any other page, the third page
        // included. The last argument is always 0.
        tv_tips.setOnClickListener(view -> TipsActivity.star(BuyingLotteryActivity.this, vp_lottery.getCurrentItem()==0?0:1, 0));
    }


    private void initViewPager() {
        fragments = new ArrayList<>();

        // Each fragment is created only when its field is null, but its arguments are set again
        // below on every call.
        if (footballFragment == null) {
            footballFragment = new BuyingLotteryFragment();
        }

        if (basketballFragment == null) {
            basketballFragment = new BuyingLotteryFragment();
        }

        if (mQuickOrderListFragment == null) {
            mQuickOrderListFragment = new QuickOrderListFragment();
        }

        // BuyingLotteryFragment.onCreate reads ENTER_TYPE as its type. Type 0 loads score
        // lotteries and type 1 loads basketball lotteries.
        Bundle bundle1 = new Bundle();
        bundle1.putInt("ENTER_TYPE", 1);
        basketballFragment.setArguments(bundle1);

        Bundle bundle2 = new Bundle();
        bundle2.putInt("ENTER_TYPE", 0);
        footballFragment.setArguments(bundle2);


        // Insertion order fixes the page indexes 0, 1 and 2. The titles below are added in the
        // same order because getPageTitle looks them up by the same position.
        fragments.add(footballFragment);
        fragments.add(basketballFragment);
        fragments.add(mQuickOrderListFragment);


        List<String> titles = new ArrayList<>();
        titles.add("足球");
        titles.add("篮球");
        titles.add("跟单");

        FragAdapter adapter = new FragAdapter(getSupportFragmentManager(), titles, fragments);
        vp_lottery.setAdapter(adapter);
        vp_lottery.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                vp_lottery.setCurrentItem(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // The tab count matches the three titles. setupWithViewPager then takes each tab's label
        // from the adapter's getPageTitle.
        tab_rule.setxTabDisplayNum(titles.size());
        tab_rule.setupWithViewPager(vp_lottery);
    }


    /**
     * Holds the caller's two lists as given and serves pages by index. getCount comes from
     * fragments, so titles must be at least as long or getPageTitle throws
     * IndexOutOfBoundsException.
     */
    public static class FragAdapter extends FragmentPagerAdapter {
        List<Fragment> fragments;
        List<String> titles;

        public FragAdapter(FragmentManager fm, List<String> titles, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
            this.titles = titles;
        }

        @Override
        public Fragment getItem(int i) {
            return fragments.get(i);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }


    /**
     * Replaced with a new list on each initViewPager call and handed to the adapter as its page
     * list.
     */
    private List<Fragment> fragments;

    /**
     * 投注
     */
    public static void start(Context context) {
        Intent i = new Intent(context, BuyingLotteryActivity.class);
        // With FLAG_ACTIVITY_CLEAR_TOP, if an instance already exists in the task, the activities
        // above it are finished rather than another copy being stacked on top.
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(i);
    }
}
