/* Stand-in for the Fragmentation 1.x library (not served by any registry): only the members this app calls. */
package me.yokeyword.fragmentation;

import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.MotionEvent;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

/**
 * Does the work of an ISupportActivity: loads root fragments into a container, starts fragments on
 * top of the top one (with a back-stack entry, so pop() and back return), pops, shows and hides,
 * and routes back presses to the visible fragments before popping or finishing.
 */
public class SupportActivityDelegate {

    private final ISupportActivity support;
    private final FragmentActivity activity;
    private final ExtraTransaction extraTransaction = new ExtraTransaction();
    private FragmentAnimator fragmentAnimator;
    private int defaultFragmentBackground;
    private boolean restored;

    /** The activity must be a FragmentActivity. Safe to call from a field initializer. */
    public SupportActivityDelegate(ISupportActivity support) {
        if (!(support instanceof FragmentActivity)) {
            throw new IllegalArgumentException(support + " is not a FragmentActivity");
        }
        this.support = support;
        this.activity = (FragmentActivity) support;
    }

    // ---------------------------------------------------------------- lifecycle, forwarded by the activity

    public void onCreate(Bundle savedInstanceState) {
        restored = savedInstanceState != null;
        fragmentAnimator = support.onCreateFragmentAnimator();
    }

    /** Nothing to do here: every fragment operation works from onCreate on. */
    public void onPostCreate(Bundle savedInstanceState) {
    }

    /** Nothing is held that outlives the activity. */
    public void onDestroy() {
    }

    /** Returns false: no touch is held back (transactions run without tracked transition animations). */
    public boolean dispatchTouchEvent(MotionEvent event) {
        return false;
    }

    /** Offers the back press to the visible fragments (innermost first), then to onBackPressedSupport. */
    public void onBackPressed() {
        FragmentManager activityManager = manager();
        Fragment fragment = visibleFragment(activityManager);
        while (fragment != null) {
            if (fragment instanceof ISupportFragment && ((ISupportFragment) fragment).onBackPressedSupport()) {
                return;
            }
            FragmentManager own = fragment.getFragmentManager();
            if (own != null && own != activityManager && own.getBackStackEntryCount() > 0) {
                FragmentStack.pop(own);
                return;
            }
            fragment = fragment.getParentFragment();
        }
        support.onBackPressedSupport();
    }

    /** Pops the top fragment while more than one is stacked; otherwise finishes the activity. */
    public void onBackPressedSupport() {
        FragmentManager manager = manager();
        FragmentStack.executePending(manager);
        int stacked = 0;
        for (Fragment fragment : manager.getFragments()) {
            if (fragment instanceof ISupportFragment && fragment.isAdded()) {
                stacked++;
            }
        }
        if (manager.getBackStackEntryCount() > 0 && stacked > 1) {
            FragmentStack.pop(manager);
        } else {
            ActivityCompat.finishAfterTransition(activity);
        }
    }

    public ExtraTransaction extraTransaction() {
        return extraTransaction;
    }

