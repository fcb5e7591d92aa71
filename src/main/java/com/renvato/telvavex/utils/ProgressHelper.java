package com.renvato.telvavex.utils;

import android.view.View;
import android.widget.ProgressBar;

/**
 * Drives the thin loading bar over a web page: show with a value, hide when done.
 */
public class ProgressHelper {

    private ProgressHelper() {
    }

    /**
     * Shows the bar at progress (0 to its max, usually 100). A null bar is ignored.
     */
    public static void setProgress(ProgressBar progressBar, int progress) {
        if (progressBar == null) {
            return;
        }
        progressBar.setVisibility(View.VISIBLE);
        progressBar.setProgress(progress);
    }

    /**
     * Hides the bar and puts it back to 0 for the next load. A null bar is ignored, so a delayed
     * call after the view is gone does nothing.
     */
    public static void hide(ProgressBar progressBar) {
        if (progressBar == null) {
            return;
        }
        progressBar.setVisibility(View.GONE);
        progressBar.setProgress(0);
    }
}
