/*
 * Binds the views of the MatchDetailDataDataFragment layout to the fragment's fields and wires its
 * six selection toggles to one click handler, then clears those fields again. bind runs the base
 * binder first. It then looks up each required view by id in source, casts it to the field's type
 * and stores it on target. Six of the views also get a debouncing click listener that forwards to
 * target.onViewClicked. unbind undoes bind by nulling every field bind set, after letting the base
 * binder clear its own.
 */
package com.renvato.telvavex.match;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvato.telvavex.R;
import com.renvato.telvavex.framework.BaseFragment$$ViewBinder;
import com.renvato.telvavex.ui.ResultBarChart;

/**
 * T may be the fragment itself or a subclass; the binder sits in the fragment's package, so it can
 * assign the package-private fields and call onViewClicked directly.
 */
public class MatchDetailDataDataFragment$$ViewBinder<T extends com.renvato.telvavex.match.MatchDetailDataDataFragment> extends BaseFragment$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Inherited views are bound by the base binder before any of this fragment's own fields
        // are set.
        super.bind(finder, target, source);
        // findRequiredView throws, naming the quoted field, when the id is absent from source. A
        // layout that drops any of these ids therefore fails at bind time instead of leaving a
        // null field. castView then casts the found view to the field's type, here ResultBarChart.
        target.barChart = finder.castView((View) finder.findRequiredView(source, R.id.barChart, "field 'barChart'"), R.id.barChart, "field 'barChart'");
        target.rvHistory = finder.castView((View) finder.findRequiredView(source, R.id.rv_history, "field 'rvHistory'"), R.id.rv_history, "field 'rvHistory'");
        target.tvHomeTeamHistoryTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_home_team_history_title, "field 'tvHomeTeamHistoryTitle'"), R.id.tv_home_team_history_title, "field 'tvHomeTeamHistoryTitle'");
        target.rvHomeTeamHistory = finder.castView((View) finder.findRequiredView(source, R.id.rv_home_team_history, "field 'rvHomeTeamHistory'"), R.id.rv_home_team_history, "field 'rvHomeTeamHistory'");
        target.tvAwayTeamHistoryTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_away_team_history_title, "field 'tvAwayTeamHistoryTitle'"), R.id.tv_away_team_history_title, "field 'tvAwayTeamHistoryTitle'");
        target.rvAwayTeamHistory = finder.castView((View) finder.findRequiredView(source, R.id.rv_away_team_history, "field 'rvAwayTeamHistory'"), R.id.rv_away_team_history, "field 'rvAwayTeamHistory'");
        target.tvHomeTeamName = finder.castView((View) finder.findRequiredView(source, R.id.tv_home_team_name, "field 'tvHomeTeamName'"), R.id.tv_home_team_name, "field 'tvHomeTeamName'");
        target.tvHistoryTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_history_title, "field 'tvHistoryTitle'"), R.id.tv_history_title, "field 'tvHistoryTitle'");
        target.tvAwayTeamName = finder.castView((View) finder.findRequiredView(source, R.id.tv_away_team_name, "field 'tvAwayTeamName'"), R.id.tv_away_team_name, "field 'tvAwayTeamName'");
        target.rvSpecialData = finder.castView((View) finder.findRequiredView(source, R.id.rv_special_data, "field 'rvSpecialData'"), R.id.rv_special_data, "field 'rvSpecialData'");
        target.tvHomeTeamHistoryInfo = finder.castView((View) finder.findRequiredView(source, R.id.tv_home_team_history_info, "field 'tvHomeTeamHistoryInfo'"), R.id.tv_home_team_history_info, "field 'tvHomeTeamHistoryInfo'");
        target.tvAwayTeamHistoryInfo = finder.castView((View) finder.findRequiredView(source, R.id.tv_away_team_history_info, "field 'tvAwayTeamHistoryInfo'"), R.id.tv_away_team_history_info, "field 'tvAwayTeamHistoryInfo'");
        target.homeFutureMatch = finder.castView((View) finder.findRequiredView(source, R.id.home_future_match, "field 'homeFutureMatch'"), R.id.home_future_match, "field 'homeFutureMatch'");
        target.rvHomeFutureMatch = finder.castView((View) finder.findRequiredView(source, R.id.rv_home_future_match, "field 'rvHomeFutureMatch'"), R.id.rv_home_future_match, "field 'rvHomeFutureMatch'");
        target.awayFutureMatch = finder.castView((View) finder.findRequiredView(source, R.id.away_future_match, "field 'awayFutureMatch'"), R.id.away_future_match, "field 'awayFutureMatch'");
        target.rvAwayFutureMatch = finder.castView((View) finder.findRequiredView(source, R.id.rv_away_future_match, "field 'rvAwayFutureMatch'"), R.id.rv_away_future_match, "field 'rvAwayFutureMatch'");
        // One local is reused for the six toggles, because each found view needs both a field
        // assignment and a listener.
        View view;
        // The description names both the field and onViewClicked, so an error for a missing view
        // reports both.
        view = (View) finder.findRequiredView(source, R.id.tv_history_had, "field 'tvHistoryHad' and method 'onViewClicked'");
        target.tvHistoryHad = finder.castView(view, R.id.tv_history_had, "field 'tvHistoryHad'");
        // ButterKnife's DebouncingOnClickListener drops further clicks that come in quick
        // succession and passes each accepted click to doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All six toggles share this one handler; onViewClicked tells them apart by the
                // clicked view's id.
                target.onViewClicked(v);
            }
        });
        // The second view of the head-to-head pair; onViewClicked handles its id in the same
        // branch as tv_history_had.
        view = (View) finder.findRequiredView(source, R.id.tv_history_hhad, "field 'tvHistoryHhad' and method 'onViewClicked'");
        target.tvHistoryHhad = finder.castView(view, R.id.tv_history_hhad, "field 'tvHistoryHhad'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The home-record pair is wired the same way, and both its ids lead to one branch of
        // onViewClicked.
        view = (View) finder.findRequiredView(source, R.id.tv_home_team_history_had, "field 'tvHomeTeamHistoryHad' and method 'onViewClicked'");
        target.tvHomeTeamHistoryHad = finder.castView(view, R.id.tv_home_team_history_had, "field 'tvHomeTeamHistoryHad'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_home_team_history_hhad, "field 'tvHomeTeamHistoryHhad' and method 'onViewClicked'");
        target.tvHomeTeamHistoryHhad = finder.castView(view, R.id.tv_home_team_history_hhad, "field 'tvHomeTeamHistoryHhad'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The away-record pair follows the same pattern as the other two pairs.
        view = (View) finder.findRequiredView(source, R.id.tv_away_team_history_had, "field 'tvAwayTeamHistoryHad' and method 'onViewClicked'");
        target.tvAwayTeamHistoryHad = finder.castView(view, R.id.tv_away_team_history_had, "field 'tvAwayTeamHistoryHad'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_away_team_history_hhad, "field 'tvAwayTeamHistoryHhad' and method 'onViewClicked'");
        target.tvAwayTeamHistoryHhad = finder.castView(view, R.id.tv_away_team_history_hhad, "field 'tvAwayTeamHistoryHhad'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * The fragment reaches this through ButterKnife.unbind in onDestroyView.
     */
    @Override
    public void unbind(T target) {
        // The base fields are cleared first, the reverse of the order used in bind.
        super.unbind(target);
        // Nulling each field drops the fragment's references to the destroyed view tree.
        target.barChart = null;
        target.rvHistory = null;
        target.tvHomeTeamHistoryTitle = null;
        target.rvHomeTeamHistory = null;
        target.tvAwayTeamHistoryTitle = null;
        target.rvAwayTeamHistory = null;
        target.tvHomeTeamName = null;
        target.tvHistoryTitle = null;
        target.tvAwayTeamName = null;
        target.rvSpecialData = null;
        target.tvHomeTeamHistoryInfo = null;
        target.tvAwayTeamHistoryInfo = null;
        target.homeFutureMatch = null;
        target.rvHomeFutureMatch = null;
        target.awayFutureMatch = null;
        target.rvAwayFutureMatch = null;
        // The toggle fields are cleared like the others; the listeners set in bind are not removed
        // here.
        target.tvHistoryHad = null;
        target.tvHistoryHhad = null;
        target.tvHomeTeamHistoryHad = null;
        target.tvHomeTeamHistoryHhad = null;
        target.tvAwayTeamHistoryHad = null;
        target.tvAwayTeamHistoryHhad = null;
    }
}
