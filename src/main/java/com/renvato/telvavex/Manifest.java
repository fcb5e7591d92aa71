/*
 * Groups custom permission name strings, each built on the app's package name, so code can refer
 * to them as constants.
 */
package com.renvato.telvavex;

public final class Manifest {
    public final static class permission {

        public static final String C2D_MESSAGE = "com.renvato.telvavex.permission.C2D_MESSAGE";
        public static final String MESSAGE = "com.renvato.telvavex.push.permission.MESSAGE";
        public static final String MIPUSH_RECEIVE = "com.renvato.telvavex.permission.MIPUSH_RECEIVE";

    }
}
