/*
 * A data-free list entry that always reports item view type 3.
 */
package com.renvato.telvavex.forecast.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class HistorySection implements MultiItemEntity {

    @Override public int getItemType() {
        return 3;
    }
}
