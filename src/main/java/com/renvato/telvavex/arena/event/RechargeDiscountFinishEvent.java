/*
 * Marker subclass of MoneyChangeEvent that adds nothing, so receivers recognise it only by its
 * class.
 */
package com.renvato.telvavex.arena.event;

import com.renvato.telvavex.pay.event.MoneyChangeEvent;

public class RechargeDiscountFinishEvent extends MoneyChangeEvent {
}
