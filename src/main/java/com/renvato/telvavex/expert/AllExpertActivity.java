/*
 * Expert screen with three tabs over a view pager. There are two rank pages and one list of all
 * experts. The title list and fragment list are built in the same order, so index i pairs tab
 * title i with fragment i. ButterKnife binds the views in onCreate, before setupUI uses them, and
 * unbinds them in onDestroy.
 */
package com.renvato.telvavex.expert;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.androidkun.xtablayout.XTabLayout;
import com.renvato.telvavex.R;
import com.renvato.telvavex.expert.all.mvp.AllExpertFragment;
import com.renvato.telvavex.expert.rank.mvp.ExpertRankFragment;
import com.renvato.telvavex.framework.BaseFragmentActivity;
import com.telvavex.telvavex_android_framework.BaseFragmentPageAdapter;

import java.util.ArrayList;
import java.util.List;

public class AllExpertActivity extends BaseFragmentActivity {

    @Bind(R.id.tabs)
    XTabLayout mTabs;
    @Bind(R.id.viewpager)
    ViewPager mViewpager;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_expert);
        ButterKnife.bind(this);

        setupUI();
    }

    private void setupUI() {
        setTitle("专家");
        // setElevation on the action bar is only called on API 21 and above.
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            getSupportActionBar().setElevation(0);
        }
        List<String> titles = new ArrayList<>();
        titles.add("命中率榜");
        titles.add("盈利榜");
        titles.add("全部");

        List<Fragment> fragments = new ArrayList<>();
        // Rank fragments get indexes 0 and 1, matching the first two titles.
        fragments.add(ExpertRankFragment.getInstance(0));
        fragments.add(ExpertRankFragment.getInstance(1));
        fragments.add(new AllExpertFragment());

        BaseFragmentPageAdapter adapter = new BaseFragmentPageAdapter(getSupportFragmentManager(), fragments, titles);

        // A limit equal to the page count (3) keeps every page alive when switching tabs.
        mViewpager.setOffscreenPageLimit(fragments.size());
        // set viewpager adapter
        mViewpager.setAdapter(adapter);
        // Tab count is taken from titles, so adding a page means adding to both lists.
        mTabs.setxTabDisplayNum(titles.size());
        // set tablayout use viewpager
        mTabs.setupWithViewPager(mViewpager);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields through the generated binder.
        ButterKnife.unbind(this);
    }
}
