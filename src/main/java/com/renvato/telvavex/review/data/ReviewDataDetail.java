/*
 * Flattens one play type's odds for a match into a single row: fixed odds, three odds values,
 * three rates, a play type code and a top marker. transformHadType reads the Had group and tags
 * the row 549. transformHhadType reads the Hhad group and tags it 278, so callers can tell rows
 * apart by playType. As a Parcelable, the class writes and reads its fields in one shared order.
 */
package com.renvato.telvavex.review.data;

import android.os.Parcel;
import android.os.Parcelable;

public class ReviewDataDetail implements Parcelable {
    /**
     * These are the values for rateTopType; NO_TOP is the default and neither factory changes it,
     * so a caller must call setRateTopType after building a row to mark H, D or A.
     */
    public static final int NO_TOP = 0;
    public static final int H_TOP = 1;
    public static final int D_TOP = 2;
    public static final int A_TOP = 3;

    private Match.Entity matchInfo;
    private float fixedodds;  // 固定赔率	主让
    private float a;  //	客胜
    private float d;   //	平  初始欧赔指数
    private float h;   // 主胜
    private float h_rate;  //	返还率
    private float a_rate;  // 返还率
    private float d_rate;   // 返还率
    private int playType;  // 玩法类型：549 不让球，278 让球
    private int rateTopType = NO_TOP; // 标记是玩法H/D/A指数最高 返还率最低，回报率最高

    public ReviewDataDetail() {

    }

    /**
     * Reads fields in the same order writeToParcel writes them: matchInfo, fixedodds, a, d, h, the
     * three rates, playType, rateTopType.
     */
    protected ReviewDataDetail(Parcel in) {
        this.matchInfo = in.readParcelable(Match.Entity.class.getClassLoader());
        this.fixedodds = in.readFloat();
        this.a = in.readFloat();
        this.d = in.readFloat();
        this.h = in.readFloat();
        this.h_rate = in.readFloat();
        this.a_rate = in.readFloat();
        this.d_rate = in.readFloat();
        this.playType = in.readInt();
        this.rateTopType = in.readInt();
    }

    public static final Creator<ReviewDataDetail> CREATOR = new Creator<ReviewDataDetail>() {
        @Override
        public ReviewDataDetail createFromParcel(Parcel source) {
            return new ReviewDataDetail(source);
        }

        @Override
        public ReviewDataDetail[] newArray(int size) {
            return new ReviewDataDetail[size];
        }
    };

    public Match.Entity getMatchInfo() {
        return matchInfo;
    }

    public void setMatchInfo(Match.Entity matchInfo) {
        this.matchInfo = matchInfo;
    }

    public float getFixedodds() {
        return fixedodds;
    }

    public void setFixedodds(float fixedodds) {
        this.fixedodds = fixedodds;
    }

    public float getA() {
        return a;
    }

    public void setA(float a) {
        this.a = a;
    }

    public float getD() {
        return d;
    }

    public void setD(float d) {
        this.d = d;
    }

    public float getH() {
        return h;
    }

    public void setH(float h) {
        this.h = h;
    }

    public float getH_rate() {
        return h_rate;
    }

    public void setH_rate(float h_rate) {
        this.h_rate = h_rate;
    }

    public float getA_rate() {
        return a_rate;
    }

    public void setA_rate(float a_rate) {
        this.a_rate = a_rate;
    }

    public float getD_rate() {
        return d_rate;
    }

    public void setD_rate(float d_rate) {
        this.d_rate = d_rate;
    }

    public int getPlayType() {
        return playType;
    }

    public void setPlayType(int playType) {
        this.playType = playType;
    }

    public int getRateTopType() {
        return rateTopType;
    }

    public void setRateTopType(int rateTopType) {
        this.rateTopType = rateTopType;
    }

    public static ReviewDataDetail transformHadType(Match.Entity match) {
        ReviewDataDetail reviewDataDetail = new ReviewDataDetail();
        // Throws NullPointerException if the match is null, or if getOdds() or getHad() returns
        // null; no fallback row is built.
        Odds.Had odds = match.getOdds().getHad();
        reviewDataDetail.setMatchInfo(match);
        reviewDataDetail.setFixedodds(odds.getFixedodds());
        reviewDataDetail.setH(odds.getH());
        reviewDataDetail.setA(odds.getA());
        reviewDataDetail.setD(odds.getD());
        reviewDataDetail.setH_rate(odds.getH_rate());
        reviewDataDetail.setA_rate(odds.getA_rate());
        reviewDataDetail.setD_rate(odds.getD_rate());
        // Both play types fill the same row fields, so this code is the only thing that tells a
        // Had row from an Hhad row.
        reviewDataDetail.setPlayType(549);
        return reviewDataDetail;
    }

    public static ReviewDataDetail transformHhadType(Match.Entity match) {
        ReviewDataDetail reviewDataDetail = new ReviewDataDetail();
        Odds.Hhad odds = match.getOdds().getHhad();
        reviewDataDetail.setMatchInfo(match);
        reviewDataDetail.setFixedodds(odds.getFixedodds());
        reviewDataDetail.setH(odds.getH());
        reviewDataDetail.setA(odds.getA());
        reviewDataDetail.setD(odds.getD());
        // Hhad's rates are stored under the Had-style names: hh_rate goes to h_rate, ha_rate to
        // a_rate and hd_rate to d_rate, so readers use one set of getters for either play type.
        reviewDataDetail.setH_rate(odds.getHh_rate());
        reviewDataDetail.setA_rate(odds.getHa_rate());
        reviewDataDetail.setD_rate(odds.getHd_rate());
        reviewDataDetail.setPlayType(278);
        return reviewDataDetail;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any field added here must also be read at the same position in the protected
        // constructor, or every later value shifts.
        dest.writeParcelable(this.matchInfo, flags);
        dest.writeFloat(this.fixedodds);
        dest.writeFloat(this.a);
        dest.writeFloat(this.d);
        dest.writeFloat(this.h);
        dest.writeFloat(this.h_rate);
        dest.writeFloat(this.a_rate);
        dest.writeFloat(this.d_rate);
        dest.writeInt(this.playType);
        dest.writeInt(this.rateTopType);
    }
}
