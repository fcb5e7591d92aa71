/*
 * Holds fixedodds, nullable h/d/a Floats and an int single, formats fixedodds for display, and
 * parcels all five fields.
 */
package com.example.buyinglottery.match.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.renvato.telvavex.framework.Model;

public class OddsData extends Model implements Parcelable{
    public Float fixedodds;
    public Float a;
    public Float d;
    public Float h;
    public int single;
    
    /**
     * Unboxes fixedodds, so a null value throws NullPointerException. Only an exact zero returns
     * "0". Any other value gets a forced sign, locale grouping and no decimals, so 1.0 gives "+1",
     * -1.0 gives "-1" and 0.4 gives "+0".
     */
    public String getFixedOddsString() {

        if (fixedodds == 0f) {
            return "0";
        }
        return String.format("%+,.0f",fixedodds);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags each Float so that a null survives, and the constructor casts readValue
        // results back in this same order.
        dest.writeValue(this.fixedodds);
        dest.writeValue(this.a);
        dest.writeValue(this.d);
        dest.writeValue(this.h);
        dest.writeInt(this.single);
    }

    public OddsData() {
    }

    protected OddsData(Parcel in) {
        this.fixedodds = (Float) in.readValue(Float.class.getClassLoader());
        this.a = (Float) in.readValue(Float.class.getClassLoader());
        this.d = (Float) in.readValue(Float.class.getClassLoader());
        this.h = (Float) in.readValue(Float.class.getClassLoader());
        this.single = in.readInt();
    }

    public static final Parcelable.Creator<OddsData> CREATOR = new Parcelable.Creator<OddsData>() {
        @Override
        public OddsData createFromParcel(Parcel source) {
            return new OddsData(source);
        }

        @Override
        public OddsData[] newArray(int size) {
            return new OddsData[size];
        }
    };

}
