/*
 * Holds a MainActivity and forwards gotoMatchFragment to it, so callers need only this object.
 */
package com.renvato.telvavex.home.entity;

import com.renvato.telvavex.MainActivity;

public class MoreMatch {

    MainActivity mainActivity;

    public MoreMatch(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    public void gotoMatchFragment() {
        mainActivity.gotoMatchFragment();
    }
}
