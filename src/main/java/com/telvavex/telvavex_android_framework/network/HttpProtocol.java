package com.telvavex.telvavex_android_framework.network;

/**
 * The scheme every URL class of the app builds on, and the one setting that sends their hosts to
 * another server.
 */
public class HttpProtocol {
    /**
     * Below Lollipop the URL classes use plain http. The Application sets it before any URL class
     * loads, since their constants are built once.
     */
    public static boolean sdk_version_small_than_LOLLIPOP;

    /**
     * System property "host[:port]": when set, every API host of the app is replaced by it, over
     * plain http (the backend stand-in on 127.0.0.1). Unset, the given hosts stay.
     */
    public static final String BACKEND_PROPERTY = "telvavex.backend";

    /**
     * Returns url with its scheme and host replaced by the backend setting, path kept; url itself
     * when the setting is unset.
     */
    public static String rebase(String url) {
        String backend = System.getProperty(BACKEND_PROPERTY);
        if (backend == null || backend.isEmpty()) {
            return url;
        }
        String trimmed = url.trim();
        int hostStart = trimmed.indexOf("://") + 3;
        int pathStart = trimmed.indexOf('/', hostStart);
        return "http://" + backend + (pathStart < 0 ? "/" : trimmed.substring(pathStart));
    }
}
