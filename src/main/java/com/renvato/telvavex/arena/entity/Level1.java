/*
 * An expandable level-1 list row that holds ArenaMatch children and reports item type 0 to a
 * multi-item adapter.
 */
package com.renvato.telvavex.arena.entity;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class Level1 extends AbstractExpandableItem<ArenaMatch> implements MultiItemEntity {
    @Override
    public int getLevel() {
        return 1;
    }

    @Override
    public int getItemType() {
        return 0;
    }
}
