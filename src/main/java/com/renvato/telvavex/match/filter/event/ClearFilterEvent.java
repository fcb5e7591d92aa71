/*
 * Event class with no fields, so only its type carries meaning to whoever receives it.
 */
package com.renvato.telvavex.match.filter.event;

public class ClearFilterEvent {
}
