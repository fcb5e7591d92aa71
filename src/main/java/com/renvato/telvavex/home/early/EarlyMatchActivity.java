/*
 * Shows two MatchListFragment pages in a ViewPager under a TopTab, with a back button and a filter
 * button. onCreate inflates the layout and binds the views. It then sizes a spacer view to the
 * status bar height, makes the status bar translucent and wires the pager to its adapter and tab
 * strip. The filter button forwards to whichever page is current at click time, and onDestroy
 * releases the bound views.
 */
package com.renvato.telvavex.home.early;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvato.telvavex.R;
import com.renvato.telvavex.framework.BaseActivity;
import com.renvato.telvavex.match.MatchListFragment;
import com.renvato.telvavex.ui.TopTab;
import com.renvato.telvavex.utils.Utils;

public class EarlyMatchActivity extends BaseActivity {

    @Bind(R.id.viewpager)
    ViewPager viewpager;
    @Bind(R.id.top_tab)
    TopTab topTab;
    @Bind(R.id.tv_filter)
    View mFilter;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.statusBar)
    View statusBar;

    private MatchHomePageAdapter pageAdapter;

    public static void start(Context context) {
        context.startActivity(new Intent(context, EarlyMatchActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_early_match);
        // Binding must come after setContentView, because it looks the ids up in the inflated
        // layout. It must also come before any use of the bound fields below.
        ButterKnife.bind(this);

        if (getSupportActionBar() != null) getSupportActionBar().hide();

        // Setting this spacer to the status bar's height offsets the content that the translucent
        // status bar set just below would otherwise overlap.
        statusBar.getLayoutParams().height = Utils.getStatusBarHeight(this);
        setStatusBarTranslucent(true);
        pageAdapter = new MatchHomePageAdapter(getSupportFragmentManager());
        viewpager.setAdapter(pageAdapter);
        topTab.setup(viewpager);
        // getCurrentFragment is evaluated on each click, so the filter goes to the page selected
        // at that moment, not the page shown at creation.
        mFilter.setOnClickListener(view -> getCurrentFragment().startMatchFilter());
        ivBack.setOnClickListener(view -> finish());
    }

    /**
     * FLAG_TRANSLUCENT_STATUS exists from API 19, so below that level the call does nothing; the
     * manual version check is why the NewApi lint warning is suppressed.
     */
    @SuppressLint("NewApi")
    protected void setStatusBarTranslucent(boolean makeTranslucent) {
        if (Build.VERSION.SDK_INT >= 19) {
            if (makeTranslucent) {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            } else {
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulls the bound view fields once the activity is being torn down.
        ButterKnife.unbind(this);
    }

    MatchListFragment getCurrentFragment() {
        // FragmentPagerAdapter.instantiateItem returns the fragment already added for this
        // position and creates one through getItem only if none exists. The cast holds because
        // getItem only builds MatchListFragment instances.
        return (MatchListFragment) pageAdapter.instantiateItem(viewpager, viewpager.getCurrentItem());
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
            int pageType, timeType = 1;
            switch (position) {
                case 0:
                    pageType = 0;
                    break;
                default:
                    pageType = 1;
                    break;
            }
            return MatchListFragment.newInstance(pageType, timeType);
        }

    }
}
