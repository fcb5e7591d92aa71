/*
 * Event carrying a class name string given by the sender.
 */
package com.renvato.telvavex.event;

public class EmptyEvent {
    String className;

    public EmptyEvent(String className) {
        this.className = className;
    }

    public String getClassName() {
        return className;
    }
}
