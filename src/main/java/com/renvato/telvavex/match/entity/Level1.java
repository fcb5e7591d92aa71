/*
 * First-level expandable row for the adapter library, holding TicketInfo children and reporting
 * level 1 and item type 0.
 */
package com.renvato.telvavex.match.entity;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class Level1 extends AbstractExpandableItem<TicketInfo> implements MultiItemEntity {


    @Override
    public int getLevel() {
        return 1;
    }

    @Override
    public int getItemType() {
        return 0;
    }
}
