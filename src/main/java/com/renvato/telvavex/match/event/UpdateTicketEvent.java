/*
 * Carries one PayItem, set at construction, to whoever receives this event.
 */
package com.renvato.telvavex.match.event;

import com.renvato.telvavex.pay.PayItem;

public class UpdateTicketEvent {

    public PayItem payItem;

    public UpdateTicketEvent(PayItem payItem) {
        this.payItem = payItem;
    }

}
