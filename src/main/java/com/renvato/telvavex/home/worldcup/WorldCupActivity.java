/*
 * Shows a three-tab screen: an article list, ScheduleFragment and IntegralFragment, placed in a
 * ViewPager and mirrored by an XTabLayout. initView hides the action bar, makes the status bar
 * translucent and sizes a spacer view to the status bar height, then builds the pager. The back
 * icon closes the activity. No presenter or data loading is used.
 */
package com.renvato.telvavex.home.worldcup;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.telvavex.telvavex_android_framework.BaseFragmentPageAdapter;
import com.androidkun.xtablayout.XTabLayout;
import com.renvato.telvavex.R;
import com.renvato.telvavex.article.ArticleListFragment;
import com.renvato.telvavex.framework.mvp.presenter.BasePresenter;
import com.renvato.telvavex.framework.mvp.view.BaseMvpActivity;
import com.renvato.telvavex.match.entity.Card;
import com.renvato.telvavex.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class WorldCupActivity extends BaseMvpActivity {
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.xTablayout)
    XTabLayout xTablayout;
    @Bind(R.id.viewpager)
    ViewPager viewpager;
    @Bind(R.id.statusBar)
    View statusBar;

    BaseFragmentPageAdapter pagerAdapter;

    public static void start(Context context) {
        Intent starter = new Intent(context, WorldCupActivity.class);
        context.startActivity(starter);
    }


    @Override
    protected void initView() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        setTranslucentStatus(true);
        // The spacer takes the status bar height so content starts below the translucent bar
        // instead of under it; statusBar must already be bound when this runs.
        statusBar.getLayoutParams().height = Utils.getStatusBarHeight(this);
        List<Fragment> list = new ArrayList<>();
        // Fragments and titles are matched by index, so both lists must stay the same length and
        // order when tabs are added or moved.
        list.add(ArticleListFragment.newInstance("世界杯", new ArrayList<Card>()));
        list.add(ScheduleFragment.newInstance());
        list.add(IntegralFragment.newInstance());

        List<String> titles = new ArrayList<>();
        titles.add("推荐");
        titles.add("赛程");
        titles.add("积分");


        pagerAdapter = new BaseFragmentPageAdapter(getSupportFragmentManager(), list, titles);

        // With three pages, a limit of 3 exceeds the two neighbours any page can have, so no page
        // is destroyed while swiping between tabs.
        viewpager.setOffscreenPageLimit(3);
        viewpager.setAdapter(pagerAdapter);

        // Lets all three tabs show at once, matching the page count.
        xTablayout.setxTabDisplayNum(3);
        xTablayout.setupWithViewPager(viewpager);


    }

    protected void setTranslucentStatus(boolean on) {
        // The translucent status flag needs API 19 or later; below that nothing changes and the
        // spacer still takes the status bar height.
        if (Build.VERSION.SDK_INT >= 19) {
            if (on) {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            } else {
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used by this screen.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_world_cup;
    }


    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
