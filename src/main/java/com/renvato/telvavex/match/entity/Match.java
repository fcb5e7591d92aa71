/*
 * Holds one match as Gson maps it from JSON: the teams, kickoff and deadline, the results, the
 * odds and a comma-separated forecast. Display values are derived from these fields. The forecast
 * string is split lazily into up to two cached SimplePrediction objects. Each prediction's type is
 * checked against the result keys to find hits and is looked up in Odds to find a price. The
 * result strings choose between the final score, the live score kept in liveResult, and "VS",
 * based on isEnd, bkIsEnd and whether datetime has passed. transform builds an instance from a
 * top-news entry, and most PayItem methods return constants that mark the match as free.
 */
package com.renvato.telvavex.match.entity;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.renvato.telvavex.Constant;
import com.renvato.telvavex.R;
import com.renvato.telvavex.framework.Model;
import com.renvato.telvavex.home.entity.TopNews;
import com.renvato.telvavex.pay.PayItem;
import com.telvavex.telvavex_android_framework.utils.DateUtils;
import com.renvato.telvavex.utils.ThumbnailUtils;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

public class Match extends Model implements PayItem,Serializable{
    /**
     * getHomeTeamLogoUrl and getAwayTeamLogoUrl fill the placeholder with a team id, so id 42
     * gives a path ending in "42.png".
     */
    public static final String TEAM_LOGO_FORMAT = "https://icons.example/icon/v/1.1/%s.png";

    @SerializedName("data_id")
    public Integer dataId;
    public Date datetime;
    public String num;        //比赛次数
    public String play_type;
    @SerializedName("l_cn_abbr")
    public String leagueName; //联赛名
    @SerializedName("forecast")
    public String forecastResult="";  //推荐
    @SerializedName("had_result_key")
    public String hadResultKey;//结果
    @SerializedName("hhad_result_key")
    public String hhadResultKey;//结果
    @SerializedName("a_final")
    public String a_final;
    @SerializedName("h_final")
    public String h_final;

    @SerializedName("h_cn")
    @Nullable
    public String hCn;

    @SerializedName("a_cn")
    @Nullable
    public String aCn;

    public String getLiveResult() {
        return liveResult;
    }

    public void setLiveResult(String liveResult) {
        this.liveResult = liveResult;
    }

    /**
     * Starts empty so the result-string methods can call isEmpty without a null check; it becomes
     * non-empty only through setLiveResult.
     */
    private String liveResult=""; //竞彩直播比分

    @SerializedName("last_updated")
    @Nullable
    public String lastUpdated;

    @SerializedName("extra")
    @Nullable
    public String extra;

    @SerializedName("time")
    @Nullable
    public String time;


    @SerializedName("l_cn")
    @Nullable
    public String lCn;

    public int hot;
    public boolean isDanguagn;
    public boolean isHadDanguagn;//胜平负保存列表中是否已单关
    public boolean isHhadDanguan;

    @SerializedName("a_cn_abbr")
    public String awayTeamName;     //客场名字
    @SerializedName("a_competition")
    public String awayTeamCompetition;
    @SerializedName("a_rank")
    public String awayTeamRank;
    @SerializedName("a_id")
    public int awayTeamId;     //客场id

    @SerializedName("h_cn_abbr")
    public String homeTeamName;    //主场名字
    @SerializedName("h_competition")
    public String homeTeamCompetition;
    @SerializedName("h_rank")
    public String homeTeamRank;
    @SerializedName("h_id")
    public int homeTeamId;     //主场id

    @SerializedName("gamebrief")
    public String gameBrief;
    @SerializedName("half_result")
    public String halfResult;  //半场结果
    @SerializedName("final_result")
    public String finalResult;  //全场结果

    @SerializedName("stop_time")
    public Date stopTime; //截止日期

    @SerializedName("odds")
    public Odds odds;           //赔率信息
    public int single;          //是否单关
    private boolean singleFix;
    @SerializedName("fixedodds")
    public String fixedodds="";    //单关让球数

    /**
     * Placeholder text returned until setShowLiveText replaces it.
     */
    private String showLiveText="暂无赛果";

    @SerializedName("Okooo")
    public Okooo okooo;

    public Crs crs;

    public Ttg ttg;

    @SerializedName("isopen")
    public int isOpen;//1已开奖，-1不显示竞彩标识

    @SerializedName("share_url")
    public String shareUrl;

    @SerializedName("has_game")
    public int hasGame;//1比赛资料 0无公告

    public Hafu hafu;

    private String author;
    private int ratio;

    /**
     * Cached by getPrediction1 and getPrediction2 on the first successful parse; the cache is not
     * reset if forecastResult or play_type change later.
     */
    SimplePrediction prediction1;
    SimplePrediction prediction2;

