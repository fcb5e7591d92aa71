/*
 * A list item reporting item type 1, with no data of its own.
 */
package com.renvato.telvavex.arena.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class Guess implements MultiItemEntity {
    @Override
    public int getItemType() {
        return 1;
    }
}
