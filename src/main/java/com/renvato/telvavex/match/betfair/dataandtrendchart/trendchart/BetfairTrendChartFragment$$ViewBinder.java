/*
 * Connects a BetfairTrendChartFragment's layout to its view fields and click handlers. bind looks
 * up each required view in source by resource id, casts it into the matching field on target, and
 * for clickable views attaches a DebouncingOnClickListener that forwards to the fragment's handler
 * method. unbind releases the same fields again. bind has to run once the layout exists and before
 * any field is read, and unbind should follow when that view is torn down.
 */
package com.renvato.telvavex.match.betfair.dataandtrendchart.trendchart;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvato.telvavex.R;

/**
 * The type parameter is bounded by the fragment class, so this binder also accepts any subclass
 * and writes to the package-visible fields it inherits.
 */
public class BetfairTrendChartFragment$$ViewBinder<T extends com.renvato.telvavex.match.betfair.dataandtrendchart.trendchart.BetfairTrendChartFragment>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; each view is stored or given its listener before
        // the next lookup overwrites it.
        View view;
        view = finder.findRequiredView(source, R.id.lcv_trendchart, "field 'lcvTrendchart'");
        target.lcvTrendchart = finder.castView(view, R.id.lcv_trendchart, "field 'lcvTrendchart'");
        // This button and the next two share onTvClick, which tells them apart by the clicked
        // view's id.
        view = finder.findRequiredView(source, R.id.tv_time_twelve, "field 'tvTimeTwelve' and method 'onTvClick'");
        target.tvTimeTwelve = finder.castView(view, R.id.tv_time_twelve, "field 'tvTimeTwelve'");
        // The debouncing listener drops a second click that arrives before the first one has been
        // handled, so a quick double tap triggers the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTvClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_time_twentyfor, "field 'tvTimeTwentyfor' and method 'onTvClick'");
        target.tvTimeTwentyfor = finder.castView(view, R.id.tv_time_twentyfor, "field 'tvTimeTwentyfor'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTvClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_time_tfortyeight, "field 'tvTimeTfortyeight' and method 'onTvClick'");
        target.tvTimeTfortyeight = finder.castView(view, R.id.tv_time_tfortyeight, "field 'tvTimeTfortyeight'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTvClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_win_data, "field 'tvWinData'");
        target.tvWinData = finder.castView(view, R.id.tv_win_data, "field 'tvWinData'");
        view = finder.findRequiredView(source, R.id.tv_flat_data, "field 'tvFlatData'");
        target.tvFlatData = finder.castView(view, R.id.tv_flat_data, "field 'tvFlatData'");
        view = finder.findRequiredView(source, R.id.tv_lose_data, "field 'tvLoseData'");
        target.tvLoseData = finder.castView(view, R.id.tv_lose_data, "field 'tvLoseData'");
        // llData is both stored as a field and made clickable, forwarding to the fragment's
        // onClick.
        view = finder.findRequiredView(source, R.id.ll_data, "field 'llData' and method 'onClick'");
        target.llData = finder.castView(view, R.id.ll_data, "field 'llData'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_time_data, "field 'tvTimeData'");
        target.tvTimeData = finder.castView(view, R.id.tv_time_data, "field 'tvTimeData'");
        view = finder.findRequiredView(source, R.id.rl_empty, "field 'rlEmpty'");
        target.rlEmpty = finder.castView(view, R.id.rl_empty, "field 'rlEmpty'");
        view = finder.findRequiredView(source, R.id.ll_linechartcontain, "field 'llLinechartcontain'");
        target.llLinechartcontain = finder.castView(view, R.id.ll_linechartcontain, "field 'llLinechartcontain'");
        view = finder.findRequiredView(source, R.id.nsv_scroll, "field 'nsvScroll'");
        target.nsvScroll = finder.castView(view, R.id.nsv_scroll, "field 'nsvScroll'");
        // iv_info is only given a click listener and never stored in a field, which is why unbind
        // has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.iv_info, "method 'onIvInfoClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onIvInfoClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.lcvTrendchart = null;
        target.tvTimeTwelve = null;
        target.tvTimeTwentyfor = null;
        target.tvTimeTfortyeight = null;
        target.tvWinData = null;
        target.tvFlatData = null;
        target.tvLoseData = null;
        target.llData = null;
        target.tvTimeData = null;
        target.rlEmpty = null;
        target.llLinechartcontain = null;
        target.nsvScroll = null;
    }
}
