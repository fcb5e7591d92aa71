/* Part of the Fragmentation 1.x stand-in (not served by any registry): the fragment transactions both delegates share. Not public API. */
package me.yokeyword.fragmentation;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;

import java.util.UUID;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

/**
 * Fragments are stacked in one container of one FragmentManager. A root fragment is added without a
 * back-stack entry; every started fragment is added on top with one back-stack entry, and the
 * fragment below is hidden, so popping the entry removes it and shows the one below again. Each
 * fragment gets a key in its arguments; its back-stack entry and tag are named after that key.
 */
final class FragmentStack {

    private static final String TAG = "Fragmentation";
    private static final String KEY = "fragmentation:key";

    private FragmentStack() {
    }

    static Fragment asFragment(ISupportFragment support) {
        if (!(support instanceof Fragment)) {
            throw new IllegalArgumentException(support + " is not a support Fragment");
        }
        return (Fragment) support;
    }

    /** Runs queued transactions now where that is allowed, so the manager's fragment list is current. */
    static void executePending(FragmentManager manager) {
        try {
            manager.executePendingTransactions();
        } catch (IllegalStateException e) {
            // already inside a transaction: the list is as current as it can be
        }
    }

    static void loadRoot(FragmentManager manager, int containerId, ISupportFragment root, boolean addToBack,
                         FragmentAnimator animator) {
        Fragment fragment = asFragment(root);
        String key = keyOf(fragment);
        FragmentTransaction transaction = manager.beginTransaction();
        animate(transaction, animator);
        transaction.add(containerId, fragment, key);
        if (addToBack) {
            transaction.addToBackStack(key);
        }
        transaction.commit();
    }

    /** Adds all fragments to the container; only the one at showPosition is shown. */
    static void loadMultipleRoot(FragmentManager manager, int containerId, int showPosition, ISupportFragment... roots) {
        FragmentTransaction transaction = manager.beginTransaction();
        for (int i = 0; i < roots.length; i++) {
            Fragment fragment = asFragment(roots[i]);
            transaction.add(containerId, fragment, keyOf(fragment));
            if (i != showPosition) {
                transaction.hide(fragment);
            }
        }
        transaction.commit();
    }

    /** Shows one fragment and hides the other; with no other given, hides every other fragment of its container. */
    static void showHide(FragmentManager manager, ISupportFragment show, ISupportFragment hide) {
        Fragment shown = asFragment(show);
        FragmentTransaction transaction = manager.beginTransaction().show(shown);
        if (hide != null) {
            if (hide != show) {
                transaction.hide(asFragment(hide));
            }
        } else {
            executePending(manager);
            for (Fragment fragment : manager.getFragments()) {
                if (fragment != null && fragment != shown && fragment instanceof ISupportFragment
                        && fragment.getId() == shown.getId() && !fragment.isHidden()) {
                    transaction.hide(fragment);
                }
            }
        }
        transaction.commit();
    }

    /** Starts a fragment on top of from (in from's container), honouring the launch mode. */
    static void start(FragmentManager manager, ISupportFragment from, ISupportFragment to, int launchMode,
                      FragmentAnimator animator) {
        executePending(manager);
        Fragment toFragment = asFragment(to);
        if (launchMode == ISupportFragment.SINGLETOP) {
            ISupportFragment top = SupportHelper.getTopFragment(manager);
            if (top != null && top.getClass() == to.getClass()) {
                deliverNewBundle(top, to);
                return;
            }
        } else if (launchMode == ISupportFragment.SINGLETASK) {
            ISupportFragment existing = toFragment.isAdded() && toFragment.getFragmentManager() == manager
                    ? to : SupportHelper.findFragment(manager, to.getClass());
            if (existing != null) {
                popTo(manager, asFragment(existing), false);
                deliverNewBundle(existing, to);
                return;
            }
        }
        if (from == null) {
            throw new IllegalStateException("No fragment to start " + to + " from: load a root fragment first");
        }
        Fragment fromFragment = asFragment(from);
        String key = keyOf(toFragment);
        FragmentTransaction transaction = manager.beginTransaction();
        animate(transaction, animator);
        transaction.add(fromFragment.getId(), toFragment, key);
        transaction.hide(fromFragment);
        transaction.addToBackStack(key);
        transaction.commit();
    }

