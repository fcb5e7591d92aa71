/* Stand-in for the BaseRecyclerViewAdapterHelper 2.x library (not served by any registry): only the members this app calls. */
package com.chad.library.adapter.base.entity;

/** A data item of a BaseMultiItemQuickAdapter; its type picks the row layout. */
public interface MultiItemEntity {

    int getItemType();
}
