/*
 * Hosts a two-page swipeable screen: a view pager holding a DataInfoFragment and a
 * TrendChartInfoFragment, with a tab strip for titles and a back button that finishes the
 * activity. Callers open it through starter with a page index; onCreate binds the views, builds
 * the pager through initViewPager and initFragment, and only then selects the page from that
 * extra. The inner adapter serves fragments and titles by the same position.
 */
package com.renvato.telvavex.match.betfair.betfairInfo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.androidkun.xtablayout.XTabLayout;
import com.renvato.telvavex.R;
import com.renvato.telvavex.match.betfair.betfairInfo.fragment.DataInfoFragment;
import com.renvato.telvavex.match.betfair.betfairInfo.fragment.TrendChartInfoFragment;

import java.util.ArrayList;

public class BetfairInfoActivity extends AppCompatActivity {
    @Bind(R.id.viewpager)
    ViewPager viewpager;
    @Bind(R.id.tabs)
    XTabLayout tabs;
    @Bind(R.id.iv_back)
    ImageView ivBack;

    /**
     * Key under which starter stores the page index and onCreate reads it back.
     */
    private static final String EXTRA_PAGER = "pager";
    private DataFragmentAdapter fragmentAdapter;
    private ArrayList<Fragment> fragmentArrayList;
    /**
     * Indexed by pager position in getPageTitle, so its length must match the fragment list: two
     * titles for two fragments.
     */
    private final String[] titles = {"\u5fc5\u53d1\u6570\u636e", "\u76c8\u6307\u8d70\u52bf\u56fe"};
    int pagerIndex = 0;

    public static void starter(Context context, int position) {
        Intent starter = new Intent(context, BetfairInfoActivity.class);
        starter.putExtra(EXTRA_PAGER, position);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_betfair_info);

        ButterKnife.bind(this);

        ActionBar mActionBar = getSupportActionBar();
        if (mActionBar != null) {
            mActionBar.hide();
        }

        ivBack.setOnClickListener(v -> finish());

        initViewPager();

        // The cast unboxes the stored Integer, so the extra must be present, as starter always
        // puts it; position 1 opens the second page.
        pagerIndex = (Integer) getIntent().getSerializableExtra(EXTRA_PAGER);

        viewpager.setCurrentItem(pagerIndex);

    }

    /**
     * 适配ViewPager
     */
    private void initViewPager() {
        fragmentAdapter = new DataFragmentAdapter(getSupportFragmentManager(), initFragment());
        viewpager.setAdapter(fragmentAdapter);
        // With only two pages, a limit of one keeps the page beside the current one alive, so both
        // fragments stay created.
        viewpager.setOffscreenPageLimit(1);
        tabs.setxTabDisplayNum(titles.length);
        tabs.setupWithViewPager(viewpager);
    }

    //list保存待显示的Fragment
    private ArrayList<Fragment> initFragment() {
        fragmentArrayList = new ArrayList<>();
        fragmentArrayList.add(new DataInfoFragment());
        fragmentArrayList.add(new TrendChartInfoFragment());
        return fragmentArrayList;
    }

    class DataFragmentAdapter extends FragmentStatePagerAdapter {

        private ArrayList<Fragment> mFragments = null;

        public DataFragmentAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
            super(fm);
            this.mFragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager drop and recreate every page whenever the adapter
            // reports a data change.
            return POSITION_NONE;
        }
    }
}
