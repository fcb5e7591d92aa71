/*
 * Connects WithDrawCompleteFragment's fields to its layout: bind finds the list and the confirm
 * button by id, stores them on the fragment and routes button clicks to confirm, while unbind sets
 * both fields back to null.
 */
package com.renvato.telvavex.bank.withdrawComplete;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvato.telvavex.R;

// Generated code from Butter Knife. Do not modify!
public class WithDrawCompleteFragment$$ViewBinder<T extends com.renvato.telvavex.bank.withdrawComplete.WithDrawCompleteFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
    // One lookup serves both the field and the click method, so the missing-view error names both.
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'mBtnNext' and method 'confirm'");
    target.mBtnNext = finder.castView(view, R.id.btn_confirm, "field 'mBtnNext'");
    // The debouncing listener filters rapid repeat taps, so a quick double tap does not call
    // confirm twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.confirm(v);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mRecyclerView = null;
    target.mBtnNext = null;
  }
}
