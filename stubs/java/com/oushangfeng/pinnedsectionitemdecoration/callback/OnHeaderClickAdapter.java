/* Stand-in for the PinnedSectionItemDecoration library (not served by any registry): only the members this app calls. */
package com.oushangfeng.pinnedsectionitemdecoration.callback;

import android.view.View;

/** An OnHeaderClickListener to subclass; by itself it does nothing on a click. */
public class OnHeaderClickAdapter implements OnHeaderClickListener {

    @Override
    public void onHeaderClick(View view, int id, int position) {
    }
}
