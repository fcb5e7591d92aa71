/*
 * Response whose data payload is kept as an untyped Gson JsonElement tree.
 */
package com.renvato.telvavex.pay.result;

import com.renvato.telvavex.model.Result;
import com.google.gson.JsonElement;

public class ChargeResult extends Result {
    public JsonElement data;
}
