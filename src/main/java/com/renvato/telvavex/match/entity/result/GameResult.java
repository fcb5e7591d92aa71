/*
 * Reads the JSON "result" array into a list of TicketInfo entries, alongside the fields Result
 * declares.
 */
package com.renvato.telvavex.match.entity.result;

import com.renvato.telvavex.match.entity.TicketInfo;
import com.renvato.telvavex.model.Result;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GameResult extends Result {
    @SerializedName("result")
    public List<TicketInfo> ticketInfoList;
}
