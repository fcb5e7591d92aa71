/*
 * Wires AboutActivity to its layout. bind looks up each required view by id, stores it in the
 * activity's field, and gives each clickable view a debouncing listener that forwards to
 * target.click. unbind clears the stored fields. One View local is reused for every lookup, so the
 * listeners capture only target.
 */
package com.renvato.telvavex.setting;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvato.telvavex.R;

public class AboutActivity$$ViewBinder<T extends AboutActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string becomes part of the error ButterKnife raises if this id is missing
    // from the layout.
    target.mContainer = finder.castView((View) finder.findRequiredView(source, android.R.id.content, "field 'mContainer'"), android.R.id.content, "field 'mContainer'");
    view = (View) finder.findRequiredView(source, R.id.aboutInfoAppVersion, "field 'mVersion' and method 'click'");
    // Only this field is cast, to TextView, because the other fields are declared as plain View
    // and take the found view directly.
    target.mVersion = finder.castView(view, R.id.aboutInfoAppVersion, "field 'mVersion'");
    // DebouncingOnClickListener ignores a second click that arrives before the main loop has
    // processed the first, so a fast double tap calls click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.aboutItemRate, "field 'mRate' and method 'click'");
    target.mRate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.aboutItemWeChatId, "field 'mWeChat' and method 'click'");
    target.mWeChat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.aboutItemWeChatSubscription, "field 'mSubscription' and method 'click'");
    target.mSubscription = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.aboutItemEmail, "field 'mEmail' and method 'click'");
    target.mEmail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // R.id.about is bound only for its click and has no field, so unbind has nothing to clear for
    // it.
    view = (View) finder.findRequiredView(source, R.id.about, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  /**
   * Nulling the fields lets the activity drop its view references, but the click listeners stay
   * attached to the views.
   */
  @Override public void unbind(T target) {
    target.mContainer = null;
    target.mVersion = null;
    target.mRate = null;
    target.mWeChat = null;
    target.mSubscription = null;
    target.mEmail = null;
  }
}
