/*
 * Empty base type that both ChargeSuccessEvent and PaySuccessEvent extend.
 */
package com.renvato.telvavex.pay.event;

public class MoneyChangeEvent {
}
