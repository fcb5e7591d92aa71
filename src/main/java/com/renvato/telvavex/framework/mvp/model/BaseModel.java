/*
 * Contract for models that must free held resources through release().
 */
package com.renvato.telvavex.framework.mvp.model;

public interface BaseModel {
    void release();
}
