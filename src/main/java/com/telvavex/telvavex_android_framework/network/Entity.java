package com.telvavex.telvavex_android_framework.network;

import java.io.Serializable;

/**
 * Base of the modules' JSON entities.
 */
public class Entity implements Serializable {
}
