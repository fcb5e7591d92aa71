package com.telvavex.telvavex_android_framework;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.view.View;

import me.yokeyword.fragmentation.ExtraTransaction;
import me.yokeyword.fragmentation.ISupportActivity;
import me.yokeyword.fragmentation.ISupportFragment;
import me.yokeyword.fragmentation.SupportActivityDelegate;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

/**
 * A BaseFrameworkActivity hosting Fragmentation fragments: loadRootFragment puts the first one in a
 * container, and back pops the fragments started on top of it before finishing.
 */
public abstract class FrameworkFragmentActivity extends BaseFrameworkActivity implements ISupportActivity {

    private final SupportActivityDelegate supportDelegate = new SupportActivityDelegate(this);

    /**
     * The delegate is ready before the set-up hooks run, so they may load fragments.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        supportDelegate.onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        supportDelegate.onPostCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        supportDelegate.onDestroy();
        super.onDestroy();
    }

    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        supportDelegate.loadRootFragment(containerId, toFragment);
    }

    /**
     * The view with this id in the content view, cast to the caller's type.
     */
    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int id) {
        return (V) findViewById(id);
    }

    /**
     * Shows or hides the action bar.
     */
    protected void setShowTitleBar(boolean show) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            if (show) {
                actionBar.show();
            } else {
                actionBar.hide();
            }
        }
    }

    @Override
    public SupportActivityDelegate getSupportDelegate() {
        return supportDelegate;
    }

    @Override
    public ExtraTransaction extraTransaction() {
        return supportDelegate.extraTransaction();
    }

    @Override
    public FragmentAnimator getFragmentAnimator() {
        return supportDelegate.getFragmentAnimator();
    }

    @Override
    public void setFragmentAnimator(FragmentAnimator fragmentAnimator) {
        supportDelegate.setFragmentAnimator(fragmentAnimator);
    }

    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        return supportDelegate.onCreateFragmentAnimator();
    }

    /**
     * Offers back to the visible fragments first; see onBackPressedSupport.
     */
    @Override
    public void onBackPressed() {
        supportDelegate.onBackPressed();
    }

    /**
     * Back that no fragment handled: pops the top fragment, or finishes with the root one alone.
     */
    @Override
    public void onBackPressedSupport() {
        supportDelegate.onBackPressedSupport();
    }
}
