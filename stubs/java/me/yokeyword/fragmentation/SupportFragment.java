/* Stand-in for the Fragmentation 1.x library (not served by any registry): only the members this app calls. */
package me.yokeyword.fragmentation;

import android.os.Bundle;
import android.support.v4.app.Fragment;

/** A support Fragment that forwards its lifecycle to a SupportFragmentDelegate; base of the app's fragments. */
public class SupportFragment extends Fragment implements ISupportFragment {

    private final SupportFragmentDelegate delegate = new SupportFragmentDelegate(this);

    @Override
    public SupportFragmentDelegate getSupportDelegate() {
        return delegate;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        delegate.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        delegate.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        delegate.onPause();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        delegate.onHiddenChanged(hidden);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        delegate.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        delegate.onDestroyView();
    }

    /** Hook: the fragment has become visible to the user. */
    @Override
    public void onSupportVisible() {
    }

    /** Hook: the fragment is no longer visible to the user. */
    @Override
    public void onSupportInvisible() {
    }

    @Override
    public boolean isSupportVisible() {
        return delegate.isSupportVisible();
    }

    /** Hook: a SINGLETOP/SINGLETASK start has brought this fragment back with a new bundle. */
    @Override
    public void onNewBundle(Bundle args) {
    }

    @Override
    public void putNewBundle(Bundle newBundle) {
        delegate.putNewBundle(newBundle);
    }

    /** Hook: return true to handle the back press here instead of popping. */
    @Override
    public boolean onBackPressedSupport() {
        return false;
    }

    public void start(ISupportFragment toFragment) {
        delegate.start(toFragment);
    }

    public void start(ISupportFragment toFragment, int launchMode) {
        delegate.start(toFragment, launchMode);
    }

    public void pop() {
        delegate.pop();
    }

    public <T extends ISupportFragment> T findFragment(Class<T> fragmentClass) {
        return delegate.findFragment(fragmentClass);
    }

    public void loadMultipleRootFragment(int containerId, int showPosition, ISupportFragment... toFragments) {
        delegate.loadMultipleRootFragment(containerId, showPosition, toFragments);
    }

    public void showHideFragment(ISupportFragment showFragment, ISupportFragment hideFragment) {
        delegate.showHideFragment(showFragment, hideFragment);
    }

    public void enqueueAction(Runnable action) {
        delegate.enqueueAction(action);
    }
}
