/*
 * Gson model of a home page response. Its "result" object carries a scrolling message, the
 * featured news list, the key match list, an algorithm article id, a card list and one key game.
 */
package com.renvato.telvavex.home.entity;

import com.renvato.telvavex.framework.Model;
import com.renvato.telvavex.match.ScrollMsg;
import com.renvato.telvavex.match.entity.Card;
import com.renvato.telvavex.match.entity.TicketInfo;
import com.renvato.telvavex.model.Result;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HomeHeader extends Result {
    @SerializedName("result")
    public HomeData result;

    public class HomeData extends Model {

        /**
         * 滚动新闻
         */
        public ScrollMsg scrollMsg;

        /**
         * 头条
         */
        @SerializedName("featured")
        public List<TopNews> topNewsList;
        /**
         * 今日推荐
         */
        @SerializedName("keyPointMatch")
        public List<TicketInfo> keyPointMatchList;
        /**
         * 更多算法,具体算法id
         */
        @SerializedName("moreAlgorithmArtId")
        public int moreAlgorithmArtId;

        public List<Card> card;

        public TicketInfo keyPointGame;
    }
}
