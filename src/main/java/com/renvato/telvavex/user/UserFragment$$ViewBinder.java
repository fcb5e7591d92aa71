/*
 * Wires UserFragment's view fields and click handling to an inflated layout. bind looks up each
 * required view by id in the source, casts it to the field's declared type and stores it on the
 * target. For eight of those views it also installs a debounced click listener that forwards to
 * target.onClick. unbind clears all sixteen fields. bind must run after the layout exists, which
 * UserFragment ensures by calling ButterKnife.bind in onCreateView, and unbind is paired with it
 * in onDestroyView so the fragment stops referring to destroyed views.
 */
package com.renvato.telvavex.user;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvato.telvavex.R;
import com.renvato.telvavex.framework.BaseFragment$$ViewBinder;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * The type parameter lets any subclass of UserFragment reuse this binder, and extending the base
 * binder lets BaseFragment's own bindings run through super.
 */
public class UserFragment$$ViewBinder<T extends UserFragment> extends BaseFragment$$ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Base bindings run first so inherited fields are already set before this class fills its
        // own.
        super.bind(finder, target, source);

        View view;
        // findRequiredView fails when the id is absent from source, and the quoted text names the
        // field in that error, so a layout missing any of these ids fails at bind time instead of
        // with a later null field.
        view = finder.findRequiredView(source, R.id.avatar, "field 'mAvatar'");
        // castView casts to the field's declared type, RoundedImageView here; a view of a
        // different type fails with the same description.
        target.mAvatar = finder.castView(view, R.id.avatar, "field 'mAvatar'");
        view = finder.findRequiredView(source, R.id.tv_login, "field 'mTvLogin'");
        target.mTvLogin = finder.castView(view, R.id.tv_login, "field 'mTvLogin'");
        view = finder.findRequiredView(source, R.id.ll_wallet, "field 'mLlwallet'");
        target.mLlwallet = finder.castView(view, R.id.ll_wallet, "field 'mLlwallet'");
        view = finder.findRequiredView(source, R.id.tv_wallet, "field 'mTvWallet'");
        target.mTvWallet = finder.castView(view, R.id.tv_wallet, "field 'mTvWallet'");
        view = finder.findRequiredView(source, R.id.ll_un_login, "field 'mLlUnLogin'");
        target.mLlUnLogin = finder.castView(view, R.id.ll_un_login, "field 'mLlUnLogin'");
        view = finder.findRequiredView(source, R.id.iv_arrow_right, "field 'mIvArrowRight'");
        target.mIvArrowRight = finder.castView(view, R.id.iv_arrow_right, "field 'mIvArrowRight'");
        // The description names both the field and the method because this view is both stored and
        // clickable; the listener below captures the final target, so clicks reach the fragment
        // that was bound.
        view = finder.findRequiredView(source, R.id.recharge, "field 'mRecharge' and method 'onClick'");
        target.mRecharge = finder.castView(view, R.id.recharge, "field 'mRecharge'");
        // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
        // thread, so a quick double tap starts one activity rather than two; doClick passes the
        // clicked view so onClick can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.user_area, "field 'mUserArea' and method 'onClick'");
        target.mUserArea = finder.castView(view, R.id.user_area, "field 'mUserArea'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.option_charge_history, "field 'mOptionChargeHistory' and method 'onClick'");
        target.mOptionChargeHistory = finder.castView(view, R.id.option_charge_history, "field 'mOptionChargeHistory'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.option_attention_match, "field 'mOptionAttentionMatch' and method 'onClick'");
        target.mOptionAttentionMatch = finder.castView(view, R.id.option_attention_match, "field 'mOptionAttentionMatch'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.option_account, "field 'mOptionAccount' and method 'onClick'");
        target.mOptionAccount = finder.castView(view, R.id.option_account, "field 'mOptionAccount'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.option_service, "field 'mOptionService' and method 'onClick'");
        target.mOptionService = finder.castView(view, R.id.option_service, "field 'mOptionService'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.option_feedback, "field 'mOptionFeedback' and method 'onClick'");
        target.mOptionFeedback = finder.castView(view, R.id.option_feedback, "field 'mOptionFeedback'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.option_about, "field 'mOptionAbout' and method 'onClick'");
        target.mOptionAbout = finder.castView(view, R.id.option_about, "field 'mOptionAbout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // The last two lookups get no click handler; the fragment only changes their text and
        // visibility when the login state is redrawn.
        view = finder.findRequiredView(source, R.id.tv_login_tip, "field 'tvLoginTip'");
        target.tvLoginTip = finder.castView(view, R.id.tv_login_tip, "field 'tvLoginTip'");
        view = finder.findRequiredView(source, R.id.rl_wallet, "field 'rlWallet'");
        target.rlWallet = finder.castView(view, R.id.rl_wallet, "field 'rlWallet'");
    }

    @Override public void unbind(T target) {
        // Base fields are cleared first, mirroring the order in bind.
        super.unbind(target);

        // Nulling each field drops the fragment's references to views that belong to the destroyed
        // layout; the click listeners set in bind are left on those views.
        target.mAvatar = null;
        target.mTvLogin = null;
        target.mLlwallet = null;
        target.mTvWallet = null;
        target.mLlUnLogin = null;
        target.mIvArrowRight = null;
        target.mRecharge = null;
        target.mUserArea = null;
        target.mOptionChargeHistory = null;
        target.mOptionAttentionMatch = null;
        target.mOptionAccount = null;
        target.mOptionService = null;
        target.mOptionFeedback = null;
        target.mOptionAbout = null;
        target.tvLoginTip = null;
        target.rlWallet = null;
    }
}
