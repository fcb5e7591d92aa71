/*
 * Parses a "result" object into the hot_game TicketInfo list, the featured TopNews list, a Card
 * list and the int more_algorithm_art_id, which reads 0 when unset.
 */
package com.renvato.telvavex.match.entity.result;

import com.renvato.telvavex.framework.Model;
import com.renvato.telvavex.home.entity.TopNews;
import com.renvato.telvavex.match.entity.Card;
import com.renvato.telvavex.match.entity.TicketInfo;
import com.renvato.telvavex.model.Result;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class HomeResult extends Result {
    @SerializedName("result")
    public HomeData result;

    public class HomeData extends Model {
        @SerializedName("hot_game")
        public List<TicketInfo> ticketInfoList = new ArrayList<>();

        @SerializedName("featured")
        public List<TopNews> topNewsList;

        @SerializedName("more_algorithm_art_id")
        public int moreAlgorithmArtId;

        public List<Card> card;
    }

}
