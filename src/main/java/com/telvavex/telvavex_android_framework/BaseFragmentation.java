package com.telvavex.telvavex_android_framework;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.telvavex.telvavex_android_framework.view.BaseFragment;

import me.yokeyword.fragmentation.ISupportFragment;
import me.yokeyword.fragmentation.SupportFragmentDelegate;

/**
 * A framework BaseFragment that is also a Fragmentation fragment: it forwards its lifecycle to a
 * SupportFragmentDelegate, which tells it when it becomes visible or invisible to the user.
 */
public abstract class BaseFragmentation extends BaseFragment implements ISupportFragment {

    private final SupportFragmentDelegate supportDelegate = new SupportFragmentDelegate(this);

    @Override
    public SupportFragmentDelegate getSupportDelegate() {
        return supportDelegate;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        supportDelegate.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        supportDelegate.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        supportDelegate.onPause();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        supportDelegate.onHiddenChanged(hidden);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        supportDelegate.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        supportDelegate.onDestroyView();
    }

    /**
     * Hook: the fragment has become visible to the user.
     */
    @Override
    public void onSupportVisible() {
    }

    /**
     * Hook: the fragment is no longer visible to the user.
     */
    @Override
    public void onSupportInvisible() {
    }

    /**
     * Hook for subclasses that treat going out of sight in one place (see BaseMvpFragmentation).
     */
    protected void onInvisible() {
    }

    @Override
    public boolean isSupportVisible() {
        return supportDelegate.isSupportVisible();
    }

    /**
     * Hook: a SINGLETOP or SINGLETASK start has brought this fragment back with a new bundle.
     */
    @Override
    public void onNewBundle(Bundle args) {
    }

    @Override
    public void putNewBundle(Bundle newBundle) {
        supportDelegate.putNewBundle(newBundle);
    }

    /**
     * Returns false: the back press is not handled here.
     */
    @Override
    public boolean onBackPressedSupport() {
        return false;
    }
}
