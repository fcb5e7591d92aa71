/*
 * Describes one predicted outcome for a match: the match itself, a play type, a result type, a
 * probability and an odds value, plus a no-data flag. The static factory builds it in one call.
 * The Parcelable methods let it pass between Android components, writing and reading fields in the
 * same fixed order.
 */
package com.renvato.telvavex.review.data;

import android.os.Parcel;
import android.os.Parcelable;

public class ProbabilityRank implements Parcelable {
    private Match.Entity matchInfo;
    private int playType;//玩法类型
    private int resultType;//预测结果 h,d,a
    private float probability; // 概率值 单位%
    private float oddsRankValue; //赔率排名当前赔率
    /**
     * True when no usable data backs this entry; the factory also forces it on whenever the match
     * is null.
     */
    private boolean isNoData;

    public Match.Entity getMatchInfo() {
        return matchInfo;
    }

    public void setMatchInfo(Match.Entity matchInfo) {
        this.matchInfo = matchInfo;
    }

    public int getPlayType() {
        return playType;
    }

    public void setPlayType(int playType) {
        this.playType = playType;
    }

    public int getResultType() {
        return resultType;
    }

    public void setResultType(int resultType) {
        this.resultType = resultType;
    }

    public float getProbability() {
        return probability;
    }

    public void setProbability(float probability) {
        this.probability = probability;
    }

    public float getOddsRankValue() {
        return oddsRankValue;
    }

    public void setOddsRankValue(float oddsRankValue) {
        this.oddsRankValue = oddsRankValue;
    }

    public boolean isNoData() {
        return isNoData;
    }

    public void setNoData(boolean noData) {
        isNoData = noData;
    }

    public ProbabilityRank() {

    }

    /**
     * Copies each argument into a new instance; isNoData is set first and then overridden when
     * matchInfo is null, so transformProbabilityRank(null, 1, 0, 55f, 2.1f, false) yields isNoData
     * true with matchInfo left null.
     */
    public static ProbabilityRank transformProbabilityRank(Match.Entity matchInfo, int playType, int resultType, float probability, float oddsRankValue, boolean isNoData) {
        ProbabilityRank rank = new ProbabilityRank();
        rank.setPlayType(playType);
        rank.setResultType(resultType);
        rank.setProbability(probability);
        rank.setOddsRankValue(oddsRankValue);
        rank.setNoData(isNoData);
        if (matchInfo != null) {
            rank.setMatchInfo(matchInfo);
        } else {
            rank.setNoData(true);
        }
        return rank;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.matchInfo, flags);
        dest.writeInt(this.playType);
        dest.writeInt(this.resultType);
        dest.writeFloat(this.probability);
        dest.writeFloat(this.oddsRankValue);
        // The flag is stored as a byte, 1 for true and 0 for false; the constructor treats any
        // nonzero byte as true.
        dest.writeByte(this.isNoData ? (byte) 1 : (byte) 0);
    }

    protected ProbabilityRank(Parcel in) {
        // A null matchInfo round-trips as null because readParcelable returns null for the null
        // marker that writeParcelable wrote.
        this.matchInfo = in.readParcelable(Match.Entity.class.getClassLoader());
        this.playType = in.readInt();
        this.resultType = in.readInt();
        this.probability = in.readFloat();
        this.oddsRankValue = in.readFloat();
        this.isNoData = in.readByte() != 0;
    }

    public static final Creator<ProbabilityRank> CREATOR = new Creator<ProbabilityRank>() {
        @Override
        public ProbabilityRank createFromParcel(Parcel source) {
            return new ProbabilityRank(source);
        }

        @Override
        public ProbabilityRank[] newArray(int size) {
            return new ProbabilityRank[size];
        }
    };
}
