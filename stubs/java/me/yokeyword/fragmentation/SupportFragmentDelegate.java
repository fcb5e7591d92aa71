/* Stand-in for the Fragmentation 1.x library (not served by any registry): only the members this app calls, plus the lifecycle calls a fragment forwards to it. */
package me.yokeyword.fragmentation;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

/**
 * Does the work of an ISupportFragment: tracks whether it is visible to the user (resumed, not
 * hidden, user-visible hint set, parent visible) and reports changes through onSupportVisible /
 * onSupportInvisible, and runs fragment transactions in the fragment's own FragmentManager (start,
 * pop, findFragment) or in its child FragmentManager (loadMultipleRootFragment, showHideFragment).
 */
public class SupportFragmentDelegate {

    private final ISupportFragment support;
    private final Fragment fragment;
    private boolean visible;
    private Bundle newBundle;
    private Handler handler;

    public SupportFragmentDelegate(ISupportFragment support) {
        this.support = support;
        this.fragment = FragmentStack.asFragment(support);
    }

    // ---------------------------------------------------------------- lifecycle, forwarded by the fragment

    /** Gives the view the activity's default fragment background when it has none. */
    public void onActivityCreated(Bundle savedInstanceState) {
        View view = fragment.getView();
        FragmentActivity activity = fragment.getActivity();
        if (view != null && view.getBackground() == null && activity instanceof ISupportActivity) {
            int background = ((ISupportActivity) activity).getSupportDelegate().getDefaultFragmentBackground();
            if (background != 0) {
                view.setBackgroundResource(background);
            }
        }
    }

    public void onResume() {
        if (!visible && shouldBeVisible(fragment.getUserVisibleHint())) {
            dispatchVisible(true);
        }
    }

    public void onPause() {
        if (visible) {
            dispatchVisible(false);
        }
    }

    public void onHiddenChanged(boolean hidden) {
        if (hidden) {
            if (visible) {
                dispatchVisible(false);
            }
        } else if (!visible && fragment.isResumed() && shouldBeVisible(fragment.getUserVisibleHint())) {
            dispatchVisible(true);
        }
    }

    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (!isVisibleToUser) {
            if (visible) {
                dispatchVisible(false);
            }
        } else if (!visible && fragment.isResumed() && shouldBeVisible(true)) {
            dispatchVisible(true);
        }
    }

    public void onDestroyView() {
        visible = false;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    // ---------------------------------------------------------------- visibility

    public boolean isSupportVisible() {
        return visible;
    }

    /** Called by the parent's delegate when the parent becomes visible or invisible. */
    void onParentVisibilityChanged(boolean parentVisible) {
        if (!parentVisible) {
            if (visible) {
                dispatchVisible(false);
            }
        } else if (!visible && fragment.isResumed() && shouldBeVisible(fragment.getUserVisibleHint())) {
            dispatchVisible(true);
        }
    }

    private boolean shouldBeVisible(boolean userVisibleHint) {
        if (fragment.isHidden() || !userVisibleHint) {
            return false;
        }
        Fragment parent = fragment.getParentFragment();
        if (parent == null) {
            return true;
        }
        if (parent instanceof ISupportFragment) {
            return ((ISupportFragment) parent).isSupportVisible();
        }
        return parent.isResumed() && !parent.isHidden() && parent.getUserVisibleHint();
    }

    private void dispatchVisible(boolean nowVisible) {
        visible = nowVisible;
        if (nowVisible) {
            support.onSupportVisible();
        } else {
            support.onSupportInvisible();
        }
        if (fragment.isAdded()) {
            for (Fragment child : fragment.getChildFragmentManager().getFragments()) {
                if (child instanceof ISupportFragment && child.isAdded()) {
                    ((ISupportFragment) child).getSupportDelegate().onParentVisibilityChanged(nowVisible);
                }
            }
        }
    }

    // ---------------------------------------------------------------- new bundle

    public void putNewBundle(Bundle newBundle) {
        this.newBundle = newBundle;
    }

    /** The bundle given to putNewBundle, once. */
    Bundle takeNewBundle() {
        Bundle bundle = newBundle;
        newBundle = null;
        return bundle;
    }

    // ---------------------------------------------------------------- transactions in this fragment's manager

    /** Starts a fragment on top of this one, in the same container; pop() or back returns here. */
    public void start(ISupportFragment toFragment) {
        start(toFragment, ISupportFragment.STANDARD);
    }

    public void start(ISupportFragment toFragment, int launchMode) {
        FragmentStack.start(fragment.getFragmentManager(), support, toFragment, launchMode, animator());
    }

    /** Pops the top fragment of this fragment's manager. */
    public void pop() {
        FragmentStack.pop(fragment.getFragmentManager());
    }

    public <T extends ISupportFragment> T findFragment(Class<T> fragmentClass) {
        return SupportHelper.findFragment(fragment.getFragmentManager(), fragmentClass);
    }

    // ---------------------------------------------------------------- child fragments

    public void loadMultipleRootFragment(int containerId, int showPosition, ISupportFragment... toFragments) {
        FragmentStack.loadMultipleRoot(fragment.getChildFragmentManager(), containerId, showPosition, toFragments);
    }

    public void showHideFragment(ISupportFragment showFragment, ISupportFragment hideFragment) {
        FragmentStack.showHide(fragment.getChildFragmentManager(), showFragment, hideFragment);
    }

    /** Runs the action on the main thread after the work now queued there (pending transactions included). */
    public void enqueueAction(Runnable action) {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        handler.post(action);
    }

    private FragmentAnimator animator() {
        FragmentActivity activity = fragment.getActivity();
        return activity instanceof ISupportActivity ? ((ISupportActivity) activity).getFragmentAnimator() : null;
    }
}
