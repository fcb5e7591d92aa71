/*
 * Connects the seven views of one odds row to a row holder's fields and clears them on unbind.
 * This binder has no base binder to call, so it handles only the row's own views: the company name
 * plus an opening and a current value for each of three odds columns.
 */
package com.renvato.telvavex.match;

import android.view.View;

import butterknife.ButterKnife;

import com.renvato.telvavex.R;

public class MatchDetailOddsAsianFragment$OddsAsianAdapter$ViewHolder$$ViewBinder<T extends MatchDetailOddsAsianFragment.OddsAsianAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    // findRequiredView fails if the row layout lacks the id, and castView converts the result to
    // the field's type, TextView for the name and OddsTextView for the six odds cells.
    target.companyName = finder.castView((View) finder.findRequiredView(source, R.id.companyName, "field 'companyName'"), R.id.companyName, "field 'companyName'");
    target.odds1Start = finder.castView((View) finder.findRequiredView(source, R.id.odds1_start, "field 'odds1Start'"), R.id.odds1_start, "field 'odds1Start'");
    target.odds1 = finder.castView((View) finder.findRequiredView(source, R.id.odds1, "field 'odds1'"), R.id.odds1, "field 'odds1'");
    target.odds2Start = finder.castView((View) finder.findRequiredView(source, R.id.odds2_start, "field 'odds2Start'"), R.id.odds2_start, "field 'odds2Start'");
    target.odds2 = finder.castView((View) finder.findRequiredView(source, R.id.odds2, "field 'odds2'"), R.id.odds2, "field 'odds2'");
    target.odds3Start = finder.castView((View) finder.findRequiredView(source, R.id.odds3_start, "field 'odds3Start'"), R.id.odds3_start, "field 'odds3Start'");
    target.odds3 = finder.castView((View) finder.findRequiredView(source, R.id.odds3, "field 'odds3'"), R.id.odds3, "field 'odds3'");
  }

  @Override
  public void unbind(T target) {
    // These are the same seven fields that bind sets, nulled in the same order.
    target.companyName = null;
    target.odds1Start = null;
    target.odds1 = null;
    target.odds2Start = null;
    target.odds2 = null;
    target.odds3Start = null;
    target.odds3 = null;
  }
}
