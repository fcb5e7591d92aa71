package com.renvato.telvavex.utils;

import java.util.regex.Pattern;

/**
 * Regular-expression checks for user input.
 */
public class RegUtils {

    /**
     * Mainland mobile numbers: 11 digits, starting with 1 and a second digit from 3 to 9.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    private RegUtils() {
    }

    /**
     * True for an 11-digit mainland mobile number such as 13800138000. Spaces or a +86 prefix
     * are not accepted.
     */
    public static boolean isMobileNumber(String number) {
        return number != null && MOBILE.matcher(number).matches();
    }
}
