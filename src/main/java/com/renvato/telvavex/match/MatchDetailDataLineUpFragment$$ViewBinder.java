/*
 * Looks up each lineup view of the fragment's layout by id and stores it in the matching field of
 * the target, after the parent binder has bound its own fields. unbind later sets those same
 * fields back to null. findRequiredView throws when the id is absent from the source and puts the
 * quoted field description in the message. castView converts the found View to the field's
 * declared type. bind must run before the fragment touches these fields, and unbind once its view
 * is gone, so the fragment no longer keeps the old view tree reachable.
 */
package com.renvato.telvavex.match;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvato.telvavex.R;
import com.renvato.telvavex.framework.BaseFragment$$ViewBinder;
import com.renvato.telvavex.ui.RadiusTextView;

public class MatchDetailDataLineUpFragment$$ViewBinder<T extends MatchDetailDataLineUpFragment> extends BaseFragment$$ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The parent's fields are bound first, so the subclass sees a fully bound base fragment.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.homePlayerRecyclerView, "field 'homePlayerRecyclerView'");
    // The target type comes from the field, so a RecyclerView, FootballPosition or RadiusTextView
    // field fails here if the layout holds a view of another class under that id.
    target.homePlayerRecyclerView = finder.castView(view, R.id.homePlayerRecyclerView, "field 'homePlayerRecyclerView'");
    view = finder.findRequiredView(source, R.id.awayPlayerRecyclerView, "field 'awayPlayerRecyclerView'");
    target.awayPlayerRecyclerView = finder.castView(view, R.id.awayPlayerRecyclerView, "field 'awayPlayerRecyclerView'");
    view = finder.findRequiredView(source, R.id.footballPosition, "field 'footballPosition'");
    target.footballPosition = finder.castView(view, R.id.footballPosition, "field 'footballPosition'");
    view = finder.findRequiredView(source, R.id.formation_home, "field 'formationHome'");
    target.formationHome = finder.castView(view, R.id.formation_home, "field 'formationHome'");
    view = finder.findRequiredView(source, R.id.formation_away, "field 'formationAway'");
    target.formationAway = finder.castView(view, R.id.formation_away, "field 'formationAway'");
    view = finder.findRequiredView(source, R.id.referee_name, "field 'refereeName'");
    target.refereeName = finder.castView(view, R.id.referee_name, "field 'refereeName'");
    view = finder.findRequiredView(source, R.id.lineup_home_title, "field 'lineupHomeTitle'");
    target.lineupHomeTitle = finder.castView(view, R.id.lineup_home_title, "field 'lineupHomeTitle'");
    view = finder.findRequiredView(source, R.id.lineup_away_title, "field 'lineupAwayTitle'");
    target.lineupAwayTitle = finder.castView(view, R.id.lineup_away_title, "field 'lineupAwayTitle'");
    view = finder.findRequiredView(source, R.id.lineup_title, "field 'lineupTitle'");
    target.lineupTitle = finder.castView(view, R.id.lineup_title, "field 'lineupTitle'");
    view = finder.findRequiredView(source, R.id.coach_home, "field 'coachHome'");
    target.coachHome = finder.castView(view, R.id.coach_home, "field 'coachHome'");
    view = finder.findRequiredView(source, R.id.coach_away, "field 'coachAway'");
    target.coachAway = finder.castView(view, R.id.coach_away, "field 'coachAway'");
  }

  @Override
  public void unbind(T target) {
    // Each of the eleven fields assigned in bind is cleared below, and the parent clears its own.
    super.unbind(target);

    // Dropping these references lets the destroyed view hierarchy be collected while the fragment
    // instance lives on.
    target.homePlayerRecyclerView = null;
    target.awayPlayerRecyclerView = null;
    target.footballPosition = null;
    target.formationHome = null;
    target.formationAway = null;
    target.refereeName = null;
    target.lineupHomeTitle = null;
    target.lineupAwayTitle = null;
    target.lineupTitle = null;
    target.coachHome = null;
    target.coachAway = null;
  }
}
