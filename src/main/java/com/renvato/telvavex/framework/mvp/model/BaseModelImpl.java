/*
 * Abstract base for models; release() is left to concrete subclasses.
 */
package com.renvato.telvavex.framework.mvp.model;

public abstract class BaseModelImpl implements BaseModel {



}
