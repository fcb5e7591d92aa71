package com.renvato.telvavex.framework;

import java.io.Serializable;

/**
 * Base of the app's JSON entities. Serializable, so entities can travel in an Intent extra.
 */
public class Entity implements Serializable {
}
