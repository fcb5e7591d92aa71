/*
 * Shows the detail data of one match as five tabbed pages in a ViewPager. The match arrives as a
 * serializable argument from newInstance and is read back in onCreate. onActivityCreated decides
 * whether the match has started by comparing its start time with the current time. That flag picks
 * which of two tab orders DataFragmentAdapter uses for both titles and pages. Each page fragment
 * is built from its title, so the order change also changes the content at each position.
 */
package com.renvato.telvavex.match;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvato.telvavex.R;
import com.renvato.telvavex.framework.BaseFragment;
import com.renvato.telvavex.framework.BaseLoadingFragment;
import com.renvato.telvavex.match.entity.Match;

import java.util.Date;

public class MatchDetailDataFragment extends BaseFragment {
    @Bind(R.id.viewpager)
    ViewPager viewpager;
    @Bind(R.id.tabLayout)
    TabLayout tabLayout;
    Match match;
    boolean matchStarted;
    DataFragmentAdapter pagerAdapter;

    /**
     * Creating the fragment through this method is required, because onCreate reads the "match"
     * argument that only this method puts in the bundle.
     */
    public static MatchDetailDataFragment newInstance(Match match) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("match", match);
        MatchDetailDataFragment fragment = new MatchDetailDataFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        match = (Match) getArguments().getSerializable("match");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_match_data, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Computed once when the activity is created, so a match that starts while the screen is
        // open keeps the pre-start tab order.
        matchStarted = new Date().getTime() > match.datetime.getTime();
        pagerAdapter = new DataFragmentAdapter(getChildFragmentManager());
        viewpager.setAdapter(pagerAdapter);
        // Keeps three pages on each side of the current one alive, so with five pages most or all
        // stay loaded while swiping.
        viewpager.setOffscreenPageLimit(3);
        tabLayout.setupWithViewPager(viewpager);
    }

    /**
     * Does nothing before the view is bound or after onDestroyView, when the field is null.
     */
    public void setViewpager(int item) {
        if (viewpager != null) {
            viewpager.setCurrentItem(item);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views so that setViewpager sees null after the view is gone.
        ButterKnife.unbind(this);
    }

    @Override
    public String getStatisticsName() {
        return "比赛细节 - 常规数据";
    }

    class DataFragmentAdapter extends FragmentPagerAdapter {

        /**
         * Both arrays hold the same five titles. reversedPageTitles is used once the match has
         * started, which puts "赛况" at position 0.
         */
        final String[] pageTitles = new String[]{"数据", "积分", "竞彩统计", "阵容", "赛况"};
        final String[] reversedPageTitles = new String[]{"赛况", "阵容", "竞彩统计", "数据", "积分"};

        public DataFragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            BaseLoadingFragment fragment;
            // The page is chosen by its title string, not its index, so both orders map each title
            // to the same fragment type. For example, position 0 after the start gives "赛况", which
            // yields MatchDetailDataSituationFragment.
            switch ((String) getPageTitle(position)) {
                case "数据":
                    fragment = MatchDetailDataDataFragment.newInstance(match);
                    break;
                case "积分":
                    fragment = MatchDetailDataScoreFragment.newInstance(match);
                    break;
                case "竞彩统计":
                    fragment = MatchDetailLotteryStatisticsFragment.newInstance(match);
                    break;
                case "阵容":
                    fragment = MatchDetailDataLineUpFragment.newInstance(match);
                    break;
                case "赛况":
                    fragment = MatchDetailDataSituationFragment.newInstance(match);
                    break;
                default:
                    fragment = MatchDetailDataScoreFragment.newInstance(match);
                    break;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            // Both title arrays have five entries, so the count is the same for either order.
            return reversedPageTitles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            if (matchStarted) {
                return reversedPageTitles[position];
            } else {
                return pageTitles[position];
            }
        }
    }
}
