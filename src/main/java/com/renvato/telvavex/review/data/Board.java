/*
 * Holds twelve Match.Entity references, six in max_ fields and six in min_ fields with the
 * suffixes h, hh, a, ha, d and hd, and moves them across a Parcel. writeToParcel and the Parcel
 * constructor must visit the fields in the same order, because each readParcelable takes the next
 * entry no matter which field wrote it. Moving one line in either method would shift every later
 * field onto the wrong slot.
 */
package com.renvato.telvavex.review.data;

import android.os.Parcel;
import android.os.Parcelable;

public class Board implements Parcelable {

    /**
     * Any of these fields may be null; writeParcelable records a null marker and readParcelable
     * returns null for it, so a partly filled board still round-trips.
     */
    private Match.Entity max_h, max_hh, max_a, max_ha, max_d, max_hd;
    private Match.Entity min_h, min_hh, min_a, min_ha, min_d, min_hd;

    public Match.Entity getMax_h() {
        return max_h;
    }

    public void setMax_h(Match.Entity max_h) {
        this.max_h = max_h;
    }

    public Match.Entity getMax_hh() {
        return max_hh;
    }

    public void setMax_hh(Match.Entity max_hh) {
        this.max_hh = max_hh;
    }

    public Match.Entity getMax_a() {
        return max_a;
    }

    public void setMax_a(Match.Entity max_a) {
        this.max_a = max_a;
    }

    public Match.Entity getMax_ha() {
        return max_ha;
    }

    public void setMax_ha(Match.Entity max_ha) {
        this.max_ha = max_ha;
    }

    public Match.Entity getMax_d() {
        return max_d;
    }

    public void setMax_d(Match.Entity max_d) {
        this.max_d = max_d;
    }

    public Match.Entity getMax_hd() {
        return max_hd;
    }

    public void setMax_hd(Match.Entity max_hd) {
        this.max_hd = max_hd;
    }

    public Match.Entity getMin_h() {
        return min_h;
    }

    public void setMin_h(Match.Entity min_h) {
        this.min_h = min_h;
    }

    public Match.Entity getMin_hh() {
        return min_hh;
    }

    public void setMin_hh(Match.Entity min_hh) {
        this.min_hh = min_hh;
    }

    public Match.Entity getMin_a() {
        return min_a;
    }

    public void setMin_a(Match.Entity min_a) {
        this.min_a = min_a;
    }

    public Match.Entity getMin_ha() {
        return min_ha;
    }

    public void setMin_ha(Match.Entity min_ha) {
        this.min_ha = min_ha;
    }

    public Match.Entity getMin_d() {
        return min_d;
    }

    public void setMin_d(Match.Entity min_d) {
        this.min_d = min_d;
    }

    public Match.Entity getMin_hd() {
        return min_hd;
    }

    public void setMin_hd(Match.Entity min_hd) {
        this.min_hd = min_hd;
    }

    /**
     * No file descriptors are written, so describeContents reports 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each entry is written together with its runtime class name, so a subclass of
        // Match.Entity stored here comes back as that subclass; flags are passed unchanged to each
        // entry.
        dest.writeParcelable(this.max_h, flags);
        dest.writeParcelable(this.max_hh, flags);
        dest.writeParcelable(this.max_a, flags);
        dest.writeParcelable(this.max_ha, flags);
        dest.writeParcelable(this.max_d, flags);
        dest.writeParcelable(this.max_hd, flags);
        dest.writeParcelable(this.min_h, flags);
        dest.writeParcelable(this.min_hh, flags);
        dest.writeParcelable(this.min_a, flags);
        dest.writeParcelable(this.min_ha, flags);
        dest.writeParcelable(this.min_d, flags);
        dest.writeParcelable(this.min_hd, flags);
    }

    /**
     * The empty constructor leaves all twelve fields null until the setters fill them.
     */
    public Board() {
    }

    protected Board(Parcel in) {
        // The Match.Entity class loader lets readParcelable resolve each entry's class and its
        // CREATOR; max fields are read first and then min fields, mirroring writeToParcel.
        this.max_h = in.readParcelable(Match.Entity.class.getClassLoader());
        this.max_hh = in.readParcelable(Match.Entity.class.getClassLoader());
        this.max_a = in.readParcelable(Match.Entity.class.getClassLoader());
        this.max_ha = in.readParcelable(Match.Entity.class.getClassLoader());
        this.max_d = in.readParcelable(Match.Entity.class.getClassLoader());
        this.max_hd = in.readParcelable(Match.Entity.class.getClassLoader());
        this.min_h = in.readParcelable(Match.Entity.class.getClassLoader());
        this.min_hh = in.readParcelable(Match.Entity.class.getClassLoader());
        this.min_a = in.readParcelable(Match.Entity.class.getClassLoader());
        this.min_ha = in.readParcelable(Match.Entity.class.getClassLoader());
        this.min_d = in.readParcelable(Match.Entity.class.getClassLoader());
        this.min_hd = in.readParcelable(Match.Entity.class.getClassLoader());
    }

    /**
     * CREATOR is the static field Android looks up to rebuild a Board from a Parcel and to
     * allocate arrays of boards.
     */
    public static final Parcelable.Creator<Board> CREATOR = new Parcelable.Creator<Board>() {
        @Override
        public Board createFromParcel(Parcel source) {
            return new Board(source);
        }

        @Override
        public Board[] newArray(int size) {
            return new Board[size];
        }
    };
}
