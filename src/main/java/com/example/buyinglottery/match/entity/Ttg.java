package com.example.buyinglottery.match.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.renvato.telvavex.framework.Model;

/**
 * Total-goals odds: s0 to s6 for 0 to 6 goals, s7 for 7 or more. The field names are the JSON keys.
 */
public class Ttg extends Model implements Parcelable {

    public String s0;
    public String s1;
    public String s2;
    public String s3;
    public String s4;
    public String s5;
    public String s6;
    public String s7;

    public Ttg() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes s0 to s7 in order; the Parcel constructor reads them back in the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.s0);
        dest.writeString(this.s1);
        dest.writeString(this.s2);
        dest.writeString(this.s3);
        dest.writeString(this.s4);
        dest.writeString(this.s5);
        dest.writeString(this.s6);
        dest.writeString(this.s7);
    }

    protected Ttg(Parcel in) {
        this.s0 = in.readString();
        this.s1 = in.readString();
        this.s2 = in.readString();
        this.s3 = in.readString();
        this.s4 = in.readString();
        this.s5 = in.readString();
        this.s6 = in.readString();
        this.s7 = in.readString();
    }

    public static final Parcelable.Creator<Ttg> CREATOR = new Parcelable.Creator<Ttg>() {
        @Override
        public Ttg createFromParcel(Parcel source) {
            return new Ttg(source);
        }

        @Override
        public Ttg[] newArray(int size) {
            return new Ttg[size];
        }
    };
}