    public String getShowLiveText() {
        return showLiveText;
    }

    public void setShowLiveText(String showLiveText) {
        this.showLiveText = showLiveText;
    }

    public boolean isHasRemind() {
        // Only the value 1 counts; 0 or any other number reads as no reminder.
        return hot==1;
    }

    public boolean isEnd(){
        // The match counts as finished as soon as finalResult is non-empty, whatever it contains.
        return !TextUtils.isEmpty(finalResult);
    }

    public boolean bkIsEnd(){
        // Stricter than isEnd: a lone "-" placeholder in finalResult counts as not finished.
        return !TextUtils.isEmpty(finalResult)&& !finalResult.equals("-");
    }



    public boolean isHit1(){
        // A hit means the first prediction's type equals either result key, so type "h" with
        // hadResultKey "h" is a hit; the result is false when there is no forecast.
        return getPrediction1()==null?false: Arrays.asList(hadResultKey,hhadResultKey).contains(getPrediction1().type);
    }

    public boolean isHit2(){
        return getPrediction2()==null?false:Arrays.asList(hadResultKey,hhadResultKey).contains(getPrediction2().type);
    }

    public String getPlayType() {
        return play_type;
    }

    public void setPlayType(String play_type) {
        this.play_type = play_type;
    }


    /**
     * The sentinel -2 means no stored index; getHadRangeIndex returns any other value directly.
     */
    int hadRangeIndex=-2;

    /**
     * Finds the first bucket in Constant.oddsRange that contains the home-win odds of odds.had,
     * with the lower bound excluded and the upper bound included. With a bucket {1.5, 2.0}, odds
     * of 2.0 fall in it and odds of 1.5 do not. Returns -1 when odds or the home value is missing
     * or when no bucket matches.
     */
    public int getHadRangeIndex() {
        if (hadRangeIndex!=-2)
            return hadRangeIndex;
        if(odds!=null&&odds.had!=null&&odds.had.h!=null){
            for(int i=0;i< Constant.oddsRange.length;i++){
                float[] range = Constant.oddsRange[i];
                if(odds.had.h>range[0]&&odds.had.h<=range[1]){
                    return i;
                }
            }
        }
        return -1;
    }

    int hhadRangeIndex=-2;

    /**
     * Runs the same bucket search as getHadRangeIndex on the handicap home odds in odds.hhad.
     */
    public int getHhadRangeIndex() {

        if (hhadRangeIndex!=-2)
            return hhadRangeIndex;
        if(odds!=null&&odds.hhad!=null&&odds.hhad.h!=null){
            for(int i=0;i< Constant.oddsRange.length;i++){
                float[] range = Constant.oddsRange[i];
                if(odds.hhad.h>range[0]&&odds.hhad.h<=range[1]){
                    return i;
                }
            }
        }
        return -1;
    }


    /**
     * Always the default team icon, whatever the team id; remote logos come from
     * getHomeTeamLogoUrl.
     */
    public int getHomeTeamLogoDrawableId(){
        return R.drawable.ic_team_default;
    }

    public int getAwayTeamLogoDrawableId(){
        return R.drawable.ic_team_default;
    }

    /**
     * With getPrice, isBuy, isNeedPay and getBuyNum, reports the match as an unnamed item with
     * zero price that is never bought and needs no payment.
     */
    @Override
    public String getGoodName() {
        return null;
    }

    @Override
    public float getPrice() {
        return 0;
    }

    @Override
    public boolean isBuy() {
        return false;
    }

    /**
     * Unboxes dataId, so a match without data_id throws here.
     */
    @Override
    public int getPayItemId() {
        return dataId;
    }

    @Override
    public String getPayType() {
        return "match_payout";
    }

    @Override
    public boolean isNeedPay() {
        return false;
    }

    public String getShareTitle(){
        // Home "A" and away "B" give "A VS B"; a null name prints as "null".
        return String.format("%s VS %s",homeTeamName,awayTeamName);
    }

    public String getPrediction1Odds(){
        // Formats with a leading space and two decimals, so odds of 1.85 give " 1.85". When odds
        // is set, a first prediction must exist because its type is read without a check; without
        // odds the result is an empty string.
        return odds!=null?String.format(" %.2f",odds.getOddsValueWithType(getPrediction1().type)):"";
    }
    public String getPrediction2Odds(){
        return odds!=null?String.format(" %.2f",odds.getOddsValueWithType(getPrediction2().type)):"";
    }

    public boolean isInProgress(){
        // Started means the clock is past datetime; datetime must be set because it is read
        // without a null check.
        return new Date().getTime()>datetime.getTime()&&!isEnd();
    }

