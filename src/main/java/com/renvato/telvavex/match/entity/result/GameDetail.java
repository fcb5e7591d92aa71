/*
 * Models one game-detail entry and its ticket list, and builds two newline-joined display strings
 * from that list, caching each on first call.
 */
package com.renvato.telvavex.match.entity.result;

import com.renvato.telvavex.framework.Model;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GameDetail extends Model {
    @SerializedName("is_right")
    public int isRight;

    public int id;

    @SerializedName("ticket_rate")
    public float ticketRate;

    @SerializedName("isopen")
    public int isOpen;

    private String tempVsInfo;

    private String tempOddsInfo;

    /**
     * Joins the ticket titles in list order with "\n" between entries and no trailing newline, so
     * titles A and B give "A\nB". ticket must be non-null. Later changes to the list are not seen,
     * because the first result, even "" for an empty list, is cached.
     */
    public String getVsInfo() {
        if (tempVsInfo == null) {
            StringBuilder builder = new StringBuilder();

            for (int i = 0; i < ticket.size(); i++) {
                builder.append(ticket.get(i).title);
                if (i != ticket.size() - 1) {
                    builder.append("\n");
                }
            }

            tempVsInfo = builder.toString();
        }

        return tempVsInfo;

    }

    /**
     * Uses the same join and caching as getVsInfo but over each ticket's choice.getContent(), so
     * every ticket needs a non-null choice.
     */
    public String getOddsInfo() {
        if (tempOddsInfo == null) {
            StringBuilder builder = new StringBuilder();

            for (int i = 0; i < ticket.size(); i++) {
                builder.append(ticket.get(i).choice.getContent());
                if (i != ticket.size() - 1) {
                    builder.append("\n");
                }
            }

            tempOddsInfo = builder.toString();
        }

        return tempOddsInfo;
    }

    /**
     * isRight -1 gives "未开奖", 1 gives ticketRate as text (1.5f gives "1.5"), and any other value,
     * including 0, gives "未中".
     */
    public String getStatus() {
        return isRight == -1 ? "未开奖" : isRight == 1 ? ticketRate + "" : "未中";
    }

    /**
     * Overwrites each element's id with its 1-based list position, so three entries get 1, 2 and 3
     * whatever ids were parsed.
     */
    public static void initId(List<GameDetail> ticketList) {
        for (int i = 0; i < ticketList.size(); i++) {
            GameDetail ticketInfo = ticketList.get(i);
            ticketInfo.id = i + 1;
        }
    }

    public List<GameDetailResult.Ticket> ticket;


}
