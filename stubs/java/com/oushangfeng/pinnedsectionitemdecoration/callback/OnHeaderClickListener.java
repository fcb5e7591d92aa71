/* Stand-in for the PinnedSectionItemDecoration library (not served by any registry): only the members this app calls. */
package com.oushangfeng.pinnedsectionitemdecoration.callback;

import android.view.View;

/** Told when the pinned header drawn over a list is tapped. */
public interface OnHeaderClickListener {

    /**
     * @param view     the pinned header view
     * @param id       the id of that view
     * @param position the adapter position of the header item
     */
    void onHeaderClick(View view, int id, int position);
}
