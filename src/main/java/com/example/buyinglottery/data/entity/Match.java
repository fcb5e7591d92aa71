/*
 * Holds one football match as the server delivers it: Gson fills the annotated fields, and
 * transform builds the same object from a news item instead. Helpers derive match status from
 * stopTime and finalResult, and logo URLs from team ids. Up to two predictions are parsed lazily
 * from the comma-separated forecast string and then cached. Odds ranges are found by scanning
 * Constant.oddsRange. Passing a Match between Android components goes through writeToParcel and
 * the Parcel constructor, which must keep exactly the same field order.
 */
package com.example.buyinglottery.data.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.telvavex.telvavex_android_framework.utils.DateUtils;
import com.example.buyinglottery.Constant;
import com.example.buyinglottery.R;
import com.renvato.telvavex.framework.Model;
import com.example.buyinglottery.match.entity.Crs;
import com.example.buyinglottery.match.entity.Hafu;
import com.example.buyinglottery.match.entity.Odds;
import com.example.buyinglottery.match.entity.Okooo;
import com.example.buyinglottery.match.entity.Ttg;
import com.renvato.telvavex.utils.ThumbnailUtils;
import com.google.gson.annotations.SerializedName;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

public class Match extends Model implements Parcelable {
    /**
     * The %s receives a team id, so team id 123 yields a path ending in /123.png.
     */
    public static final String TEAM_LOGO_FORMAT = "http://cdn.lottery.example/icon/v/1.1/%s.png";

    @SerializedName("data_id")
    public int dataId;   // 比赛期号

    public String num;   // 赛程编号
    public Date datetime;// 比赛时间
    @SerializedName("stop_time")
    public Date stopTime;   // 停售时间

    public int hot;
    @SerializedName("a_rank")
    public String awayTeamRank; // 客队排名
    @SerializedName("h_rank")
    public String homeTeamRank;          // 主队排名
    @SerializedName("a_competition")
    public String awayTeamCompetition;   // 客队近期赛果
    @SerializedName("h_competition")
    public String homeTeamCompetition;   // 主队近期赛果

    @SerializedName("hhad_result_key")
    public String hhadResultKey;   // 让球胜平负结果
    @SerializedName("had_result_key")
    public String hadResultKey;          // 胜平负结果
    @SerializedName("half_result")
    public String halfResult;        // 半场结果
    @SerializedName("final_result")
    public String finalResult;        // 全场结果
    @SerializedName("Okooo")
    public Okooo okooo;
    @SerializedName("l_cn_abbr")
    public String leagueName;         // 赛事名称

    @SerializedName("h_id")
    public int homeTeamId;  // 主队 id
    @SerializedName("h_cn_abbr")
    public String homeTeamName;     // 主队名称
    @SerializedName("a_id")
    public int awayTeamId;  // 客队 id
    @SerializedName("a_cn_abbr")
    public String awayTeamName;   // 客队名称
    public int single;       // 单关 0,1
    @SerializedName("forecast")
    public String forecastResult = "";    // 预测结果, 以逗号分隔
    public boolean isDanguagn;   // 是否设置单关
    public boolean isHadDanguagn; // 胜平负是否设置单关
    public boolean isHhadDanguan; // 让球胜平负是否设置单关
    @SerializedName("gamebrief")
    public String gameBrief; // 比赛简报
    @SerializedName("isopen")
    public int isOpen;	// 是否开售
    private boolean singleFix; // 是否已经设置单关
    @SerializedName("share_url")
    public String shareUrl; // 分享地址
    @SerializedName("has_game")
    public int hasGame; // 是否有比赛进行
    /**
     * -2 marks an index that was never supplied. The getters return any other value as it is;
     * otherwise they recompute it from the odds on each call and do not store the result.
     */
    int hadRangeIndex = -2;
    int hhadRangeIndex = -2;
    @SerializedName("odds")
    public Odds odds;

    public Crs crs; // 比分赔率
    public Hafu hafu; // 半全场赔率
    public Ttg ttg; // 进球数赔率

    /**
     * Built lazily from forecastResult and not written to the parcel, so an unparceled copy
     * rebuilds them on first use.
     */
    SimplePrediction prediction1; //第一个预测
    SimplePrediction prediction2; //第二个预测

    private String author; // 作者
    private int ratio; // 评分

    /**
     * Only hot == 1 counts as having a reminder; 0 or any other value means none.
     */
    public boolean isHasRemind() {
        return hot == 1;
    }