    public boolean isLiveProgress(){
        // Uses the same test as isInProgress; the result-string methods call it to decide whether
        // a live score may be shown.
        return new Date().getTime() > datetime.getTime() && !isEnd();
    }

    public boolean isNotEnd(){
        // True only before kickoff, because both finished matches and started but unfinished
        // matches are excluded.
        return !isEnd()&&!isInProgress();
    }

    /**
     * One forecast entry: a type code plus one flag per play type. At most one flag is set,
     * because every flag compares the same play_type.
     */
    public static class SimplePrediction implements Serializable{
        boolean asia;
        boolean crs;
        boolean mnl;
        boolean hdc;
        boolean hilo;
        boolean wnm;
        boolean isHit;
        public String type;

        public SimplePrediction(String type,boolean asia,boolean crs,boolean mnl,boolean hdc,boolean hilo,boolean wnm){
            this.type = type;
            this.asia=asia;
            this.crs = crs;
            this.mnl = mnl;
            this.hdc = hdc;
            this.hilo = hilo;
            this.wnm = wnm;

        }

        /**
         * Checks the flags in the order asia, crs, mnl, hdc, hilo, wnm and maps the type through
         * that play type's table in Constant, giving "——/——" when the table lacks the type. An
         * asia type that is also in specificTypeMap skips asiaData and ends at the specificTypeMap
         * lookup, because no other flag is set. With no flag set, the same specificTypeMap lookup
         * applies.
         */
        @Override
        public String toString() {
            return asia&&!Constant.specificTypeMap.containsKey(type)?Constant.asiaData(type):
                    crs?Constant.crsTypeMap.containsKey(type)? Constant.crsTypeMap.get(type):"——/——":
                    mnl?Constant.mnlTypeMap.containsKey(type)? Constant.mnlTypeMap.get(type):"——/——":
                    hdc?Constant.hdcTypeMap.containsKey(type)? Constant.hdcTypeMap.get(type):"——/——":
                    hilo?Constant.hiloTypeMap.containsKey(type)? Constant.hiloTypeMap.get(type):"——/——":
                    wnm?Constant.wnmTypeMap.containsKey(type)? Constant.wnmTypeMap.get(type):"——/——":
                            Constant.specificTypeMap.containsKey(type)?Constant.specificTypeMap.get(type):"——/——";
        }


    }

    /**
     * Builds the first prediction from the text before the first comma, so "h,d" gives type "h".
     * An empty forecast returns null without caching, so the split runs again on every call.
     */
    public SimplePrediction getPrediction1(){
        if(prediction1==null){
            boolean asia=play_type!=null&& play_type.equals("asia");
            boolean crs=play_type!=null&& play_type.equals("crs");
            boolean mnl=play_type!=null&& play_type.equals("mnl");
            boolean hdc=play_type!=null&& play_type.equals("hdc");
            boolean hilo=play_type!=null&& play_type.equals("hilo");
            boolean wnm = play_type != null && play_type.equals("wnm");
            // String.split drops trailing empty pieces, so "," yields no pieces and "h," yields
            // only "h".
            String[] split = forecastResult.split(",");

            if (split.length == 0 || (split.length == 1 && split[0].equals(""))) {
                return null;
            }
            prediction1 = new SimplePrediction(split[0], asia, crs, mnl, hdc, hilo, wnm);
        }

        return prediction1;
    }

    /**
     * Builds the second prediction from the text after the first comma, so "h,d" gives "d"; "h"
     * and "h," give null because split leaves only one piece.
     */
    public SimplePrediction getPrediction2(){
        if(prediction2==null){
            boolean asia=play_type!=null&& play_type.equals("asia");
            boolean crs=play_type!=null&& play_type.equals("crs");
            boolean mnl=play_type!=null&& play_type.equals("mnl");
            boolean hdc=play_type!=null&& play_type.equals("hdc");
            boolean hilo=play_type!=null&& play_type.equals("hilo");
            boolean wnm = play_type != null && play_type.equals("wnm");
            String[] split = forecastResult.split(",");

            if (split.length <= 1 || (split.length == 2 && split[1].equals("")))
                return null;
            prediction2 = new SimplePrediction(split[1], asia, crs, mnl, hdc, hilo, wnm);
        }

        return prediction2;
    }

    /**
     * True when either prediction parses; calling it also fills both caches.
     */
    public boolean hasPrediction(){
        return getPrediction1()!=null||getPrediction2()!=null;
    }

    public boolean isSingleFix() {
        // Only single == 1 counts as true.
        return single == 1;
    }

    public String getHomeTeamLogoUrl(){
        return String.format(TEAM_LOGO_FORMAT,homeTeamId);
    }

