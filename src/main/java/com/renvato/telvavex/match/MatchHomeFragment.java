/*
 * Match home screen: a two-page ViewPager of MatchListFragment pages under a tab strip. The
 * top-left text opens the introduction screen on page 0 and the current page's date picker on page
 * 1. The filter view forwards to the current page. A PositionEvent posted on EventBus switches the
 * page. Each visibility change refreshes the current page, but only once onActivityCreated has
 * built the adapter.
 */
package com.renvato.telvavex.match;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvato.telvavex.R;
import com.renvato.telvavex.event.PositionEvent;
import com.renvato.telvavex.framework.BaseFragment;
import com.renvato.telvavex.ui.TopTab;
import com.renvato.telvavex.utils.Utils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MatchHomeFragment extends BaseFragment {

    @Bind(R.id.viewpager)
    ViewPager viewpager;
    @Bind(R.id.top_tab)
    TopTab topTab;
    @Bind(R.id.tv_filter)
    View mFilter;
    @Bind(R.id.tv_left_top_text)
    TextView mLeftTopText;

    @Bind(R.id.statusBar)
    View statusBar;

    private MatchHomePageAdapter pageAdapter;

    public MatchHomeFragment() {
    }

    /**
     * The arguments bundle is empty. It is set only so the fragment has one.
     */
    public static MatchHomeFragment newInstance() {
        Bundle args = new Bundle();
        MatchHomeFragment fragment = new MatchHomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // rootView is inherited from BaseFragment.
        rootView = inflater.inflate(R.layout.fragment_match_home, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The placeholder view is sized to the system status bar height before its first layout
        // pass.
        statusBar.getLayoutParams().height = Utils.getStatusBarHeight(getContext());

        // The child fragment manager is used so that the pages are nested inside this fragment's
        // lifecycle.
        pageAdapter = new MatchHomePageAdapter(getChildFragmentManager());
        viewpager.setAdapter(pageAdapter);
        topTab.setup(viewpager);

        viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Keeps the label in step with the click handler below: page 0 shows 说明, page 1
                // shows 日期.
                mLeftTopText.setText(position == 0 ? "说明" : "日期");
            }
        });

        mFilter.setOnClickListener(view -> getCurrentChildFragment().startMatchFilter());

        mLeftTopText.setOnClickListener(view -> {
            if (viewpager.getCurrentItem() == 0) {
                startActivity(new Intent(getContext(), MatchIntroduceActivity.class));
            } else {
                getCurrentChildFragment().startDatePicker();
            }
        });

        // The flag is set only after the adapter and pager exist. Before that, dispatchVisibility
        // would reach getCurrentChildFragment with a null pageAdapter.
        mActivityCreated = true;


        // Registered with each new view and unregistered in onDestroyView, so the handler never
        // runs without its pager.
        EventBus.getDefault().register(this);
    }

    @Subscribe
    public void onEvent(PositionEvent pos) {
        // subPosition is used directly as the page index. Only 0 and 1 exist.
        viewpager.setCurrentItem(pos.subPosition);
    }

    @Override
    public String getStatisticsName() {
        return "主页 - 比赛首页";
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    MatchListFragment getCurrentChildFragment() {
        // instantiateItem returns the page fragment already added for that position, or creates it
        // through getItem. The cast holds because getItem only returns MatchListFragment.
        return ((MatchListFragment) pageAdapter.instantiateItem(viewpager, viewpager.getCurrentItem()));
    }

    private class MatchHomePageAdapter extends FragmentPagerAdapter {

        public MatchHomePageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public Fragment getItem(int position) {
            // Position 0 gets list type 0, and every other position gets type 1.
            return MatchListFragment.newInstance(position == 0 ? 0 : 1);
        }
    }

    @Override
    protected void dispatchVisibility() {
        super.dispatchVisibility();
        // Visibility can change before onActivityCreated runs. The guard skips the refresh until
        // the pager is ready.
        if (mActivityCreated) refreshCurrentChildFragment();
    }

    /**
     * Package-private and false by default.
     */
    boolean mActivityCreated;

    private void refreshCurrentChildFragment() {
        getCurrentChildFragment().refresh();
    }
}