    // ---------------------------------------------------------------- root fragments

    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        loadRootFragment(containerId, toFragment, false, false);
    }

    /**
     * Adds the first fragment of the container. After a restart (saved state) the manager has already
     * restored the container's fragments, so nothing is added then.
     */
    public void loadRootFragment(int containerId, ISupportFragment toFragment, boolean addToBackStack, boolean allowAnimation) {
        FragmentManager manager = manager();
        if (restored && manager.findFragmentById(containerId) != null) {
            return;
        }
        FragmentStack.loadRoot(manager, containerId, toFragment, addToBackStack, allowAnimation ? fragmentAnimator : null);
    }

    public void loadMultipleRootFragment(int containerId, int showPosition, ISupportFragment... toFragments) {
        FragmentManager manager = manager();
        if (restored && manager.findFragmentById(containerId) != null) {
            return;
        }
        FragmentStack.loadMultipleRoot(manager, containerId, showPosition, toFragments);
    }

    /** Shows this fragment and hides the others of its container. */
    public void showHideFragment(ISupportFragment showFragment) {
        FragmentStack.showHide(manager(), showFragment, null);
    }

    public void showHideFragment(ISupportFragment showFragment, ISupportFragment hideFragment) {
        FragmentStack.showHide(manager(), showFragment, hideFragment);
    }

    // ---------------------------------------------------------------- starting and popping

    public void start(ISupportFragment toFragment) {
        start(toFragment, ISupportFragment.STANDARD);
    }

    public void start(ISupportFragment toFragment, int launchMode) {
        FragmentManager manager = manager();
        FragmentStack.executePending(manager);
        FragmentStack.start(manager, SupportHelper.getTopFragment(manager), toFragment, launchMode, fragmentAnimator);
    }

    /**
     * Starts the fragment like start(). The request code is not delivered anywhere: the app's
     * fragments declare no result callback.
     */
    public void startForResult(ISupportFragment toFragment, int requestCode) {
        start(toFragment);
    }

    /** Starts the fragment in place of the top one, which leaves the stack. */
    public void startWithPop(ISupportFragment toFragment) {
        FragmentManager manager = manager();
        FragmentStack.executePending(manager);
        ISupportFragment top = SupportHelper.getTopFragment(manager);
        if (top == null) {
            throw new IllegalStateException("No fragment to replace: load a root fragment first");
        }
        FragmentStack.startWithPop(manager, top, toFragment, fragmentAnimator);
    }

    /** Replaces the top fragment in its container; with addToBack, back brings it back. */
    public void replaceFragment(ISupportFragment toFragment, boolean addToBack) {
        FragmentManager manager = manager();
        FragmentStack.executePending(manager);
        ISupportFragment top = SupportHelper.getTopFragment(manager);
        if (top == null) {
            throw new IllegalStateException("No fragment to replace: load a root fragment first");
        }
        FragmentStack.replace(manager, top, toFragment, addToBack, fragmentAnimator);
    }

    public void pop() {
        FragmentStack.pop(manager());
    }

    public void popTo(Class<?> targetFragmentClass, boolean includeTargetFragment) {
        popTo(targetFragmentClass, includeTargetFragment, null);
    }

    /** Pops every fragment above the latest one of that class (and it too when included), then runs the runnable. */
    public void popTo(Class<?> targetFragmentClass, boolean includeTargetFragment, Runnable afterPopTransactionRunnable) {
        FragmentManager manager = manager();
        FragmentStack.executePending(manager);
        Fragment target = null;
        for (Fragment fragment : manager.getFragments()) {
            if (fragment != null && fragment.getClass() == targetFragmentClass) {
                target = fragment;
            }
        }
        if (target == null) {
            return;
        }
        FragmentStack.popTo(manager, target, includeTargetFragment);
        if (afterPopTransactionRunnable != null) {
            afterPopTransactionRunnable.run();
        }
    }

    /** Like popTo(Class, boolean, Runnable); the pop runs with the animations of the popped transactions, not popAnim. */
    public void popTo(Class<?> targetFragmentClass, boolean includeTargetFragment, Runnable afterPopTransactionRunnable, int popAnim) {
        popTo(targetFragmentClass, includeTargetFragment, afterPopTransactionRunnable);
    }

    // ---------------------------------------------------------------- looks

    /** Background given to fragment views that have none (see SupportFragmentDelegate.onActivityCreated). */
    public void setDefaultFragmentBackground(int backgroundRes) {
        defaultFragmentBackground = backgroundRes;
    }

    int getDefaultFragmentBackground() {
        return defaultFragmentBackground;
    }

    /** A copy of the animator used for the transactions of this activity. */
    public FragmentAnimator getFragmentAnimator() {
        return fragmentAnimator == null ? null : fragmentAnimator.copy();
    }

    public void setFragmentAnimator(FragmentAnimator fragmentAnimator) {
        this.fragmentAnimator = fragmentAnimator;
    }

    /** The default: no animation. */
    public FragmentAnimator onCreateFragmentAnimator() {
        return new FragmentAnimator();
    }

    // ---------------------------------------------------------------- internals

    private FragmentManager manager() {
        return activity.getSupportFragmentManager();
    }

    /** The innermost shown fragment: the top shown one, then the top shown one of its children, and so on. */
    private static Fragment visibleFragment(FragmentManager manager) {
        Fragment found = null;
        FragmentManager current = manager;
        while (current != null) {
            ISupportFragment top = SupportHelper.getTopFragment(current);
            if (top == null) {
                break;
            }
            found = (Fragment) top;
            current = found.isAdded() ? found.getChildFragmentManager() : null;
        }
        return found;
    }
}
