/*
 * Hosts the match screen: a ViewPager of two BasketballMatchListFragment pages linked to a TopTab,
 * plus a filter button and a date button. The root view is inflated once in onCreate, and
 * onCreateView binds the view fields on it and returns that same view. The two buttons only post
 * EventBus events, which subscribers handle. Destroying the fragment clears the shared
 * MatchFilterManager data.
 */
package com.telvavex.basketballmodule.match.list;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telvavex.telvavex_android_framework.BaseFragmentPageAdapter;
import com.renvato.telvavex.framework.mvp.presenter.BasePresenter;
import com.renvato.telvavex.ui.TopTab;
import com.renvato.telvavex.utils.Utils;
import com.telvavex.telvavex_android_framework.view.BaseMvpFragmentation;
import com.telvavex.basketballmodule.R;
import com.telvavex.basketballmodule.event.ResponseDatePickerEvent;
import com.telvavex.basketballmodule.event.ResponseFilterEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BasketballMatchFragment extends BaseMvpFragmentation {


    private View view;
    private View mStatusBar;
    private ViewPager mViewpager;
    private TopTab mTopTab;
    private TextView mTvLeftTopText;
    private BaseFragmentPageAdapter mPageAdapter;
    private TextView mTvFilter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view is inflated with no parent, and this same instance is what onCreateView returns
        // each time it runs.
        view = View.inflate(getActivity(), R.layout.basketball_fragment_match, null);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.basketball_fragment_match;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // initView2 reads the view fields bound here, so they must be assigned before it runs.
        initView(view);
        return view;
    }


    @Override
    protected void initData() {
    }


    public void initView(View view) {
        mStatusBar = view.findViewById(R.id.statusBar);
        mTvLeftTopText = (TextView) view.findViewById(R.id.tv_left_top_text);
        mTvFilter = (TextView) view.findViewById(R.id.tv_filter);
        mTopTab = (TopTab) view.findViewById(R.id.top_tab);
        mViewpager = (ViewPager) view.findViewById(R.id.viewpager);
    }

    @Override
    protected void initView2() {
        // Sizes the status bar spacer to the device's status bar height so the content starts
        // below it.
        mStatusBar.getLayoutParams().height = Utils.getStatusBarHeight(getContext());
        initViewPager();
        mTvFilter.setOnClickListener(v -> {
            // Nothing here handles the filter or date events; they reach only EventBus subscribers
            // that are registered when the event is posted.
            EventBus.getDefault().post(new ResponseFilterEvent());
        });
        mTvLeftTopText.setOnClickListener(v -> {
            EventBus.getDefault().post(new ResponseDatePickerEvent());

        });
    }

    private void initViewPager() {
        List<Fragment> fragmentList = new ArrayList<>();
        // Page order must match the title order: the page built with argument 1 pairs with the
        // first title, and the one built with 0 pairs with the second.
        fragmentList.add(BasketballMatchListFragment.getInstance(1));
        fragmentList.add(BasketballMatchListFragment.getInstance(0));

        List<String> tittleList = new ArrayList<>();
        tittleList.add("未开赛");
        tittleList.add("已开赛");
        mPageAdapter = new BaseFragmentPageAdapter(getChildFragmentManager(), fragmentList, tittleList);
        mViewpager.setAdapter(mPageAdapter);
        mTopTab.setup(mViewpager);

        mViewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Page 0 clears the left text and other pages show the date label. ViewPager does
                // not call onPageSelected for the first page shown, so that page keeps the
                // layout's initial text until the user swipes.
                mTvLeftTopText.setText(position == 0 ? "" : "日期");
            }
        });

    }


    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void onDestroy() {
        // The filter singleton outlives this fragment, so its data is reset here before the base
        // class tears the fragment down.
        MatchFilterManager.getInstance().setAllDataNull();
        super.onDestroy();
    }
}
