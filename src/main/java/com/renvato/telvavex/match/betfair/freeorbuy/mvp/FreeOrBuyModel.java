/*
 * Empty interface that gives the presenter a type for its model; it declares no methods.
 */
package com.renvato.telvavex.match.betfair.freeorbuy.mvp;

public interface FreeOrBuyModel {


}
