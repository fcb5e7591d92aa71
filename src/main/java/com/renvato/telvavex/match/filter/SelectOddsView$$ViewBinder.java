/*
 * Wires a SelectOddsView target to its inflated layout. bind looks up each required view by id in
 * the source, casts it to the field's type and stores it on the target. It also attaches click
 * listeners to the three clickable views. unbind later clears those fields so the target no longer
 * holds the views.
 */
package com.renvato.telvavex.match.filter;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvato.telvavex.R;

public class SelectOddsView$$ViewBinder<T extends com.renvato.telvavex.match.filter.SelectOddsView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails with an exception naming the field when the id is absent from the
    // source, so the layout must contain every id bound here.
    target.gvHadOdds = (GridView) finder.castView((View) finder.findRequiredView(source, R.id.gv_had_odds, "field 'gvHadOdds'"), R.id.gv_had_odds, "field 'gvHadOdds'");
    target.gvHhadOdds = (GridView) finder.castView((View) finder.findRequiredView(source, R.id.gv_hhad_odds, "field 'gvHhadOdds'"), R.id.gv_hhad_odds, "field 'gvHhadOdds'");
    View view;
    view = (View) finder.findRequiredView(source, R.id.all_select, "field 'allSelect' and method 'click'");
    target.allSelect = (TextView) finder.castView(view, R.id.all_select, "field 'allSelect'");
    // The debouncing listener ignores a click that follows right after another one, then forwards
    // the click to target.click, which dispatches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.click(view);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.un_select, "field 'unSelect' and method 'click'");
    target.unSelect = (TextView) finder.castView(view, R.id.un_select, "field 'unSelect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.click(view);
      }
    });
    target.tvDesc = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_desc, "field 'tvDesc'"), R.id.tv_desc, "field 'tvDesc'");
    view = (View) finder.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'click'");
    target.btnOk = (Button) finder.castView(view, R.id.btn_ok, "field 'btnOk'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.click(view);
      }
    });
  }

  /**
   * Only the six fields are cleared here; the listeners set in bind stay attached to the views.
   */
  @Override
  public void unbind(T target) {
    target.gvHadOdds = null;
    target.gvHhadOdds = null;
    target.allSelect = null;
    target.unSelect = null;
    target.tvDesc = null;
    target.btnOk = null;
  }
}
