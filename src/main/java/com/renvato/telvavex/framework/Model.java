package com.renvato.telvavex.framework;

import java.io.Serializable;

/**
 * Base of the app's JSON models. Serializable, so models can travel in an Intent extra.
 */
public class Model implements Serializable {
}
