/*
 * Connects CardAddFragment's layout views to its fields and its next button to next(). bind must
 * run after the layout is inflated, and unbind clears all three fields so the fragment keeps no
 * views once its view is gone.
 */
package com.renvato.telvavex.card.add;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvato.telvavex.R;

public class CardAddFragment$$ViewBinder<T extends com.renvato.telvavex.card.add.CardAddFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name_input, "field 'mTvNameInput'");
    target.mTvNameInput = (TextView) finder.castView(view, R.id.tv_name_input, "field 'mTvNameInput'");
    view = finder.findRequiredView(source, R.id.et_id_number_input, "field 'mEtIdNumberInput'");
    target.mEtIdNumberInput = (EditText) finder.castView(view, R.id.et_id_number_input, "field 'mEtIdNumberInput'");
    // One lookup serves both the field and the click listener.
    view = finder.findRequiredView(source, R.id.btn_next, "field 'mBtnNext' and method 'next'");
    target.mBtnNext = (Button) finder.castView(view, R.id.btn_next, "field 'mBtnNext'");
    // Debouncing keeps a burst of quick taps from calling next several times and pushing several
    // screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.next(clickedView);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mTvNameInput = null;
    target.mEtIdNumberInput = null;
    target.mBtnNext = null;
  }
}
