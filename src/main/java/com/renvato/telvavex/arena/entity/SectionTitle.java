/*
 * A list section header that carries a display name and reports item type 0.
 */
package com.renvato.telvavex.arena.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class SectionTitle implements MultiItemEntity {
    public String name;

    public SectionTitle(String name) {
        this.name = name;
    }

    @Override
    public int getItemType() {
        return 0;
    }
}
