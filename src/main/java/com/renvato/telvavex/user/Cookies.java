package com.renvato.telvavex.user;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The "cookies" object of the user data: cookie name to value, in the server's order, for the
 * lottery pages and the lottery module's Cookie header.
 */
public class Cookies extends LinkedHashMap<String, String> {

    /**
     * The cookies as one header value, "name=value;name=value".
     */
    public String toCookieString() {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> cookie : entrySet()) {
            if (sb.length() > 0) {
                sb.append(';');
            }
            sb.append(cookie.getKey()).append('=').append(cookie.getValue());
        }
        return sb.toString();
    }
}
