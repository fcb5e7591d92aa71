/*
 * Match event read by Gson in which every field is a string marked @Expose, so it is still filled
 * when Gson excludes fields without that annotation.
 */
package com.renvato.telvavex.match.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Event {

    /**
     * Values that look numeric, such as minute and the positions, stay strings; callers must parse
     * them and allow for null.
     */
    @Expose
    @SerializedName("team_id")
    public String teamId;
    @Expose
    @SerializedName("code")
    public String code;
    @Expose
    @SerializedName("event_type")
    public String eventType;
    @Expose
    @SerializedName("is_ha")
    public String isHa;
    @Expose
    @SerializedName("minute")
    public String minute;
    @Expose
    @SerializedName("minute_extra")
    public String minuteExtra;
    @Expose
    @SerializedName("name")
    public String name;
    @Expose
    @SerializedName("person")
    public String person;
    @Expose
    @SerializedName("person_id")
    public String personId;
    @Expose
    @SerializedName("position_x")
    public String positionX;
    @Expose
    @SerializedName("position_y")
    public String positionY;
    @Expose
    @SerializedName("shirtnumber")
    public String shirtnumber;
    @Expose
    @SerializedName("sub_event_type")
    public String subEventType;
}
