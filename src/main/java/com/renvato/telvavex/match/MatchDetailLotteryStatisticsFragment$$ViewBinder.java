/*
 * Connects MatchDetailLotteryStatisticsFragment's view fields to the views of its inflated layout,
 * and disconnects them again. bind first lets the base binder fill in the inherited fields. It
 * then looks up each id in source, casts the view to the field's declared type and stores it on
 * the target. The two tab views also get click listeners that call the target's onViewClicked.
 * unbind runs the base unbind and then nulls every field that bind set, so bind must come before
 * unbind and the target can't use these fields afterwards.
 */
package com.renvato.telvavex.match;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvato.telvavex.R;
import com.renvato.telvavex.framework.BaseFragment$$ViewBinder;

/**
 * The type parameter T lets subclasses of the fragment reuse this binder, and extending the base
 * binder leaves the inherited fields to the superclass.
 */
public class MatchDetailLotteryStatisticsFragment$$ViewBinder<T extends MatchDetailLotteryStatisticsFragment> extends BaseFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Runs first so the base fragment's fields are bound before the ones below; skipping it would
    // leave them null.
    super.bind(finder, target, source);

    // One local is reused for every lookup, so each listener must be attached before the next
    // findRequiredView call overwrites it.
    View view;
    // findRequiredView throws when the id is absent from source instead of returning null, and the
    // quoted text names the field in that error. A layout missing any of these ids therefore fails
    // here at bind time, not later at first use.
    view = finder.findRequiredView(source, R.id.tv_interval_title, "field 'tvIntervalTitle'");
    // castView casts to the field's type, inferred from the assignment; a layout view of another
    // type makes it throw with the same field description.
    target.tvIntervalTitle = finder.castView(view, R.id.tv_interval_title, "field 'tvIntervalTitle'");
    // The twelve ids of each market follow this/max × always/leftover × h/a/d, and the had and
    // hhad groups are bound in the same order.
    view = finder.findRequiredView(source, R.id.tv_this_always_had_h, "field 'tvThisAlwaysHadH'");
    target.tvThisAlwaysHadH = finder.castView(view, R.id.tv_this_always_had_h, "field 'tvThisAlwaysHadH'");
    view = finder.findRequiredView(source, R.id.tv_this_always_had_a, "field 'tvThisAlwaysHadA'");
    target.tvThisAlwaysHadA = finder.castView(view, R.id.tv_this_always_had_a, "field 'tvThisAlwaysHadA'");
    view = finder.findRequiredView(source, R.id.tv_this_always_had_d, "field 'tvThisAlwaysHadD'");
    target.tvThisAlwaysHadD = finder.castView(view, R.id.tv_this_always_had_d, "field 'tvThisAlwaysHadD'");
    view = finder.findRequiredView(source, R.id.tv_this_always_hhad_h, "field 'tvThisAlwaysHhadH'");
    target.tvThisAlwaysHhadH = finder.castView(view, R.id.tv_this_always_hhad_h, "field 'tvThisAlwaysHhadH'");
    view = finder.findRequiredView(source, R.id.tv_this_always_hhad_a, "field 'tvThisAlwaysHhadA'");
    target.tvThisAlwaysHhadA = finder.castView(view, R.id.tv_this_always_hhad_a, "field 'tvThisAlwaysHhadA'");
    view = finder.findRequiredView(source, R.id.tv_this_always_hhad_d, "field 'tvThisAlwaysHhadD'");
    target.tvThisAlwaysHhadD = finder.castView(view, R.id.tv_this_always_hhad_d, "field 'tvThisAlwaysHhadD'");
    view = finder.findRequiredView(source, R.id.tv_max_always_had_h, "field 'tvMaxAlwaysHadH'");
    target.tvMaxAlwaysHadH = finder.castView(view, R.id.tv_max_always_had_h, "field 'tvMaxAlwaysHadH'");
    view = finder.findRequiredView(source, R.id.tv_max_always_had_a, "field 'tvMaxAlwaysHadA'");
    target.tvMaxAlwaysHadA = finder.castView(view, R.id.tv_max_always_had_a, "field 'tvMaxAlwaysHadA'");
    view = finder.findRequiredView(source, R.id.tv_max_always_had_d, "field 'tvMaxAlwaysHadD'");
    target.tvMaxAlwaysHadD = finder.castView(view, R.id.tv_max_always_had_d, "field 'tvMaxAlwaysHadD'");
    view = finder.findRequiredView(source, R.id.tv_max_always_hhad_h, "field 'tvMaxAlwaysHhadH'");
    target.tvMaxAlwaysHhadH = finder.castView(view, R.id.tv_max_always_hhad_h, "field 'tvMaxAlwaysHhadH'");
    view = finder.findRequiredView(source, R.id.tv_max_always_hhad_a, "field 'tvMaxAlwaysHhadA'");
    target.tvMaxAlwaysHhadA = finder.castView(view, R.id.tv_max_always_hhad_a, "field 'tvMaxAlwaysHhadA'");
    view = finder.findRequiredView(source, R.id.tv_max_always_hhad_d, "field 'tvMaxAlwaysHhadD'");
    target.tvMaxAlwaysHhadD = finder.castView(view, R.id.tv_max_always_hhad_d, "field 'tvMaxAlwaysHhadD'");
    view = finder.findRequiredView(source, R.id.tv_this_leftover_had_h, "field 'tvThisLeftoverHadH'");
    target.tvThisLeftoverHadH = finder.castView(view, R.id.tv_this_leftover_had_h, "field 'tvThisLeftoverHadH'");
    view = finder.findRequiredView(source, R.id.tv_this_leftover_had_a, "field 'tvThisLeftoverHadA'");
    target.tvThisLeftoverHadA = finder.castView(view, R.id.tv_this_leftover_had_a, "field 'tvThisLeftoverHadA'");
    view = finder.findRequiredView(source, R.id.tv_this_leftover_had_d, "field 'tvThisLeftoverHadD'");
    target.tvThisLeftoverHadD = finder.castView(view, R.id.tv_this_leftover_had_d, "field 'tvThisLeftoverHadD'");
    view = finder.findRequiredView(source, R.id.tv_this_leftover_hhad_h, "field 'tvThisLeftoverHhadH'");
    target.tvThisLeftoverHhadH = finder.castView(view, R.id.tv_this_leftover_hhad_h, "field 'tvThisLeftoverHhadH'");
    view = finder.findRequiredView(source, R.id.tv_this_leftover_hhad_a, "field 'tvThisLeftoverHhadA'");
    target.tvThisLeftoverHhadA = finder.castView(view, R.id.tv_this_leftover_hhad_a, "field 'tvThisLeftoverHhadA'");
    view = finder.findRequiredView(source, R.id.tv_this_leftover_hhad_d, "field 'tvThisLeftoverHhadD'");
    target.tvThisLeftoverHhadD = finder.castView(view, R.id.tv_this_leftover_hhad_d, "field 'tvThisLeftoverHhadD'");
    view = finder.findRequiredView(source, R.id.tv_max_leftover_had_h, "field 'tvMaxLeftoverHadH'");
    target.tvMaxLeftoverHadH = finder.castView(view, R.id.tv_max_leftover_had_h, "field 'tvMaxLeftoverHadH'");
    view = finder.findRequiredView(source, R.id.tv_max_leftover_had_a, "field 'tvMaxLeftoverHadA'");
    target.tvMaxLeftoverHadA = finder.castView(view, R.id.tv_max_leftover_had_a, "field 'tvMaxLeftoverHadA'");
    view = finder.findRequiredView(source, R.id.tv_max_leftover_had_d, "field 'tvMaxLeftoverHadD'");
    target.tvMaxLeftoverHadD = finder.castView(view, R.id.tv_max_leftover_had_d, "field 'tvMaxLeftoverHadD'");
    view = finder.findRequiredView(source, R.id.tv_max_leftover_hhad_h, "field 'tvMaxLeftoverHhadH'");
    target.tvMaxLeftoverHhadH = finder.castView(view, R.id.tv_max_leftover_hhad_h, "field 'tvMaxLeftoverHhadH'");
    view = finder.findRequiredView(source, R.id.tv_max_leftover_hhad_a, "field 'tvMaxLeftoverHhadA'");
    target.tvMaxLeftoverHhadA = finder.castView(view, R.id.tv_max_leftover_hhad_a, "field 'tvMaxLeftoverHhadA'");
    view = finder.findRequiredView(source, R.id.tv_max_leftover_hhad_d, "field 'tvMaxLeftoverHhadD'");
    target.tvMaxLeftoverHhadD = finder.castView(view, R.id.tv_max_leftover_hhad_d, "field 'tvMaxLeftoverHhadD'");
    view = finder.findRequiredView(source, R.id.tv_empty_text, "field 'tvEmptyText'");
    target.tvEmptyText = finder.castView(view, R.id.tv_empty_text, "field 'tvEmptyText'");
    // Bound as whatever type the target field declares (a LinearLayout in the fragment), since
    // castView's return type is generic.
    view = finder.findRequiredView(source, R.id.ll_interval_content, "field 'llIntervalContent'");
    target.llIntervalContent = finder.castView(view, R.id.ll_interval_content, "field 'llIntervalContent'");
    view = finder.findRequiredView(source, R.id.tv_statistics_title, "field 'tvStatisticsTitle'");
    target.tvStatisticsTitle = finder.castView(view, R.id.tv_statistics_title, "field 'tvStatisticsTitle'");
    view = finder.findRequiredView(source, R.id.tv_statistics_info, "field 'tvStatisticsInfo'");
    target.tvStatisticsInfo = finder.castView(view, R.id.tv_statistics_info, "field 'tvStatisticsInfo'");
    // The description names both the field and onViewClicked because this one lookup feeds both
    // the field assignment and the listener below.
    view = finder.findRequiredView(source, R.id.tv_statistics_had, "field 'tvStatisticsHad' and method 'onViewClicked'");
    target.tvStatisticsHad = finder.castView(view, R.id.tv_statistics_had, "field 'tvStatisticsHad'");
    // DebouncingOnClickListener drops a click that arrives before a preceding one has been
    // delivered, so a fast double tap can't toggle the tabs twice; target is final so the
    // anonymous class can capture it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        // Passes the clicked view on so that onViewClicked can tell which tab fired by its id.
        target.onViewClicked(clickedView);
      }
    });
    // Same wiring as the had tab, so both tabs share the one handler.
    view = finder.findRequiredView(source, R.id.tv_statistics_hhad, "field 'tvStatisticsHhad' and method 'onViewClicked'");
    target.tvStatisticsHhad = finder.castView(view, R.id.tv_statistics_hhad, "field 'tvStatisticsHhad'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_score, "field 'tvScore'");
    target.tvScore = finder.castView(view, R.id.tv_score, "field 'tvScore'");
    view = finder.findRequiredView(source, R.id.result, "field 'result'");
    target.result = finder.castView(view, R.id.result, "field 'result'");
    // This is the last lookup; once it returns, every field cleared in unbind is non-null.
    view = finder.findRequiredView(source, R.id.rv_statistics_history, "field 'rvStatisticsHistory'");
    target.rvStatisticsHistory = finder.castView(view, R.id.rv_statistics_history, "field 'rvStatisticsHistory'");
  }

  /**
   * Reverses bind for this class's fields. The listeners stay on the views, but the views are no
   * longer reachable from the target.
   */
  @Override public void unbind(T target) {
    // Clears the base fragment's fields first, in the same order that bind set them.
    super.unbind(target);

    // Nulling drops the references to the view hierarchy, so a fragment that outlives its view
    // does not hold on to it. Code that touches these fields afterwards gets a
    // NullPointerException.
    target.tvIntervalTitle = null;
    target.tvThisAlwaysHadH = null;
    target.tvThisAlwaysHadA = null;
    target.tvThisAlwaysHadD = null;
    target.tvThisAlwaysHhadH = null;
    target.tvThisAlwaysHhadA = null;
    target.tvThisAlwaysHhadD = null;
    target.tvMaxAlwaysHadH = null;
    target.tvMaxAlwaysHadA = null;
    target.tvMaxAlwaysHadD = null;
    target.tvMaxAlwaysHhadH = null;
    target.tvMaxAlwaysHhadA = null;
    target.tvMaxAlwaysHhadD = null;
    target.tvThisLeftoverHadH = null;
    target.tvThisLeftoverHadA = null;
    target.tvThisLeftoverHadD = null;
    target.tvThisLeftoverHhadH = null;
    target.tvThisLeftoverHhadA = null;
    target.tvThisLeftoverHhadD = null;
    target.tvMaxLeftoverHadH = null;
    target.tvMaxLeftoverHadA = null;
    target.tvMaxLeftoverHadD = null;
    target.tvMaxLeftoverHhadH = null;
    target.tvMaxLeftoverHhadA = null;
    target.tvMaxLeftoverHhadD = null;
    target.tvEmptyText = null;
    target.llIntervalContent = null;
    target.tvStatisticsTitle = null;
    target.tvStatisticsInfo = null;
    target.tvStatisticsHad = null;
    target.tvStatisticsHhad = null;
    target.tvScore = null;
    target.result = null;
    target.rvStatisticsHistory = null;
  }
}
