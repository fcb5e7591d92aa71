/*
 * Pairs two OddsData sections, hhad and had, looks up one h/d/a value by a type code, and parcels
 * both sections as nested Parcelables.
 */
package com.example.buyinglottery.match.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.renvato.telvavex.framework.Model;

public class Odds extends Model implements Parcelable{

    public OddsData hhad;
    public OddsData had;
    
    /**
     * The codes "h", "d" and "a" read from had, and "h_h", "h_d" and "h_a" read from hhad, so
     * "h_a" returns hhad.a. Any other code returns 0. A null type or a null chosen section throws
     * NullPointerException, and the result is null when the chosen value was never set.
     */
    public Float getOddsValueWithType(String type) {
        Float ov = 0f;
        switch (type) {
            case "h":
                ov = had.h;
                break;
            case "a":
                ov = had.a;
                break;
            case "d":
                ov = had.d;
                break;
            case "h_h":
                ov = hhad.h;
                break;
            case "h_a":
                ov = hhad.a;
                break;
            case "h_d":
                ov = hhad.d;
                break;
        }
        return ov;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.hhad, flags);
        dest.writeParcelable(this.had, flags);
    }

    public Odds() {
    }

    protected Odds(Parcel in) {
        this.hhad = in.readParcelable(OddsData.class.getClassLoader());
        this.had = in.readParcelable(OddsData.class.getClassLoader());
    }

    public static final Parcelable.Creator<Odds> CREATOR = new Parcelable.Creator<Odds>() {
        @Override
        public Odds createFromParcel(Parcel source) {
            return new Odds(source);
        }

        @Override
        public Odds[] newArray(int size) {
            return new Odds[size];
        }
    };
}
