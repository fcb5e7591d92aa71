/*
 * Connects the fragment's layout views to its fields once the base binder has bound its own
 * fields, and clears the same fields on unbind. Every lookup is required, so a layout lacking any
 * of these ids fails at bind time rather than leaving a field null.
 */
package com.renvato.telvavex.match;

import android.view.View;

import butterknife.ButterKnife;

import com.renvato.telvavex.R;
import com.renvato.telvavex.framework.BaseFragment$$ViewBinder;

public class MatchDetailOddsAsianFragment$$ViewBinder<T extends MatchDetailOddsAsianFragment> extends BaseFragment$$ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    // The base binder runs first so inherited fields are set before this class's fields.
    super.bind(finder, target, source);
    // castView converts the found view to the field's declared type, a RecyclerView here, and the
    // quoted field name appears in the error if the lookup or cast fails.
    target.recyclerView = finder.castView((View) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
    target.odds1Title = finder.castView((View) finder.findRequiredView(source, R.id.odds1_title, "field 'odds1Title'"), R.id.odds1_title, "field 'odds1Title'");
    target.odds2Title = finder.castView((View) finder.findRequiredView(source, R.id.odds2_title, "field 'odds2Title'"), R.id.odds2_title, "field 'odds2Title'");
    target.odds3Title = finder.castView((View) finder.findRequiredView(source, R.id.odds3_title, "field 'odds3Title'"), R.id.odds3_title, "field 'odds3Title'");
    // The field is declared as a plain View, so no cast to a subtype is needed.
    target.empty = (View) finder.findRequiredView(source, R.id.empty, "field 'empty'");
  }

  @Override
  public void unbind(T target) {
    // Nulling these fields keeps the fragment from holding views after unbind.
    super.unbind(target);
    target.recyclerView = null;
    target.odds1Title = null;
    target.odds2Title = null;
    target.odds3Title = null;
    target.empty = null;
  }
}
