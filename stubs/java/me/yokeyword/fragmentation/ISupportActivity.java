/* Stand-in for the Fragmentation 1.x library (not served by any registry): only the members this app calls. */
package me.yokeyword.fragmentation;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

/** A FragmentActivity whose fragments are managed by a SupportActivityDelegate. */
public interface ISupportActivity {

    SupportActivityDelegate getSupportDelegate();

    ExtraTransaction extraTransaction();

    FragmentAnimator getFragmentAnimator();

    void setFragmentAnimator(FragmentAnimator fragmentAnimator);

    FragmentAnimator onCreateFragmentAnimator();

    /** Called for a back press no fragment has handled: pops the top fragment, or finishes the activity. */
    void onBackPressedSupport();
}
