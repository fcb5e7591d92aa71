/*
 * Parses a lineup "result" object: a match id, a referee name and one LineupsInfo for each side
 * under the h_ and a_ keys. Each LineupsInfo holds formation and coach strings plus two Player
 * lists read from the keys lineups and lineups_bench. Player counts are nullable Integers, so a
 * missing value is null rather than 0, while positions, shirt numbers and minutes stay Strings.
 */
package com.renvato.telvavex.match.entity.result;

import com.renvato.telvavex.framework.Model;
import com.renvato.telvavex.model.Result;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LineupResult extends Result {

    @SerializedName("result")
    public Data data;

    public class Data extends Model {

        @SerializedName("m_id")
        public String mId;

        @SerializedName("referee_name")
        public String refereeName;

        /**
         * Both sides share the LineupsInfo type, so each side's object declares coach and
         * formation fields for both team a and team h.
         */
        @SerializedName("h_lineups_info")
        public LineupsInfo hLineupsInfo;

        @SerializedName("a_lineups_info")
        public LineupsInfo aLineupsInfo;
    }


    public class LineupsInfo extends Model {

        @SerializedName("a_is_last")
        @Expose
        public String aIsLast;

        @SerializedName("coach_team_a")
        public String coachTeamA;

        @SerializedName("coach_team_h")
        public String coachTeamH;

        @SerializedName("formation_team_a")
        public String formationTeamA;

        @SerializedName("formation_team_h")
        public String formationTeamH;


        /**
         * Both lists start as null rather than empty, so callers must null-check them before
         * iterating.
         */
        @SerializedName("lineups_bench")
        @Expose
        public List<Player> lineupsBench = null;
        @SerializedName("lineups")
        @Expose
        public List<Player> lineups = null;
    }

    /**
     * Player is a non-static inner class and, unlike the other nested types, does not extend
     * Model.
     */
    public class Player {

        @SerializedName("code")
        @Expose
        public String code;

        @SerializedName("name")
        @Expose
        public String name;

        /**
         * substituteIn, appearances, yellowCards, redCards, goals and assists are Integer, so each
         * reads null when never set and needs a check before it is unboxed into an int.
         */
        @SerializedName("substitute_in")
        @Expose
        public Integer substituteIn;

        @SerializedName("shirtnumber")
        @Expose
        public String shirtnumber;

        @SerializedName("position")
        @Expose
        public String position;

        /**
         * positionX and positionY are Strings, so any numeric use of them requires parsing first.
         */
        @SerializedName("position_x")
        @Expose
        public String positionX;

        @SerializedName("position_y")
        @Expose
        public String positionY;

        @SerializedName("person_type")
        @Expose
        public String personType;

        @SerializedName("person")
        @Expose
        public String person;


        @SerializedName("appearances")
        @Expose
        public Integer appearances;

        @SerializedName("yellow_cards")
        @Expose
        public Integer yellowCards;

        @SerializedName("red_cards")
        @Expose
        public Integer redCards;

        @SerializedName("starting_pole")
        @Expose
        public String startingPole;

        @SerializedName("minute_extra")
        @Expose
        public String minuteExtra;

        /**
         * minute and minuteExtra are separate Strings, so code that combines them must parse each
         * one.
         */
        @SerializedName("minute")
        @Expose
        public String minute;


        @SerializedName("date_of_birth")
        @Expose
        public String dateOfBirth;

        @SerializedName("height")
        @Expose
        public String height;

        @SerializedName("family_name")
        @Expose
        public String familyName;

        @SerializedName("event_type")
        @Expose
        public String eventType;

        @SerializedName("nationality")
        @Expose
        public String nationality;

        @SerializedName("sub_event_type")
        @Expose
        public String subEventType;

        @SerializedName("team_id")
        @Expose
        public String teamId;

        @SerializedName("person_id")
        @Expose
        public String personId;
        @SerializedName("goals")
        @Expose
        public Integer goals;
        @SerializedName("assists")
        @Expose
        public Integer assists;
    }

    /**
     * LineupsBench reads the same JSON keys as Player but types substitute_in, appearances,
     * red_cards, goals and assists as String and keeps only yellow_cards as Integer; because it is
     * private, it is reachable only inside LineupResult.
     */
    private class LineupsBench {

        @SerializedName("code")
        @Expose
        public String code;

        @SerializedName("name")
        @Expose
        public String name;

        @SerializedName("substitute_in")
        @Expose
        public String substituteIn;

        @SerializedName("shirtnumber")
        @Expose
        public String shirtnumber;

        @SerializedName("position")
        @Expose
        public String position;

        @SerializedName("position_x")
        @Expose
        public String positionX;

        @SerializedName("position_y")
        @Expose
        public String positionY;

        @SerializedName("person_type")
        @Expose
        public String personType;

        @SerializedName("person")
        @Expose
        public String person;


        @SerializedName("appearances")
        @Expose
        public String appearances;

        @SerializedName("yellow_cards")
        @Expose
        public Integer yellowCards;

        @SerializedName("red_cards")
        @Expose
        public String redCards;

        @SerializedName("starting_pole")
        @Expose
        public String startingPole;

        @SerializedName("minute_extra")
        @Expose
        public String minuteExtra;

        @SerializedName("minute")
        @Expose
        public String minute;


        @SerializedName("date_of_birth")
        @Expose
        public String dateOfBirth;

        @SerializedName("height")
        @Expose
        public String height;

        @SerializedName("family_name")
        @Expose
        public String familyName;

        @SerializedName("event_type")
        @Expose
        public String eventType;

        @SerializedName("nationality")
        @Expose
        public String nationality;

        @SerializedName("sub_event_type")
        @Expose
        public String subEventType;

        @SerializedName("team_id")
        @Expose
        public String teamId;

        @SerializedName("person_id")
        @Expose
        public String personId;
        @SerializedName("goals")
        @Expose
        public String goals;
        @SerializedName("assists")
        @Expose
        public String assists;
    }
}
