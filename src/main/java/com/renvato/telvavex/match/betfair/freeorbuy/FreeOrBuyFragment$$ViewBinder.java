/*
 * Connects FreeOrBuyFragment to its layout when bind runs. It looks up three required views in the
 * source and stores only the text view in the fragment's field. Each of the three views gets a
 * debouncing click listener that forwards to the matching fragment method, and unbind clears the
 * stored field only.
 */
package com.renvato.telvavex.match.betfair.freeorbuy;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvato.telvavex.R;

public class FreeOrBuyFragment$$ViewBinder<T extends FreeOrBuyFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is absent, and the description string names what the lookup
    // was for in that failure.
    view = finder.findRequiredView(source, R.id.tv_free_or_buy, "field 'tvFreeOrBuy' and method 'onTvFreeOrBuyClick'");
    target.tvFreeOrBuy = finder.castView(view, R.id.tv_free_or_buy, "field 'tvFreeOrBuy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onTvFreeOrBuyClick(v);
      }
    });
    // The info icon and the data area are not kept in fields; they only receive click listeners.
    view = finder.findRequiredView(source, R.id.iv_info, "method 'onIvInfoClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onIvInfoClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_data, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * The listeners stay attached to the views; only the field reference is dropped.
   */
  @Override public void unbind(T target) {
    target.tvFreeOrBuy = null;
  }
}
