/*
 * Empty event class whose whole meaning lies in its type, carrying no data.
 */
package com.renvato.telvavex.arena.event;

public class SubmitGuessSuccessEvent {
}
