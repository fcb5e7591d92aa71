/*
 * Holds one forecast prediction, its text and its probability, as a Parcelable. writeToParcel
 * writes content and then probability, and CREATOR rebuilds the object through the Parcel
 * constructor, which must read the two fields back in that same order.
 */
package com.renvato.telvavex.match.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One prediction of a forecast: its text and its probability.
 */
public class ForecastData implements Parcelable {
    private String content;
    private Float probability;

    public ForecastData(String content, Float probability) {
        this.content = content;
        this.probability = probability;
    }

    public String getContent() {
        return content;
    }

    protected ForecastData(Parcel in) {
        content = in.readString();
        // readValue pairs with writeValue, which records a null Float as null, so a missing
        // probability comes back as null.
        probability = (Float) in.readValue(Float.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(content);
        dest.writeValue(probability);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ForecastData> CREATOR = new Parcelable.Creator<ForecastData>() {
        @Override
        public ForecastData createFromParcel(Parcel source) {
            return new ForecastData(source);
        }

        @Override
        public ForecastData[] newArray(int size) {
            return new ForecastData[size];
        }
    };
}
