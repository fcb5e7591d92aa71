/*
 * Holds one category title; @NonNull is a lint hint, not a runtime check.
 */
package com.renvato.telvavex.home.entity;

import android.support.annotation.NonNull;

public class Category {

    @NonNull
    public String title;

    public Category(@NonNull String title) {
        this.title = title;
    }
}
