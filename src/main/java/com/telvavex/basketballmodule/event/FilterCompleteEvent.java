package com.telvavex.basketballmodule.event;

/**
 * MatchFilterManager finished filtering a list in the background; its result may be read now.
 */
public class FilterCompleteEvent {
}
