package com.renvato.telvavex.framework;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.MenuItem;

import me.yokeyword.fragmentation.ExtraTransaction;
import me.yokeyword.fragmentation.ISupportActivity;
import me.yokeyword.fragmentation.ISupportFragment;
import me.yokeyword.fragmentation.SupportActivityDelegate;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

/**
 * A BaseActivity hosting Fragmentation fragments: loadRootFragment puts the first one in a
 * container, and back or the home button pops the fragments started on top of it before finishing.
 */
public class BaseFragmentActivity extends BaseActivity implements ISupportActivity {

    private final SupportActivityDelegate supportDelegate = new SupportActivityDelegate(this);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportDelegate.onCreate(savedInstanceState);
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

    /**
     * Call after setContentView, with a container of that layout.
     */
    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        supportDelegate.loadRootFragment(containerId, toFragment);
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

    /**
     * The home button goes back like the back key, instead of finishing at once.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