    public String getHomeTeamLogoThumbUrl() {
        // Derives the thumbnail from the full logo URL through ThumbnailUtils.
        return ThumbnailUtils.getThumbnailUrl(getHomeTeamLogoUrl());
    }

    public String getAwayTeamLogoThumbUrl() {
        return ThumbnailUtils.getThumbnailUrl(getAwayTeamLogoUrl());
    }

    public String getAwayTeamLogoUrl(){
        return String.format(TEAM_LOGO_FORMAT,awayTeamId);
    }

    /**
     * Football score text. A finished match shows finalResult with spaced dashes, so "2-1" becomes
     * "2 - 1". A started match with a live score shows that score unchanged, and every other case
     * shows "VS".
     */
    public String getResultString(){
        String result ;
            if(this.bkIsEnd()){
                result = finalResult.replace("-"," - ");

            }else if(this.isLiveProgress()&&!liveResult.isEmpty()){
                result = liveResult;
            }else{
                result = "VS";
            }

        return result ;
    }

    /**
     * Basketball variant: a finished match builds its score from a_final then h_final, away first,
     * instead of using finalResult, so 98 and 101 give "98 - 101".
     */
    public String getBkResultString(){
        String result;
        if(this.bkIsEnd()){
            result = a_final+" - "+h_final;
        }else if(this.isLiveProgress()&&!liveResult.isEmpty()){
            result=liveResult;
        }else {
            result="VS";
        }
        return result;
    }

    /**
     * Returns finalResult as stored once isEnd holds; there is no live-score branch.
     */
    public String getWorldCupResultString(){
        String result = "VS";
        if(this.isEnd()){
            result= finalResult.replace("-","-");

        }
      return result;
    }

    /**
     * Replaces every dash with the given delimiter, so "2-1" with ":" gives "2:1"; unlike
     * getResultString(), it ignores live scores and treats "-" as finished.
     */
    public String getResultString(String delimiter){
        String result ;
        if(this.isEnd()){
            result= finalResult.replace("-",delimiter);
        }else{
            result= "VS";
        }
       return result;
    }

    @Override
    public int getBuyNum() {
        return 0;
    }

    @Override
    public String getAnalyticsInfo() {
        // Produces the date, the number, "HomevsAway" and the id in brackets.
        return String.format("%s %s %svs%s[%s]", DateUtils.formatSimpleDateString(this.datetime),this.num,this.homeTeamName,this.awayTeamName,this.dataId);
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
     * Uses only the first ticket info of the entry, so that list must hold at least one element.
     * Numeric ranks become strings by concatenation, so rank 3 becomes "3". Fields that are not
     * copied, such as liveResult, keep their defaults.
     */
    public static Match transform(TopNews.MatchInfo matchInfo){
        Match match=new Match();
        TopNews.MatchInfo.TicketInfoEntity ticketInfoEntity = matchInfo.getTicket_info().get(0);
        match.dataId = ticketInfoEntity.getData_id();
        match.num = ticketInfoEntity.getNum();
        match.leagueName = ticketInfoEntity.getL_cn_abbr();
        match.awayTeamName = ticketInfoEntity.getA_cn_abbr();
        match.awayTeamId = ticketInfoEntity.getA_id();
        match.awayTeamRank = ""+ticketInfoEntity.getA_rank();
        match.awayTeamCompetition = ticketInfoEntity.getA_competition();
        match.homeTeamName = ticketInfoEntity.getH_cn_abbr();
        match.homeTeamId = ticketInfoEntity.getH_id();
        match.homeTeamRank = ""+ticketInfoEntity.getH_rank();
        match.homeTeamCompetition = ticketInfoEntity.getH_competition();
        match.hot = ticketInfoEntity.getHot();
        match.halfResult = ticketInfoEntity.getHalf_result();
        match.finalResult = ticketInfoEntity.getFinal_result();
        match.hadResultKey = ticketInfoEntity.getHad_result_key();
        match.hhadResultKey = ticketInfoEntity.getHhad_result_key();
        match.forecastResult = ticketInfoEntity.getForecast();
        match.okooo = ticketInfoEntity.getOkooo();
        match.odds = ticketInfoEntity.getOdds();
        match.shareUrl = ticketInfoEntity.getShare_url();
        match.hasGame = ticketInfoEntity.getHas_game();
        match.author = matchInfo.getAuthor();
        match.ratio = matchInfo.getRatio();

        try {
            // Both times use one pattern. stopTime is parsed first, so a bad stop_time also leaves
            // datetime null; the exception is only printed, and the partly filled match is still
            // returned.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            match.stopTime = dateFormat.parse(matchInfo.getStop_time());
            match.datetime = dateFormat.parse(ticketInfoEntity.getDatetime());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return match;
    }


}
