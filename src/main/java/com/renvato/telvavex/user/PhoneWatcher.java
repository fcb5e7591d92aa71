/*
 * Recomputes after every edit whether the whole text passes isPhone and sets the button's enabled
 * state from that alone, so the button follows typing, pasting and deleting; the other two watcher
 * callbacks do nothing.
 */
package com.renvato.telvavex.user;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;

/**
 * Watches a phone number field: the given button is enabled only while the field holds an
 * 11-digit number.
 */
public class PhoneWatcher implements TextWatcher {

    public static final int PHONE_LENGTH = 11;

    private final Button button;

    public PhoneWatcher(Button button) {
        this.button = button;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        button.setEnabled(isPhone(s));
    }

    private static boolean isPhone(CharSequence s) {
        // Ten or twelve characters fail here before any character is read, so 1380013800 disables
        // the button.
        if (s == null || s.length() != PHONE_LENGTH) {
            return false;
        }
        for (int i = 0; i < s.length(); i++) {
            // Character.isDigit also accepts digits of other scripts, not only 0 to 9.
            if (!Character.isDigit(s.charAt(i))) {
                return false;
            }
        }
        return true;
    }
}
