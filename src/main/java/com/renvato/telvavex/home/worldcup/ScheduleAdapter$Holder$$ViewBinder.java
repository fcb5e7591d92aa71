/*
 * Wires the nine view fields of a schedule row holder. Every lookup uses findOptionalView, so an
 * id absent from the inflated layout leaves its field null instead of failing; one Holder class
 * serves both the header layout and the content layout. unbind nulls all nine fields.
 */
package com.renvato.telvavex.home.worldcup;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvato.telvavex.R;

public class ScheduleAdapter$Holder$$ViewBinder<T extends ScheduleAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findOptionalView returns null when the id is missing, and castView passes that null through,
    // so the field simply stays null.
    view = finder.findOptionalView(source, R.id.tv_time, null);
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findOptionalView(source, R.id.tv_date, null);
    target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
    view = finder.findOptionalView(source, R.id.tv_num, null);
    target.tvNum = finder.castView(view, R.id.tv_num, "field 'tvNum'");
    view = finder.findOptionalView(source, R.id.tv_team_type, null);
    target.tvTeamType = finder.castView(view, R.id.tv_team_type, "field 'tvTeamType'");
    view = finder.findOptionalView(source, R.id.tv_home_team, null);
    target.tvHomeTeam = finder.castView(view, R.id.tv_home_team, "field 'tvHomeTeam'");
    view = finder.findOptionalView(source, R.id.tv_vs, null);
    target.tvVs = finder.castView(view, R.id.tv_vs, "field 'tvVs'");
    view = finder.findOptionalView(source, R.id.tv_away_team, null);
    target.tvAwayTeam = finder.castView(view, R.id.tv_away_team, "field 'tvAwayTeam'");
    view = finder.findOptionalView(source, R.id.iv_next, null);
    target.ivNext = finder.castView(view, R.id.iv_next, "field 'ivNext'");
    // The header branch of bindHolder sets title by id; the other fields are used only for content
    // rows.
    view = finder.findOptionalView(source, R.id.title, null);
    target.title = finder.castView(view, R.id.title, "field 'title'");
  }

  @Override
  public void unbind(T target) {
    // Clears each field assigned in bind, in the same order, so the holder keeps no view
    // references.
    target.tvTime = null;
    target.tvDate = null;
    target.tvNum = null;
    target.tvTeamType = null;
    target.tvHomeTeam = null;
    target.tvVs = null;
    target.tvAwayTeam = null;
    target.ivNext = null;
    target.title = null;
  }
}
