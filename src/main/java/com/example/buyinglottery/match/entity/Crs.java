/*
 * Holds a flat set of string values that Gson reads from JSON and that Android passes between
 * components as a Parcel. Each field takes a primary JSON key and one alternate key, so either
 * spelling fills it. writeToParcel and the Parcel constructor walk the same 31 fields in the same
 * order, and CREATOR lets Android rebuild an instance from that stream.
 */
package com.example.buyinglottery.match.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.renvato.telvavex.framework.Model;
import com.google.gson.annotations.SerializedName;

public class Crs extends Model implements Parcelable {

    /**
     * Gson reads the key "a" or "-1-a" into this field and writes it back as "a". If both keys
     * appear in one JSON object, the one parsed last wins.
     */
    @SerializedName(value = "a",alternate = "-1-a")
    public String a;
    @SerializedName(value = "d",alternate = "-1-d")
    public String d;
    @SerializedName(value = "h",alternate = "-1-h")
    public String h;

    /**
     * The numbered fields follow one pattern: the primary key is "n_" plus four digits and the
     * alternate is the bare digits, so "n_0102" or "0102" both land in n0102. The groups run
     * 0000-0005, 0100-0105, 0200-0205, 0300-0303, 0400-0402 and 0500-0502.
     */
    @SerializedName(value = "n_0000", alternate = "0000")
    public String n0000;
    @SerializedName(value = "n_0001",alternate = "0001")
    public String n0001;
    @SerializedName(value = "n_0002",alternate = "0002")
    public String n0002;
    @SerializedName(value = "n_0003" ,alternate = "0003")
    public String n0003;
    @SerializedName(value = "n_0004",alternate = "0004")
    public String n0004;
    @SerializedName(value = "n_0005",alternate = "0005")
    public String n0005;
    @SerializedName(value = "n_0100",alternate = "0100")
    public String n0100;
    @SerializedName(value = "n_0101",alternate = "0101")
    public String n0101;
    @SerializedName(value = "n_0102",alternate = "0102")
    public String n0102;
    @SerializedName(value = "n_0103",alternate = "0103")
    public String n0103;
    @SerializedName(value = "n_0104",alternate = "0104")
    public String n0104;
    @SerializedName(value = "n_0105" ,alternate = "0105")
    public String n0105;
    @SerializedName(value = "n_0200",alternate = "0200")
    public String n0200;
    @SerializedName(value = "n_0201",alternate = "0201")
    public String n0201;
    @SerializedName(value = "n_0202" ,alternate = "0202")
    public String n0202;
    @SerializedName(value = "n_0203" ,alternate = "0203")
    public String n0203;
    @SerializedName(value = "n_0204" ,alternate = "0204")
    public String n0204;
    @SerializedName(value = "n_0205" ,alternate = "0205")
    public String n0205;
    @SerializedName(value = "n_0300" ,alternate = "0300")
    public String n0300;
    @SerializedName(value = "n_0301",alternate = "0301")
    public String n0301;
    @SerializedName(value = "n_0302",alternate = "0302")
    public String n0302;
    @SerializedName(value = "n_0303" ,alternate = "0303")
    public String n0303;
    @SerializedName(value = "n_0400" ,alternate = "0400")
    public String n0400;
    @SerializedName(value = "n_0401",alternate = "0401")
    public String n0401;
    @SerializedName(value = "n_0402",alternate = "0402")
    public String n0402;
    @SerializedName(value = "n_0500" ,alternate = "0500")
    public String n0500;
    @SerializedName(value = "n_0501",alternate = "0501")
    public String n0501;
    @SerializedName(value = "n_0502",alternate = "0502")
    public String n0502;


    /**
     * Returns 0 because only strings are written and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The no-arg constructor lets Gson create an instance before it fills the fields by
     * reflection.
     */
    public Crs() {

    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them. A Parcel has no keys, so
     * adding, removing or reordering a field in one method but not the other shifts every later
     * value into the wrong field.
     */
    protected Crs(Parcel in) {
        this.a = in.readString();
        this.d = in.readString();
        this.h = in.readString();
        this.n0000 = in.readString();
        this.n0001 = in.readString();
        this.n0002 = in.readString();
        this.n0003 = in.readString();
        this.n0004 = in.readString();
        this.n0005 = in.readString();
        this.n0100 = in.readString();
        this.n0101 = in.readString();
        this.n0102 = in.readString();
        this.n0103 = in.readString();
        this.n0104 = in.readString();
        this.n0105 = in.readString();
        this.n0200 = in.readString();
        this.n0201 = in.readString();
        this.n0202 = in.readString();
        this.n0203 = in.readString();
        this.n0204 = in.readString();
        this.n0205 = in.readString();
        this.n0300 = in.readString();
        this.n0301 = in.readString();
        this.n0302 = in.readString();
        this.n0303 = in.readString();
        this.n0400 = in.readString();
        this.n0401 = in.readString();
        this.n0402 = in.readString();
        this.n0500 = in.readString();
        this.n0501 = in.readString();
        this.n0502 = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null field is written as a null marker and read back as null, so unset values survive
        // the round trip.
        dest.writeString(this.a);
        dest.writeString(this.d);
        dest.writeString(this.h);
        dest.writeString(this.n0000);
        dest.writeString(this.n0001);
        dest.writeString(this.n0002);
        dest.writeString(this.n0003);
        dest.writeString(this.n0004);
        dest.writeString(this.n0005);
        dest.writeString(this.n0100);
        dest.writeString(this.n0101);
        dest.writeString(this.n0102);
        dest.writeString(this.n0103);
        dest.writeString(this.n0104);
        dest.writeString(this.n0105);
        dest.writeString(this.n0200);
        dest.writeString(this.n0201);
        dest.writeString(this.n0202);
        dest.writeString(this.n0203);
        dest.writeString(this.n0204);
        dest.writeString(this.n0205);
        dest.writeString(this.n0300);
        dest.writeString(this.n0301);
        dest.writeString(this.n0302);
        dest.writeString(this.n0303);
        dest.writeString(this.n0400);
        dest.writeString(this.n0401);
        dest.writeString(this.n0402);
        dest.writeString(this.n0500);
        dest.writeString(this.n0501);
        dest.writeString(this.n0502);
    }

    /**
     * Android looks up this field by name through reflection when unparcelling, so it must stay
     * public static final and keep the name CREATOR.
     */
    public static final Parcelable.Creator<Crs> CREATOR = new Parcelable.Creator<Crs>() {
        @Override
        public Crs createFromParcel(Parcel source) {
            return new Crs(source);
        }

        @Override
        public Crs[] newArray(int size) {
            // Returns an array whose slots are all null.
            return new Crs[size];
        }
    };
}
