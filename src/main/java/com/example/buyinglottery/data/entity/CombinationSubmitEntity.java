package com.example.buyinglottery.data.entity;

import com.renvato.telvavex.model.Result;

/**
 * Answer to an order submission (api/confirm/combination_submit). code 0 means the order was
 * placed, 1 that the balance is too low, anything else a refusal; msg is the server's text for
 * the code.
 */
public class CombinationSubmitEntity extends Result {
}