    /** Replaces the top fragment by this one, without keeping the top fragment on the stack. */
    static void startWithPop(FragmentManager manager, ISupportFragment top, ISupportFragment to, FragmentAnimator animator) {
        Fragment topFragment = asFragment(top);
        if (isOnBackStack(manager, topFragment)) {
            if (popImmediate(manager, keyOf(topFragment), FragmentManager.POP_BACK_STACK_INCLUSIVE)) {
                start(manager, SupportHelper.getTopFragment(manager), to, ISupportFragment.STANDARD, animator);
            }
            return;
        }
        Fragment toFragment = asFragment(to);
        FragmentTransaction transaction = manager.beginTransaction();
        animate(transaction, animator);
        transaction.remove(topFragment);
        transaction.add(topFragment.getId(), toFragment, keyOf(toFragment));
        transaction.commit();
    }

    static void replace(FragmentManager manager, ISupportFragment top, ISupportFragment to, boolean addToBack,
                        FragmentAnimator animator) {
        Fragment toFragment = asFragment(to);
        String key = keyOf(toFragment);
        FragmentTransaction transaction = manager.beginTransaction();
        animate(transaction, animator);
        transaction.replace(asFragment(top).getId(), toFragment, key);
        if (addToBack) {
            transaction.addToBackStack(key);
        }
        transaction.commit();
    }

    /** Pops the top back-stack entry, if any. */
    static void pop(FragmentManager manager) {
        if (manager.getBackStackEntryCount() > 0 && !manager.isStateSaved()) {
            manager.popBackStack();
        }
    }

    /**
     * Pops every fragment above target (and target too when inclusive). A target without a back-stack
     * entry is a root: everything on the back stack is popped, and an inclusive pop also removes it.
     */
    static void popTo(FragmentManager manager, Fragment target, boolean inclusive) {
        executePending(manager);
        if (isOnBackStack(manager, target)) {
            popImmediate(manager, keyOf(target), inclusive ? FragmentManager.POP_BACK_STACK_INCLUSIVE : 0);
            return;
        }
        if (manager.getBackStackEntryCount() > 0) {
            String first = manager.getBackStackEntryAt(0).getName();
            if (!popImmediate(manager, first, FragmentManager.POP_BACK_STACK_INCLUSIVE)) {
                return;
            }
        }
        if (inclusive && target.isAdded()) {
            manager.beginTransaction().remove(target).commit();
        }
    }

    private static boolean popImmediate(FragmentManager manager, String name, int flags) {
        if (manager.isStateSaved()) {
            Log.w(TAG, "Not popping after the state was saved");
            return false;
        }
        try {
            manager.popBackStackImmediate(name, flags);
        } catch (IllegalStateException e) {
            // called while the manager runs transactions: pop as soon as it is done
            manager.popBackStack(name, flags);
        }
        return true;
    }

    private static boolean isOnBackStack(FragmentManager manager, Fragment fragment) {
        Bundle arguments = fragment.getArguments();
        String key = arguments == null ? null : arguments.getString(KEY);
        if (key == null) {
            return false;
        }
        for (int i = 0; i < manager.getBackStackEntryCount(); i++) {
            if (key.equals(manager.getBackStackEntryAt(i).getName())) {
                return true;
            }
        }
        return false;
    }

    /** Gives the reused fragment the bundle put on the new start request (or on itself). */
    private static void deliverNewBundle(ISupportFragment reused, ISupportFragment request) {
        Bundle bundle = request.getSupportDelegate().takeNewBundle();
        if (bundle == null && request != reused) {
            bundle = asFragment(request).getArguments();
        }
        if (bundle != null) {
            reused.onNewBundle(bundle);
        }
    }

    private static void animate(FragmentTransaction transaction, FragmentAnimator animator) {
        if (animator != null && (animator.getEnter() != 0 || animator.getExit() != 0
                || animator.getPopEnter() != 0 || animator.getPopExit() != 0)) {
            transaction.setCustomAnimations(animator.getEnter(), animator.getExit(), animator.getPopEnter(), animator.getPopExit());
        }
    }

    /** The fragment's key, created and stored in its arguments on first use. */
    static String keyOf(Fragment fragment) {
        Bundle arguments = fragment.getArguments();
        if (arguments == null) {
            arguments = new Bundle();
            fragment.setArguments(arguments);
        }
        String key = arguments.getString(KEY);
        if (key == null) {
            key = fragment.getClass().getName() + "@" + UUID.randomUUID();
            arguments.putString(KEY, key);
        }
        return key;
    }
}
