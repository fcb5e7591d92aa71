/*
 * Callback with one method, done, which receives a message string from the caller.
 */
package com.renvato.telvavex.match.interface2;

public interface LoadDataCallback {
    void done(String msg);
}
