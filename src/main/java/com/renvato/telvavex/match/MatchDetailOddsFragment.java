/*
 * Shows a match's odds as five swipeable tabs, each a child fragment in a ViewPager. The match
 * comes from the arguments built by newInstance and is read in onCreate. onCreateView inflates and
 * binds the views, and onActivityCreated then builds the pages and wires up the tabs, so the match
 * must already be present at that point. Switching pages posts a ChangeSaveButtonEvent on the
 * default EventBus. save and noPadding reach into the first page, which initFragment always fills
 * with the price fragment.
 */
package com.renvato.telvavex.match;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvato.telvavex.R;
import com.renvato.telvavex.framework.BaseFragment;
import com.renvato.telvavex.match.betfair.betfaitcontainer.BetfairContainerFragment;
import com.renvato.telvavex.match.entity.Match;
import com.telvavex.telvavex_android_framework.utils.DateUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class MatchDetailOddsFragment extends BaseFragment {

    private boolean isBuy = false;
    @Bind(R.id.tabLayout)
    TabLayout tabLayout;
    @Bind(R.id.viewpager)
    ViewPager viewpager;

    private DataFragmentAdapter fragmentAdapter;
    private ArrayList<Fragment> fragmentArrayList;
    Match match;

    /**
     * The match goes into the arguments bundle so it can be restored when the fragment is
     * recreated; putSerializable requires Match to be Serializable.
     */
    public static MatchDetailOddsFragment newInstance(Match match) {
        MatchDetailOddsFragment matchDetailFragment = new MatchDetailOddsFragment();
        Bundle args = new Bundle();
        args.putSerializable("match", match);
        matchDetailFragment.setArguments(args);
        return matchDetailFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            match = (Match) getArguments().getSerializable("match");
        }
        // Registration lasts from here until the unregister in onDestroy, so it outlives the
        // fragment's view.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_match_detail_odds, container, false);
        // Binding fills tabLayout and viewpager, which initViewPager uses later in
        // onActivityCreated.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViewPager();
    }

    private void initViewPager() {
        // The child fragment manager ties the page fragments to this fragment's lifecycle rather
        // than the activity's.
        fragmentAdapter = new DataFragmentAdapter(getChildFragmentManager(), initFragment());
        viewpager.setAdapter(fragmentAdapter);
        // With five pages, a limit of four keeps every created page alive from any position; for
        // example, on page 0, pages 1 to 4 are all retained.
        viewpager.setOffscreenPageLimit(4);
        // The tabs are built from the adapter's page titles, so the adapter is set before this
        // call.
        tabLayout.setupWithViewPager(viewpager);
        viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // The flag is true only for page 0, the price page whose save is reached through
                // save().
                EventBus.getDefault().post(new ChangeSaveButtonEvent(position == 0));
            }
        });

    }

    public void setViewpager(int i) {
        // The null check covers calls after onDestroyView, when unbind has cleared the pager.
        if (viewpager != null) viewpager.setCurrentItem(i);
    }


    @Override
    public String getStatisticsName() {
        return "比赛细节 - 竞彩奖金";
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void save() {
        // instantiateItem returns the existing page-0 fragment if the adapter already holds one,
        // and otherwise creates it through getItem. The cast relies on initFragment putting the
        // price fragment first.
        MatchDetailOddsPriceFragment tag = (MatchDetailOddsPriceFragment) fragmentAdapter.instantiateItem(viewpager, 0);
        if (tag != null) tag.save();
    }

    public void noPadding() {
        // Returns quietly before the pager has been built or after the view has been unbound.
        if (fragmentAdapter == null || viewpager == null) return;
        MatchDetailOddsPriceFragment tag = (MatchDetailOddsPriceFragment) fragmentAdapter.instantiateItem(viewpager, 0);
        if (tag != null)
            tag.noPadding();
    }

    /**
     * Carries whether the save button should be shown; posted by the page-change listener in
     * initViewPager.
     */
    public class ChangeSaveButtonEvent {
        boolean show;

        public ChangeSaveButtonEvent(boolean b) {
            show = b;
        }

        public boolean isShow() {
            return show;
        }
    }

    /**
     * The order here fixes the page order. The titles array and the casts in save and noPadding
     * depend on it. The Asian fragment class is reused for the last two tabs with different type
     * strings.
     */
    private ArrayList<Fragment> initFragment() {
        fragmentArrayList = new ArrayList<Fragment>();
        fragmentArrayList.add(MatchDetailOddsPriceFragment.newInstance(match));
        fragmentArrayList.add(BetfairContainerFragment.newInstance(match));
        fragmentArrayList.add(LotteryStatisticsFragment.newInstance(match.dataId, DateUtils.formatDateString(match.datetime, "yyyy-MM-dd HH:mm:ss"), match.leagueName));
        fragmentArrayList.add(MatchDetailOddsAsianFragment.newInstance(match, "Asian"));
        fragmentArrayList.add(MatchDetailOddsAsianFragment.newInstance(match, "European"));
        return fragmentArrayList;
    }

    class DataFragmentAdapter extends FragmentStatePagerAdapter {
        private ArrayList<Fragment> mFragments = null;

        /**
         * One title per page, in initFragment order. getPageTitle indexes this array directly, so
         * it must stay the same length as the fragment list.
         */
        final String[] titles = {"即时奖金", "必发数据",  "竞彩统计","亚盘","欧赔"};

        public DataFragmentAdapter(android.support.v4.app.FragmentManager fm, ArrayList<Fragment> fragments) {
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

        /**
         * Returning POSITION_NONE makes the pager treat every page as removed on
         * notifyDataSetChanged, so pages are recreated instead of reused.
         */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }

}
