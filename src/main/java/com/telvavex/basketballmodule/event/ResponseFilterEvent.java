package com.telvavex.basketballmodule.event;

/**
 * The match screen's filter button: the visible list opens the league filter screen.
 */
public class ResponseFilterEvent {
}
