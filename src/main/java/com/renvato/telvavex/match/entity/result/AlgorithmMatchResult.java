/*
 * Parses a "result" object into AlgorithmMatchData, which pairs a Header with the TicketInfo list
 * read from the JSON key "game"; either stays null when its key is absent.
 */
package com.renvato.telvavex.match.entity.result;

import com.renvato.telvavex.framework.Model;
import com.renvato.telvavex.match.entity.TicketInfo;
import com.renvato.telvavex.model.Result;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AlgorithmMatchResult extends Result {
    @SerializedName("result")
    public AlgorithmMatchData data;

    public class AlgorithmMatchData extends Model {
        public Header header;
        @SerializedName("game")
        public List<TicketInfo> matchList;
    }
}
