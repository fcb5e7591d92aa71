/* Stand-in for the Fragmentation 1.x library (not served by any registry): only the members this app calls. */
package me.yokeyword.fragmentation;

import android.os.Bundle;

/**
 * A support Fragment managed through a SupportFragmentDelegate. A class implementing it directly
 * (instead of extending SupportFragment) forwards onActivityCreated, onResume, onPause,
 * onHiddenChanged, setUserVisibleHint and onDestroyView to its delegate, as SupportFragment does.
 */
public interface ISupportFragment {

    /** Launch modes of start(fragment, launchMode). */
    int STANDARD = 0;
    /** Reuses the top fragment when it has the same class. */
    int SINGLETOP = 1;
    /** Reuses the fragment of the same class in the stack, popping everything above it. */
    int SINGLETASK = 2;

    SupportFragmentDelegate getSupportDelegate();

    /** The fragment has become visible to the user (resumed, shown, and its parent visible). */
    void onSupportVisible();

    void onSupportInvisible();

    boolean isSupportVisible();

    /** Receives the bundle given to putNewBundle when a SINGLETOP/SINGLETASK start reuses this fragment. */
    void onNewBundle(Bundle args);

    void putNewBundle(Bundle newBundle);

    /** Returns true when the fragment has handled the back press itself. */
    boolean onBackPressedSupport();
}
