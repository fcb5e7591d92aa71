/*
 * Describes one ticket entry: parsed fields, a list of Match items, and the state that a
 * multi-type list adapter and a payment flow read through MultiItemEntity and PayItem. Most
 * methods derive display text or flags from passMethod, matchList and the rate fields. Several of
 * them treat a one-element matchList as a single-match ticket and delegate to that Match.
 * transform fills an existing instance from one per-match JSON object and leaves exactly one Match
 * in it. SectionTitle is the expandable header row (item type 0) whose subitems are these rows
 * (type 1).
 */
package com.renvato.telvavex.match.entity;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.renvato.telvavex.framework.Model;
import com.renvato.telvavex.pay.PayItem;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class TicketInfo extends Model implements MultiItemEntity,PayItem,Serializable {

    public Integer id;
    public String author;
    @SerializedName("min_rate") public Float minRate;
    @SerializedName("max_rate") public Float maxRate;
    /**
     * Primitive, so an absent key gives 0.0, while the boxed min and max rates stay null.
     */
    @SerializedName("final_rate") public float finalRate;

    @SerializedName("is_right") public Integer isRight;

    @SerializedName("stop_time") public Date stopTime;
    @SerializedName("ticket_info") public List<Match> matchList;

    @SerializedName("pass_method") public String passMethod;
    @SerializedName("created_time") public String createdTime;
    public String play_type;
    public int hot;

    public int sellCount;

    @SerializedName("forsale")
    private int forSale;

    /**
     * Kept in hundredths; getPrice divides by 100.
     */
    @SerializedName("amount")
    public float price;

    @SerializedName("last_updated")
    public String lastUpdated;


    //总注数
    @SerializedName("total_bet_cnt")
    public Integer totalBetCnt;

    public boolean isShowAll = false;

    public Integer ratio;
    @SerializedName("is_buy")
    public int isBuy;

    public Integer art;

    /**
     * Package-private visibility flag, true by default and toggled by hide and show.
     */
    boolean isVisibility = true;

    /**
     * passMethod must be non-null. "single" becomes "单关"; otherwise each "x" becomes "串", e.g.
     * "3x4" gives "3串4".
     */
    public String getPassMethod(){
        return passMethod.equals("single")?"单关":passMethod.replace("x","串");
    }

    /**
     * play_type must be non-null since it is compared first. A one-match "bk" ticket asks
     * Match.bkIsEnd, and any other one-match ticket asks Match.isEnd. A multi-match ticket counts
     * as ended once isRight is set to anything but -1.
     */
    public boolean isEnd() {
        boolean end = false;
        if (play_type.equals("bk") && isSingleMatch()) {
             end = matchList.get(0).bkIsEnd();
        } else if (isSingleMatch()) {
            end = matchList.get(0).isEnd();
        } else if (isRight != null && isRight != -1) end = true;
        return end;
    }

    /**
     * Returns the first match, or null if the list was never set; an empty list throws
     * IndexOutOfBoundsException.
     */
    public Match getMatch(){
        return matchList!=null ? matchList.get(0) : null;
    }

    public boolean hasForecast(){
        return !TextUtils.isEmpty(passMethod);
    }

    /**
     * The && stops at isSingleMatch, so getMatch is reached only when exactly one match exists.
     */
    public boolean isShowTips(){
       return isSingleMatch() && !getMatch().isSingleFix();
    }

    /**
     * Both rates must be non-null. Equal rates print once, e.g. "1.85"; otherwise a range such as
     * "1.50~2.30", formatted in the default locale.
     */
    public String getRateInfo(){
        return minRate.equals(maxRate)?String.format("%.2f",maxRate):String.format("%.2f~%.2f",minRate,maxRate);
    }

    public boolean isSingleMatch(){
        return matchList!=null&&matchList.size()==1;
    }

    /**
     * Three cases in order. A single-fix single match gives "单固(N注)", and passMethod "single"
     * gives "单场推荐". Anything else gives the converted pass method with the bet count, e.g. "2x1"
     * with 6 gives "2串1(6注)". passMethod must be non-null in the last two cases.
     */
    public String getForecastType(){
        return isSingleMatch() && getMatch().isSingleFix()?String.format(Locale.CHINA,"单固(%d注)",totalBetCnt):
                        passMethod.equals("single")?"单场推荐":String.format(Locale.CHINA,"%s(%d注)",passMethod.replace("x","串"),totalBetCnt);
    }

    @Override
    public int getItemType() {
        // Separates ticket rows from SectionTitle headers, which return 0.
        return 1;
    }

    @Override public String getGoodName() {
        return "串关";
    }

    @Override public boolean isNeedPay() {
        return forSale == 1;
    }

    /**
     * Converts hundredths to whole units, e.g. an amount of 1200 gives 12.0.
     */
    @Override public float getPrice() {
        return price/100.0F;
    }

    @Override public boolean isBuy() {
        return isBuy == 1;
    }

    /**
     * Unboxes id, so id must be set before this is called.
     */
    @Override public int getPayItemId() {
        return id;
    }

    @Override public String getPayType() {
        return "game";
    }

    @Override public int getBuyNum() {
        return sellCount;
    }

    @Override public String getAnalyticsInfo() {
        return "";
    }

    public void hide(){
        isVisibility = false;
    }

    public void show(){
        isVisibility = true;
    }

    public boolean isShow(){
        return isVisibility;
    }

    /**
     * Fills and returns the same ticketInfo passed in, reading only the entry's value. Each value
     * is taken as Gson JSON text and parsed again with fastjson, so a quoted string loses its
     * quotes. Any missing key among date, time, id, danguan, h_cn, a_cn, score, l_cn, num and the
     * two danguan_* flags makes get return null, and toString then throws NullPointerException.
     */
    public static TicketInfo transform(TicketInfo ticketInfo,String matchNum, Map.Entry<String,JsonElement> entry){

        JsonObject jsonObject = entry.getValue().getAsJsonObject();
        // Parsed in the default locale. A parse failure is only logged: stopTime keeps its
        // previous value and the remaining fields are still filled.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            String date = JSON.parseObject(jsonObject.get("date").toString(), String.class);
            String time = JSON.parseObject(jsonObject.get("time").toString(), String.class);
            ticketInfo.stopTime = simpleDateFormat.parse(date+" "+time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        ticketInfo.id = JSON.parseObject(jsonObject.get("id").toString(),Integer.class);
        // A true danguan flag yields "single", which getPassMethod shows as "单关". False yields "",
        // for which hasForecast is false.
        ticketInfo.passMethod = JSON.parseObject(jsonObject.get("danguan").toString(),Boolean.class)?"single":"";

        List<Match> matchList = new ArrayList<>();
        Match match = new Match();
        match.dataId = ticketInfo.id;
        match.stopTime = ticketInfo.stopTime;
        match.homeTeamName = JSON.parseObject(jsonObject.get("h_cn").toString(),String.class);
        match.awayTeamName = JSON.parseObject(jsonObject.get("a_cn").toString(),String.class);
        match.finalResult = JSON.parseObject(jsonObject.get("score").toString(), String.class);
        match.leagueName = JSON.parseObject(jsonObject.get("l_cn").toString(), String.class);
        // matchNum is prepended to the payload's num with no separator.
        match.num = matchNum+JSON.parseObject(jsonObject.get("num").toString(), String.class);

        match.isDanguagn = JSON.parseObject(jsonObject.get("danguan").toString(), boolean.class);
        match.isHadDanguagn = JSON.parseObject(jsonObject.get("danguan_had").toString(), boolean.class);
        match.isHhadDanguan = JSON.parseObject(jsonObject.get("danguan_hhad").toString(), boolean.class);


        Odds odds = new Odds();

        JsonObject had = jsonObject.getAsJsonObject("had");
        OddsData oddsHad = new OddsData();
        // Without a had block this OddsData keeps its defaults. With one, fixedodds is forced to
        // 0, while the hhad block below takes its fixedodds from goalline.
        if (had!=null){
            oddsHad.h = JSON.parseObject( had.get("h").toString(), Float.class);
            oddsHad.a = JSON.parseObject( had.get("a").toString(), Float.class);
            oddsHad.d = JSON.parseObject( had.get("d").toString(), Float.class);
            oddsHad.fixedodds = 0.0f;
        }
        odds.had = oddsHad;

        JsonObject hhad = jsonObject.getAsJsonObject("hhad");
        OddsData oddsHhad = new OddsData();
        if (hhad!=null){
            oddsHhad.h = JSON.parseObject( hhad.get("h").toString(), Float.class);
            oddsHhad.a = JSON.parseObject( hhad.get("a").toString(), Float.class);
            oddsHhad.d = JSON.parseObject( hhad.get("d").toString(), Float.class);
            oddsHhad.fixedodds = JSON.parseObject( hhad.get("goalline").toString(), Float.class);
        }
        odds.hhad = oddsHhad;

        JsonObject ttg = jsonObject.getAsJsonObject("ttg");
        // ttg and hafu stay null when absent. crs does too, because Gson's fromJson returns null
        // for a null element.
        Ttg ttgData = ttg!=null?JSON.parseObject(ttg.toString(), Ttg.class):null;

        JsonObject hafu = jsonObject.getAsJsonObject("hafu");
        Hafu hafuData = hafu!=null?JSON.parseObject(hafu.toString(), Hafu.class):null;

        Crs crs = new Gson().fromJson(jsonObject.get("crs"),Crs.class);


        match.odds = odds;
        match.ttg = ttgData;
        match.hafu = hafuData;
        match.crs = crs;

        matchList.add(match);

        // Replaces any previous list, so afterwards isSingleMatch is true and getMatch returns
        // this Match.
        ticketInfo.matchList = matchList;
        return ticketInfo;
    }

    /**
     * Header row for the expandable list; its subitems are TicketInfo rows. ticketInfoListClone
     * starts empty and isLoaded starts false.
     */
    public static class SectionTitle extends AbstractExpandableItem<TicketInfo> implements MultiItemEntity,Serializable {
        public String title;
        public int position;
        public Date date;
        public List<TicketInfo> ticketInfoListClone = new ArrayList<>();
        public boolean isLoaded = false;

        public SectionTitle(String title) {
            this.title = title;}

        @Override
        public int getItemType() {
            return 0;
        }

        @Override
        public int getLevel() {
            return 1;
        }
    }

}
