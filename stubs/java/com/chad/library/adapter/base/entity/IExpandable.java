/* Stand-in for the BaseRecyclerViewAdapterHelper 2.x library (not served by any registry): only the members this app calls. */
package com.chad.library.adapter.base.entity;

import java.util.List;

/** A data item whose sub-items BaseQuickAdapter.expand/collapse insert into or remove from the list. */
public interface IExpandable<T> {

    boolean isExpanded();

    void setExpanded(boolean expanded);

    List<T> getSubItems();

    int getLevel();
}
