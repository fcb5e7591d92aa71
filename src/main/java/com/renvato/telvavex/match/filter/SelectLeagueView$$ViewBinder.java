/*
 * Wires a SelectLeagueView to its layout. bind stores the league grid and the description text in
 * fields, then attaches click handlers to the select-all, invert and OK buttons. Each handler
 * forwards the clicked view to target.click, which decides what to do from the view's id.
 */
package com.renvato.telvavex.match.filter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvato.telvavex.R;

public class SelectLeagueView$$ViewBinder<T extends com.renvato.telvavex.match.filter.SelectLeagueView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails at bind time if the layout has no view with this id, and the field
    // name in the message identifies which one is missing.
    view = finder.findRequiredView(source, R.id.gv_lottery_list, "field 'mGridView'");
    target.mGridView = finder.castView(view, R.id.gv_lottery_list, "field 'mGridView'");
    view = finder.findRequiredView(source, R.id.tv_desc, "field 'tvDesc'");
    target.tvDesc = finder.castView(view, R.id.tv_desc, "field 'tvDesc'");
    // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession, so a double
    // tap on OK triggers one filter call.
    view = finder.findRequiredView(source, R.id.all_select, "method 'click'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View clickedView) {
          target.click(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.un_select, "method 'click'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View clickedView) {
          target.click(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_ok, "method 'click'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View clickedView) {
          target.click(clickedView);
        }
      });
  }

  /**
   * Only the two fields are cleared here. The click listeners stay attached to the buttons.
   */
  @Override public void unbind(T target) {
    target.mGridView = null;
    target.tvDesc = null;
  }
}
