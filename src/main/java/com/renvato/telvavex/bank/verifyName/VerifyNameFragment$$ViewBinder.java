/*
 * Connects VerifyNameFragment's name and ID inputs and its Next button to views in the inflated
 * layout, and sends debounced clicks on that button to submit. bind finds each view by id and
 * casts it into the target's field; unbind nulls the same three fields.
 */
package com.renvato.telvavex.bank.verifyName;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvato.telvavex.R;

public class VerifyNameFragment$$ViewBinder<T extends VerifyNameFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_name_input, "field 'mEtNameInput'");
    target.mEtNameInput = finder.castView(view, R.id.et_name_input, "field 'mEtNameInput'");
    view = finder.findRequiredView(source, R.id.et_id_number_input, "field 'mEtIdNumberInput'");
    target.mEtIdNumberInput = finder.castView(view, R.id.et_id_number_input, "field 'mEtIdNumberInput'");
    view = finder.findRequiredView(source, R.id.btn_next, "field 'mBtnNext' and method 'submit'");
    target.mBtnNext = finder.castView(view, R.id.btn_next, "field 'mBtnNext'");
    // The debouncing listener drops clicks that arrive while an earlier one is still pending.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.submit(clickedView);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mEtNameInput = null;
    target.mEtIdNumberInput = null;
    target.mBtnNext = null;
  }
}
