/*
 * Holds the Header found under the JSON key "result", alongside the fields Result declares.
 */
package com.renvato.telvavex.match.entity.result;

import com.renvato.telvavex.model.Result;
import com.google.gson.annotations.SerializedName;

public class AlgorithmHeader extends Result {
    @SerializedName("result")
    public Header header;
}
