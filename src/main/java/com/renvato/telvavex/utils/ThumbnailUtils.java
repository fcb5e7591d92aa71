package com.renvato.telvavex.utils;

/**
 * Gives the address to load as a thumbnail for an image address.
 */
public class ThumbnailUtils {

    private ThumbnailUtils() {
    }

    /**
     * The image server has no thumbnail variant known to this app, so the address is returned
     * unchanged (null stays null); image loaders scale it down to the view.
     */
    public static String getThumbnailUrl(String url) {
        return url;
    }
}
