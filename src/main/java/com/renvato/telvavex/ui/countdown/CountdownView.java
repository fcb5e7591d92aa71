package com.renvato.telvavex.ui.countdown;

import android.content.Context;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Locale;

/**
 * Counts down to zero once a second, showing the time left as hours:minutes:seconds (hours may
 * pass 24, e.g. "26:05:09"). Text size and colour come from the layout like any TextView.
 */
public class CountdownView extends TextView {

    private static final long SECOND = 1000;

    /** Uptime at which the count reaches zero; 0 while stopped. */
    private long endUptime;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            long left = endUptime - SystemClock.uptimeMillis();
            if (left <= 0) {
                endUptime = 0;
                allShowZero();
                return;
            }
            show(left);
            // Wake up again just as the shown second changes.
            long delay = left % SECOND;
            postDelayed(this, delay == 0 ? SECOND : delay);
        }
    };

    public CountdownView(Context context) {
        this(context, null);
    }

    public CountdownView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public CountdownView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (getText() == null || getText().length() == 0) {
            show(0);
        }
    }

    /**
     * Starts counting down from this many milliseconds; zero or less shows zeros at once.
     */
    public void start(long millisInFuture) {
        removeCallbacks(tick);
        if (millisInFuture <= 0) {
            endUptime = 0;
            allShowZero();
            return;
        }
        endUptime = SystemClock.uptimeMillis() + millisInFuture;
        show(millisInFuture);
        if (ViewCompat.isAttachedToWindow(this)) {
            tick.run();
        }
    }

    /** Stops counting; the time shown stays. */
    public void stop() {
        endUptime = 0;
        removeCallbacks(tick);
    }

    /** Shows "00:00:00". */
    public void allShowZero() {
        show(0);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (endUptime != 0) {
            tick.run();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Keeps the end time, so the count goes on from the right value when attached again.
        removeCallbacks(tick);
        super.onDetachedFromWindow();
    }

    private void show(long millis) {
        // Round up, so "00:00:01" shows until the very end.
        long seconds = (millis + SECOND - 1) / SECOND;
        setText(String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60));
    }
}