    /**
     * A match counts as finished once finalResult holds non-empty text; null and "" both mean not
     * finished.
     */
    public boolean isEnd() {
        return !TextUtils.isEmpty(finalResult);
    }

    /**
     * A hit means the prediction key equals either the win/draw/lose result key or the handicap
     * result key; with no prediction the answer is false.
     */
    public boolean isHit1() {
        return getPrediction1() != null ? Arrays.asList(hadResultKey, hhadResultKey).contains(getPrediction1().type) : false;
    }

    public boolean isHit2() {
        return getPrediction2() != null ? Arrays.asList(hadResultKey, hhadResultKey).contains(getPrediction2().type) : false;
    }


    public int getHadRangeIndex() {
        // A preset index, such as one restored from a parcel, is returned without scanning.
        if (hadRangeIndex != -2) {
            return hadRangeIndex;
        }
        // -1 means there are no home-win odds to classify.
        if (odds == null || odds.had == null || odds.had.h == null) {
            return -1;
        }
        // Takes the first range whose lower bound is exclusive and upper bound inclusive: for a
        // range {1.5, 2.0}, odds of 2.0 match but 1.5 do not. Odds outside every range give -1.
        for (int i = 0; i < Constant.oddsRange.length; i++) {
            final float[] range = Constant.oddsRange[i];
            if (odds.had.h > range[0] && odds.had.h <= range[1]) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Same scan as getHadRangeIndex, applied to the handicap home-win odds.
     */
    public int getHhadRangeIndex() {
        if (hhadRangeIndex != -2) {
            return hhadRangeIndex;
        }
        if (odds == null || odds.hhad == null || odds.hhad.h == null) {
            return -1;
        }
        for (int i = 0; i < Constant.oddsRange.length; i++) {
            final float[] range = Constant.oddsRange[i];
            if (odds.hhad.h > range[0] && odds.hhad.h <= range[1]) {
                return i;
            }
        }
        return -1;
    }

    public int getHomeTeamLogoDrawableId() {
        return R.drawable.lottery_ic_team_default;
    }

    public int getAwayTeamLogoDrawableId() {
        return R.drawable.lottery_ic_team_default;
    }

    public String getShareTitle() {
        return String.format("%s VS %s", homeTeamName, awayTeamName);
    }

    /**
     * Looks up the odds for the first prediction's key and formats them with a leading space and
     * two decimals, so 1.857 becomes " 1.86". Without an odds object the result is empty.
     */
    public String getPrediction1Odds() {
        return odds != null ? String.format(" %.2f", odds.getOddsValueWithType(getPrediction1().type)) : "";
    }

    public String getPrediction2Odds() {
        return odds != null ? String.format(" %.2f", odds.getOddsValueWithType(getPrediction2().type)) : "";
    }


    /**
     * 是否正在比赛中
     */
    public boolean isInProgress() {
        // True when the current time is past the stop-selling time and no final result exists yet;
        // the match stays in progress until finalResult is filled.
        return new Date().getTime() > stopTime.getTime() && !isEnd();
    }

    public boolean isNotEnd() {
        // True only before the stop time, because a finished or in-progress match fails one of the
        // two tests.
        return !isEnd() && !isInProgress();
    }

    public boolean hasPrediction() {
        return getPrediction1() != null || getPrediction2() != null;
    }

    public SimplePrediction getPrediction1() {
        if (null == prediction1) {
            // split drops trailing empty strings, so "a," gives one element, and "" gives a single
            // empty element, which the next line treats as no prediction.
            final String[] split = forecastResult.split(",");
            if (split.length == 0 || (split.length == 1 && split[0].equals(""))) return null;
            // Cached, so later changes to forecastResult are not seen; a leading comma, as in
            // ",b", still yields a first prediction whose type is empty.
            prediction1 = new SimplePrediction(split[0]);
        }
        return prediction1;
    }


    public SimplePrediction getPrediction2() {
        if (null == prediction2) {
            final String[] split = forecastResult.split(",");
            // Fewer than two parts means no second prediction, for example with "a" or "a,".
            if (split.length <= 1 || (split.length == 2 && split[1].equals(""))) return null;
            prediction2 = new SimplePrediction(split[1]);
        }
        return prediction2;
    }

    public static class SimplePrediction {
        /**
         * Result key taken from the forecast string; it is compared with the result keys and used
         * to look up odds and a description.
         */
        public String type;

        public SimplePrediction(String type) {
            this.type = type;

        }

        @Override
        public String toString() {
            // Keys missing from Constant.keyToDescMap show the dash placeholder.
            return Constant.keyToDescMap.containsKey(type) ? Constant.keyToDescMap.get(type) : "——/——";
        }

    }


    //true：有设置单关 false：无设置单关
    public boolean isSingleFix() {
        // Derived from single alone; the private singleFix field is not read here.
        return single == 1;
    }

    public String getHomeTeamLogoUrl() {
        return String.format(TEAM_LOGO_FORMAT, homeTeamId);
    }

    public String getHomeTeamLogoThumbUrl() {
        // The thumbnail variants pass the full logo URL through ThumbnailUtils.
        return ThumbnailUtils.getThumbnailUrl(getHomeTeamLogoUrl());
    }

    public String getAwayTeamLogoThumbUrl() {
        return ThumbnailUtils.getThumbnailUrl(getAwayTeamLogoUrl());
    }

    public String getAwayTeamLogoUrl() {
        return String.format(TEAM_LOGO_FORMAT, awayTeamId);
    }

    public String getResultString() {
        // A final result such as "2-1" becomes "2 - 1"; an unfinished match shows "VS".
        return isEnd() ? finalResult.replace("-", " - ") : "VS";
    }

    public String getResultString(String replacement) {
        // The caller chooses what replaces each hyphen, so ":" turns "2-1" into "2:1".
        return isEnd() ? finalResult.replace("-", replacement) : "VS";
    }

    public String getAnalyticsInfo(){
        // Produces "<date> <num> <home>vs<away>[<dataId>]" for analytics.
        return String.format("%s %s %svs%s[%s]", DateUtils.formatSimpleDateString(datetime), num,  homeTeamName, awayTeamName, dataId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is a contract with Match(Parcel): adding, removing or reordering a field
        // on one side only shifts every later read.
        dest.writeInt(this.dataId);
        // Dates travel as epoch milliseconds, with -1 standing for null.
        dest.writeLong(this.datetime != null ? this.datetime.getTime() : -1);
        dest.writeLong(this.stopTime != null ? this.stopTime.getTime() : -1);
        dest.writeString(this.num);
        dest.writeString(this.leagueName);
        dest.writeString(this.awayTeamName);
        dest.writeInt(this.awayTeamId);
        dest.writeString(this.awayTeamRank);
        dest.writeString(this.awayTeamCompetition);
        dest.writeString(this.homeTeamName);
        dest.writeInt(this.homeTeamId);
        dest.writeString(this.homeTeamRank);
        dest.writeString(this.homeTeamCompetition);
        dest.writeInt(this.hot);
        dest.writeString(this.halfResult);
        dest.writeString(this.finalResult);
        dest.writeString(this.hadResultKey);
        dest.writeString(this.hhadResultKey);
        dest.writeString(this.forecastResult);
        dest.writeInt(this.single);
        // Booleans are written as single bytes, 1 for true and 0 for false.
        dest.writeByte(this.isDanguagn ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isHadDanguagn ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isHhadDanguan ? (byte) 1 : (byte) 0);
        // Okooo uses Java serialization, while the odds objects use their Parcelable form.
        dest.writeSerializable(this.okooo);
        dest.writeString(this.gameBrief);
        dest.writeInt(this.isOpen);
        dest.writeByte(this.singleFix ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.odds, flags);
        dest.writeString(this.shareUrl);
        dest.writeInt(this.hasGame);
        dest.writeParcelable(this.crs, flags);
        dest.writeParcelable(this.hafu, flags);
        dest.writeParcelable(this.ttg, flags);
        dest.writeString(this.author);
        dest.writeInt(this.ratio);
        // The range indexes are parceled too, so a -2 sentinel or a preset value survives the
        // trip.
        dest.writeInt(this.hadRangeIndex);
        dest.writeInt(this.hhadRangeIndex);
    }

    public Match() {
    }

    /**
     * Used by CREATOR; reads each value in exactly the order writeToParcel wrote it.
     */
    protected Match(Parcel in) {
        this.dataId = in.readInt();
        long tmpDatetime = in.readLong();
        // -1 restores null, so a real date at exactly -1 ms also comes back as null.
        this.datetime = tmpDatetime == -1 ? null : new Date(tmpDatetime);
        long tmpStopTime = in.readLong();
        this.stopTime = tmpStopTime == -1 ? null : new Date(tmpStopTime);
        this.num = in.readString();
        this.leagueName = in.readString();
        this.awayTeamName = in.readString();
        this.awayTeamId = in.readInt();
        this.awayTeamRank = in.readString();
        this.awayTeamCompetition = in.readString();
        this.homeTeamName = in.readString();
        this.homeTeamId = in.readInt();
        this.homeTeamRank = in.readString();
        this.homeTeamCompetition = in.readString();
        this.hot = in.readInt();
        this.halfResult = in.readString();
        this.finalResult = in.readString();
        this.hadResultKey = in.readString();
        this.hhadResultKey = in.readString();
        this.forecastResult = in.readString();
        this.single = in.readInt();
        this.isDanguagn = in.readByte() != 0;
        this.isHadDanguagn = in.readByte() != 0;
        this.isHhadDanguan = in.readByte() != 0;
        this.okooo = (Okooo) in.readSerializable();
        this.gameBrief = in.readString();
        this.isOpen = in.readInt();
        this.singleFix = in.readByte() != 0;
        this.odds = in.readParcelable(Odds.class.getClassLoader());
        this.shareUrl = in.readString();
        this.hasGame = in.readInt();
        this.crs = in.readParcelable(Crs.class.getClassLoader());
        this.hafu = in.readParcelable(Hafu.class.getClassLoader());
        this.ttg = in.readParcelable(Ttg.class.getClassLoader());
        this.author = in.readString();
        this.ratio = in.readInt();
        this.hadRangeIndex = in.readInt();
        this.hhadRangeIndex = in.readInt();
    }

    /**
     * Takes most fields from the first ticket entry, and author, ratio and stop time from the news
     * item itself. Fields it does not set, such as single, isOpen, crs, hafu and ttg, keep their
     * defaults.
     */
    public static Match transform(TopNews.MatchInfo matchInfo) {
        Match match = new Match();
        // Requires at least one ticket entry; an empty list makes get(0) throw.
        TopNews.MatchInfo.TicketInfoEntity ticketInfo = matchInfo.getTicket_info().get(0);
        match.dataId = ticketInfo.getData_id();

        match.num = ticketInfo.getNum();
        match.leagueName = ticketInfo.getL_cn_abbr();
        match.awayTeamName = ticketInfo.getA_cn_abbr();
        match.awayTeamId = ticketInfo.getA_id();
        // Ranks become strings by concatenation with "".
        match.awayTeamRank = ticketInfo.getA_rank() + "";

        match.awayTeamCompetition = ticketInfo.getA_competition();
        match.homeTeamName = ticketInfo.getH_cn_abbr();
        match.homeTeamId = ticketInfo.getH_id();
        match.homeTeamRank = ticketInfo.getH_rank() + "";
        match.homeTeamCompetition = ticketInfo.getH_competition();

        match.hot = ticketInfo.getHot();
        match.halfResult = ticketInfo.getHalf_result();
        match.finalResult = ticketInfo.getFinal_result();
        match.hadResultKey = ticketInfo.getHad_result_key();
        match.hhadResultKey = ticketInfo.getHhad_result_key();
        match.forecastResult = ticketInfo.getForecast();
        match.okooo = ticketInfo.getOkooo();
        match.odds = ticketInfo.getOdds();

        match.shareUrl = ticketInfo.getShare_url();
        match.hasGame = ticketInfo.getHas_game();

        match.author = matchInfo.getAuthor();
        match.ratio = matchInfo.getRatio();


        try {
            // Both times use year-month-day hours:minutes:seconds, read in the default time zone.
            SimpleDateFormat simpleDateFormat =
                    new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // Stop time is parsed first. If it fails, datetime is skipped as well and both stay
            // null. If only datetime fails, stopTime stays set. The match is returned either way.
            match.stopTime = simpleDateFormat.parse(matchInfo.getStop_time());
            match.datetime = simpleDateFormat.parse(ticketInfo.getDatetime());
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return match;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public int getRatio() {
        return ratio;
    }

    public void setRatio(int ratio) {
        this.ratio = ratio;
    }

    /**
     * Android calls this to rebuild Match objects and arrays from a Parcel.
     */
    public static final Creator<Match> CREATOR = new Creator<Match>() {
        public Match createFromParcel(Parcel source) {
            return new Match(source);
        }

        public Match[] newArray(int size) {
            return new Match[size];
        }
    };
}
