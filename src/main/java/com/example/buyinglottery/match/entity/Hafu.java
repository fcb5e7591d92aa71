/*
 * Holds nine string values keyed by two-letter codes, filled by Gson from JSON and carried between
 * Android components as a Parcel, with writeToParcel and the Parcel constructor handling the
 * fields in one fixed order.
 */
package com.example.buyinglottery.match.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.renvato.telvavex.framework.Model;

public class Hafu extends Model implements Parcelable {

    // Field names double as JSON keys: half-time result followed by full-time result (h/d/a)
    public String aa;
    public String ad;
    public String ah;
    public String da;
    public String dd;
    public String dh;
    public String ha;
    public String hd;
    public String hh;

    public Hafu() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the nine fields in declaration order, aa through hh, and a null field goes out as a
     * null marker.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.aa);
        dest.writeString(this.ad);
        dest.writeString(this.ah);
        dest.writeString(this.da);
        dest.writeString(this.dd);
        dest.writeString(this.dh);
        dest.writeString(this.ha);
        dest.writeString(this.hd);
        dest.writeString(this.hh);
    }

    /**
     * Must read in the same order that writeToParcel writes, because a Parcel holds values by
     * position and any mismatch shifts every later field.
     */
    protected Hafu(Parcel in) {
        this.aa = in.readString();
        this.ad = in.readString();
        this.ah = in.readString();
        this.da = in.readString();
        this.dd = in.readString();
        this.dh = in.readString();
        this.ha = in.readString();
        this.hd = in.readString();
        this.hh = in.readString();
    }

    public static final Parcelable.Creator<Hafu> CREATOR = new Parcelable.Creator<Hafu>() {
        @Override
        public Hafu createFromParcel(Parcel source) {
            return new Hafu(source);
        }

        @Override
        public Hafu[] newArray(int size) {
            return new Hafu[size];
        }
    };
}
