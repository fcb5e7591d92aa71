/*
 * Connects every widget field of the adapter's ViewHolder to the view with the matching resource
 * id in a row, and later releases those references. bind searches the given source through the
 * finder, casts each found view to the field's declared type and stores it on the target. unbind
 * sets the same fields back to null. Both methods must stay in step with the @Bind annotations on
 * ViewHolder: each field bound here is cleared there. An id missing from the inflated layout makes
 * the required lookup throw instead of leaving the field null.
 */
package com.renvato.telvavex.review.statistics;

import android.view.View;

import butterknife.ButterKnife;

import com.renvato.telvavex.R;

/**
 * The type parameter is bounded by TodayStatisticsAdapter.ViewHolder, so this binder also serves
 * subclasses of that holder and can write its package-private fields directly.
 */
public class TodayStatisticsAdapter$ViewHolder$$ViewBinder<T extends TodayStatisticsAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // The quoted text names the field and is used only in the error raised when the id cannot
        // be found in the source, so a failing row layout points straight at the field.
        view = finder.findRequiredView(source, R.id.tv_week, "field 'mTvWeek'");
        // castView takes its target type from the assignment, so a view in the layout whose class
        // does not match the field's declared type fails at this step rather than later in the
        // adapter.
        target.mTvWeek = finder.castView(view, R.id.tv_week, "field 'mTvWeek'");
        view = finder.findRequiredView(source, R.id.tv_league, "field 'mTvLeague'");
        target.mTvLeague = finder.castView(view, R.id.tv_league, "field 'mTvLeague'");
        view = finder.findRequiredView(source, R.id.tv_home_team_name, "field 'mTvHomeTeamName'");
        target.mTvHomeTeamName = finder.castView(view, R.id.tv_home_team_name, "field 'mTvHomeTeamName'");
        view = finder.findRequiredView(source, R.id.tv_score, "field 'mTvScore'");
        target.mTvScore = finder.castView(view, R.id.tv_score, "field 'mTvScore'");
        view = finder.findRequiredView(source, R.id.tv_guest_team_name, "field 'mTvGuestTeamName'");
        target.mTvGuestTeamName = finder.castView(view, R.id.tv_guest_team_name, "field 'mTvGuestTeamName'");
        view = finder.findRequiredView(source, R.id.tv_empty_text, "field 'tvEmptyText'");
        target.tvEmptyText = finder.castView(view, R.id.tv_empty_text, "field 'tvEmptyText'");
        // From here on come twenty-four figure TextViews, one for each combination of this or max,
        // always or leftover, had or hhad, and H, D or A; each id has to exist in the row layout.
        view = finder.findRequiredView(source, R.id.tv_this_always_had_h, "field 'tvThisAlwaysHadH'");
        target.tvThisAlwaysHadH = finder.castView(view, R.id.tv_this_always_had_h, "field 'tvThisAlwaysHadH'");
        view = finder.findRequiredView(source, R.id.tv_this_always_had_d, "field 'tvThisAlwaysHadD'");
        target.tvThisAlwaysHadD = finder.castView(view, R.id.tv_this_always_had_d, "field 'tvThisAlwaysHadD'");
        view = finder.findRequiredView(source, R.id.tv_this_always_had_a, "field 'tvThisAlwaysHadA'");
        target.tvThisAlwaysHadA = finder.castView(view, R.id.tv_this_always_had_a, "field 'tvThisAlwaysHadA'");
        view = finder.findRequiredView(source, R.id.tv_this_always_hhad_h, "field 'tvThisAlwaysHhadH'");
        target.tvThisAlwaysHhadH = finder.castView(view, R.id.tv_this_always_hhad_h, "field 'tvThisAlwaysHhadH'");
        view = finder.findRequiredView(source, R.id.tv_this_always_hhad_d, "field 'tvThisAlwaysHhadD'");
        target.tvThisAlwaysHhadD = finder.castView(view, R.id.tv_this_always_hhad_d, "field 'tvThisAlwaysHhadD'");
        view = finder.findRequiredView(source, R.id.tv_this_always_hhad_a, "field 'tvThisAlwaysHhadA'");
        target.tvThisAlwaysHhadA = finder.castView(view, R.id.tv_this_always_hhad_a, "field 'tvThisAlwaysHhadA'");
        view = finder.findRequiredView(source, R.id.tv_max_always_had_h, "field 'tvMaxAlwaysHadH'");
        target.tvMaxAlwaysHadH = finder.castView(view, R.id.tv_max_always_had_h, "field 'tvMaxAlwaysHadH'");
        view = finder.findRequiredView(source, R.id.tv_max_always_had_d, "field 'tvMaxAlwaysHadD'");
        target.tvMaxAlwaysHadD = finder.castView(view, R.id.tv_max_always_had_d, "field 'tvMaxAlwaysHadD'");
        view = finder.findRequiredView(source, R.id.tv_max_always_had_a, "field 'tvMaxAlwaysHadA'");
        target.tvMaxAlwaysHadA = finder.castView(view, R.id.tv_max_always_had_a, "field 'tvMaxAlwaysHadA'");
        view = finder.findRequiredView(source, R.id.tv_max_always_hhad_h, "field 'tvMaxAlwaysHhadH'");
        target.tvMaxAlwaysHhadH = finder.castView(view, R.id.tv_max_always_hhad_h, "field 'tvMaxAlwaysHhadH'");
        view = finder.findRequiredView(source, R.id.tv_max_always_hhad_d, "field 'tvMaxAlwaysHhadD'");
        target.tvMaxAlwaysHhadD = finder.castView(view, R.id.tv_max_always_hhad_d, "field 'tvMaxAlwaysHhadD'");
        view = finder.findRequiredView(source, R.id.tv_max_always_hhad_a, "field 'tvMaxAlwaysHhadA'");
        target.tvMaxAlwaysHhadA = finder.castView(view, R.id.tv_max_always_hhad_a, "field 'tvMaxAlwaysHhadA'");
        view = finder.findRequiredView(source, R.id.tv_this_leftover_had_h, "field 'tvThisLeftoverHadH'");
        target.tvThisLeftoverHadH = finder.castView(view, R.id.tv_this_leftover_had_h, "field 'tvThisLeftoverHadH'");
        view = finder.findRequiredView(source, R.id.tv_this_leftover_had_d, "field 'tvThisLeftoverHadD'");
        target.tvThisLeftoverHadD = finder.castView(view, R.id.tv_this_leftover_had_d, "field 'tvThisLeftoverHadD'");
        view = finder.findRequiredView(source, R.id.tv_this_leftover_had_a, "field 'tvThisLeftoverHadA'");
        target.tvThisLeftoverHadA = finder.castView(view, R.id.tv_this_leftover_had_a, "field 'tvThisLeftoverHadA'");
        view = finder.findRequiredView(source, R.id.tv_this_leftover_hhad_h, "field 'tvThisLeftoverHhadH'");
        target.tvThisLeftoverHhadH = finder.castView(view, R.id.tv_this_leftover_hhad_h, "field 'tvThisLeftoverHhadH'");
        view = finder.findRequiredView(source, R.id.tv_this_leftover_hhad_d, "field 'tvThisLeftoverHhadD'");
        target.tvThisLeftoverHhadD = finder.castView(view, R.id.tv_this_leftover_hhad_d, "field 'tvThisLeftoverHhadD'");
        view = finder.findRequiredView(source, R.id.tv_this_leftover_hhad_a, "field 'tvThisLeftoverHhadA'");
        target.tvThisLeftoverHhadA = finder.castView(view, R.id.tv_this_leftover_hhad_a, "field 'tvThisLeftoverHhadA'");
        view = finder.findRequiredView(source, R.id.tv_max_leftover_had_h, "field 'tvMaxLeftoverHadH'");
        target.tvMaxLeftoverHadH = finder.castView(view, R.id.tv_max_leftover_had_h, "field 'tvMaxLeftoverHadH'");
        view = finder.findRequiredView(source, R.id.tv_max_leftover_had_d, "field 'tvMaxLeftoverHadD'");
        target.tvMaxLeftoverHadD = finder.castView(view, R.id.tv_max_leftover_had_d, "field 'tvMaxLeftoverHadD'");
        view = finder.findRequiredView(source, R.id.tv_max_leftover_had_a, "field 'tvMaxLeftoverHadA'");
        target.tvMaxLeftoverHadA = finder.castView(view, R.id.tv_max_leftover_had_a, "field 'tvMaxLeftoverHadA'");
        view = finder.findRequiredView(source, R.id.tv_max_leftover_hhad_h, "field 'tvMaxLeftoverHhadH'");
        target.tvMaxLeftoverHhadH = finder.castView(view, R.id.tv_max_leftover_hhad_h, "field 'tvMaxLeftoverHhadH'");
        view = finder.findRequiredView(source, R.id.tv_max_leftover_hhad_d, "field 'tvMaxLeftoverHhadD'");
        target.tvMaxLeftoverHhadD = finder.castView(view, R.id.tv_max_leftover_hhad_d, "field 'tvMaxLeftoverHhadD'");
        view = finder.findRequiredView(source, R.id.tv_max_leftover_hhad_a, "field 'tvMaxLeftoverHhadA'");
        target.tvMaxLeftoverHhadA = finder.castView(view, R.id.tv_max_leftover_hhad_a, "field 'tvMaxLeftoverHhadA'");
        // llIntervalContent holds the figure grid; the adapter shows either it or tvEmptyText, so
        // both must be bound for its visibility switch to work.
        view = finder.findRequiredView(source, R.id.ll_interval_content, "field 'llIntervalContent'");
        target.llIntervalContent = finder.castView(view, R.id.ll_interval_content, "field 'llIntervalContent'");
        // llTodayStatistics, todayHeader and llContent are the three areas that get a click
        // listener in bindStatistics; todayHeader is cast to RelativeLayout, the other containers
        // to LinearLayout.
        view = finder.findRequiredView(source, R.id.ll_today_statistics, "field 'llTodayStatistics'");
        target.llTodayStatistics = finder.castView(view, R.id.ll_today_statistics, "field 'llTodayStatistics'");
        view = finder.findRequiredView(source, R.id.today_header, "field 'todayHeader'");
        target.todayHeader = finder.castView(view, R.id.today_header, "field 'todayHeader'");
        view = finder.findRequiredView(source, R.id.ll_content, "field 'llContent'");
        target.llContent = finder.castView(view, R.id.ll_content, "field 'llContent'");
    }

    @Override
    public void unbind(T target) {
        target.mTvWeek = null;
        target.mTvLeague = null;
        target.mTvHomeTeamName = null;
        target.mTvScore = null;
        target.mTvGuestTeamName = null;
        target.tvEmptyText = null;
        target.tvThisAlwaysHadH = null;
        target.tvThisAlwaysHadD = null;
        target.tvThisAlwaysHadA = null;
        target.tvThisAlwaysHhadH = null;
        target.tvThisAlwaysHhadD = null;
        target.tvThisAlwaysHhadA = null;
        target.tvMaxAlwaysHadH = null;
        target.tvMaxAlwaysHadD = null;
        target.tvMaxAlwaysHadA = null;
        target.tvMaxAlwaysHhadH = null;
        target.tvMaxAlwaysHhadD = null;
        target.tvMaxAlwaysHhadA = null;
        target.tvThisLeftoverHadH = null;
        target.tvThisLeftoverHadD = null;
        target.tvThisLeftoverHadA = null;
        target.tvThisLeftoverHhadH = null;
        target.tvThisLeftoverHhadD = null;
        target.tvThisLeftoverHhadA = null;
        target.tvMaxLeftoverHadH = null;
        target.tvMaxLeftoverHadD = null;
        target.tvMaxLeftoverHadA = null;
        target.tvMaxLeftoverHhadH = null;
        target.tvMaxLeftoverHhadD = null;
        target.tvMaxLeftoverHhadA = null;
        target.llIntervalContent = null;
        target.llTodayStatistics = null;
        target.todayHeader = null;
        target.llContent = null;
    }
}
