/*
 * Empty model interface through which the container presenter holds its model.
 */
package com.renvato.telvavex.match.betfair.betfaitcontainer.mvp;

public interface BetfairContainerModel {
}
