/*
 * Models a ticket of one or more matches, filled either by a JSON mapper through the
 * @SerializedName keys or by transform, which builds a single-match ticket from one JSON object
 * entry. Instances travel between Android components as a Parcelable, so writeToParcel and the
 * Parcel constructor must list the same fields in the same order. Display helpers turn passMethod,
 * the rate range and the bet count into label text. The PayItem methods expose purchase state,
 * with the stored price divided by 100. Ticket rows carry item type 1 and the nested SectionTitle
 * type 0, so a multi-type list adapter can group tickets under headers.
 */
package com.example.buyinglottery.data.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.example.buyinglottery.PayItem;
import com.renvato.telvavex.framework.Model;
import com.example.buyinglottery.match.entity.Crs;
import com.example.buyinglottery.match.entity.Hafu;
import com.example.buyinglottery.match.entity.Odds;
import com.example.buyinglottery.match.entity.OddsData;
import com.example.buyinglottery.match.entity.Ttg;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class TicketInfo extends Model implements Parcelable, MultiItemEntity, PayItem {

    /**
     * Written to a Parcel as epoch milliseconds, with -1 standing for null.
     */
    @SerializedName("stop_time")
    public Date stopTime;
    @SerializedName("pass_method")
    public String passMethod;
    @SerializedName("total_bet_cnt")
    public Integer totalBetCnt;
    @SerializedName("max_rate")
    public Float maxRate;
    @SerializedName("min_rate")
    public Float minRate;
    @SerializedName("is_right")
    public Integer isRight;
    @SerializedName("created_time")
    public String createdTime;
    @SerializedName("last_updated")
    public String lastUpdated;
    /**
     * Several helpers treat a list of exactly one entry as a single-match ticket and read that
     * entry through getMatch.
     */
    @SerializedName("ticket_info")
    public List<Match> matchList;
    @SerializedName("final_rate")
    public float finalRate;
    /**
     * Kept in the stored unit; getPrice divides by 100, so 1500 reads as 15.0.
     */
    @SerializedName("amount")
    public float price;
    //0已经下架，1没下架
    @SerializedName("forsale")
    private int forSale;
    public String author;
    public Integer art;
    public Integer ratio;
    public Integer id;
    public boolean isShowAll = false;
    /**
     * Package-private flag changed by hide and show and read by isShow; it survives parceling as a
     * byte.
     */
    boolean isVisibility = true;

    public TicketInfo() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; moving one read shifts every
     * later value. Boxed fields go through readValue, so nulls come back as null.
     */
    protected TicketInfo(Parcel in) {
        id = (Integer) in.readValue(Integer.class.getClassLoader());
        long temp = in.readLong();
        // -1 is the marker writeToParcel uses for a null stopTime.
        stopTime = temp == -1 ? null : new Date(temp);
        passMethod = in.readString();
        totalBetCnt = (Integer) in.readValue(Integer.class.getClassLoader());
        maxRate = (Float) in.readValue(Float.class.getClassLoader());
        minRate = (Float) in.readValue(Float.class.getClassLoader());
        ratio = (Integer) in.readValue(Integer.class.getClassLoader());
        isRight = (Integer) in.readValue(Integer.class.getClassLoader());
        author = in.readString();
        createdTime = in.readString();
        lastUpdated = in.readString();
        art = (Integer) in.readValue(Integer.class.getClassLoader());
        // A null list written by writeTypedList reads back as null here.
        matchList = in.createTypedArrayList(Match.CREATOR);
        hot = in.readInt();
        finalRate = in.readFloat();
        price = in.readFloat();
        forSale = in.readInt();
        isBuy = in.readInt();
        sellCount = in.readInt();
        isShowAll = in.readByte() != 0;
        isVisibility = in.readByte() != 0;
    }

    public static final Creator<TicketInfo> CREATOR = new Creator<TicketInfo>() {
        @Override
        public TicketInfo createFromParcel(Parcel in) {
            return new TicketInfo(in);
        }

        @Override
        public TicketInfo[] newArray(int size) {
            return new TicketInfo[size];
        }
    };

    /**
     * Precondition: passMethod is non-null, which hasForecast checks. "single" maps to "单关";
     * otherwise every "x" becomes "串", so "3x4" shows as "3串4".
     */
    public String getPassMethod() {
        return passMethod.equals("single") ? "单关" : passMethod.replace("x", "串");
    }

    /**
     * transform stores "" when danguan is false, so such tickets report no forecast here.
     */
    public boolean hasForecast() {
        return !TextUtils.isEmpty(passMethod);
    }

    /**
     * Among one-match tickets this is the exact complement of the case where getForecastType picks
     * its "单固" label.
     */
    public boolean isShowTips() {
        return isSingleMatch() && !getMatch().isSingleFix();
    }

    /**
     * Returns the first entry, or null when the list is null; an empty list throws
     * IndexOutOfBoundsException.
     */
    public Match getMatch() {
        return matchList != null ? matchList.get(0) : null;
    }

    /**
     * Float.equals compares the two boxed rates, so 1.5 and 1.5 print "1.50", while 1.5 and 3.2
     * print "1.50~3.20". Both must be non-null, and the format uses the default locale.
     */
    public String getRateInfo() {
        return minRate.equals(maxRate) ? String.format("%.2f", maxRate) : String.format("%.2f~%.2f", minRate, maxRate);
    }

    /**
     * A one-match ticket defers to its match; otherwise isRight decides: null or -1 means not
     * ended, and any other value, such as 0 or 1, means ended.
     */
    public boolean isEnd() {
        return isSingleMatch() ? getMatch().isEnd() : (isRight != null && isRight != -1);
    }

    public boolean isSingleMatch() {
        return matchList != null && matchList.size() == 1;
    }

    /**
     * Three labels: a single match whose isSingleFix is true gives "单固(N注)". Otherwise passMethod
     * "single" gives "单场推荐", and anything else is rewritten as in getPassMethod, so "2x1" with
     * totalBetCnt 3 gives "2串1(3注)". passMethod must be non-null on the last two paths.
     */
    public String getForecastType() {
        return isSingleMatch() && getMatch().isSingleFix() ? String.format(Locale.CHINA, "单固(%d注)", totalBetCnt) :
                (passMethod.equals("single") ? "单场推荐" : String.format(Locale.CHINA, "%s(%d注)", passMethod.replace("x", "串"), totalBetCnt));
    }

    @Override
    public String getGoodName() {
        return "串关";
    }

    /**
     * Only the value 1 requires payment; 0, the int default, and any other value do not.
     */
    @Override
    public boolean isNeedPay() {
        return forSale == 1;
    }

    /**
     * Float division, so 1999 becomes 19.99 rather than being truncated to 19.
     */
    @Override
    public float getPrice() {
        return price / 100;
    }

    @Override
    public boolean isBuy() {
        return isBuy == 1;
    }

    /**
     * Unboxes id, so a ticket whose id was never set throws NullPointerException here.
     */
    @Override
    public int getPayItemId() {
        return id;
    }

    @Override
    public String getPayType() {
        return "game";
    }

    @Override
    public int getBuyNum() {
        return sellCount;
    }

    @Override
    public String getAnalyticsInfo() {
        return "";
    }

    /**
     * 1 marks a ticket row; SectionTitle returns 0 for header rows.
     */
    @Override
    public int getItemType() {
        return 1;
    }

    /* 1表示已经购买,0表示未购买 */
    @SerializedName("is_buy")
    public int isBuy;
    /* 销量 */
    public int sellCount;
    /**
     * Parceled but never set by transform, so tickets built there keep 0.
     */
    public int hot;

    /**
     * hide and show only flip isVisibility; nothing here removes the ticket from any list.
     */
    public void hide() {
        isVisibility = false;
    }

    public void show() {
        isVisibility = true;
    }

    public boolean isShow() {
        return isVisibility;
    }

    /**
     * Header row for an expandable list, with getLevel 1 and item type 0; its TicketInfo children
     * are managed by AbstractExpandableItem. The extra public fields are plain holders that no
     * code here reads.
     */
    public static class SectionTitle extends AbstractExpandableItem<TicketInfo> implements MultiItemEntity {

        public String title;
        public int position;
        public List<TicketInfo> ticketInfoListClone = new ArrayList<>();
        public boolean isLoaded = false;
        public Date date;

        public SectionTitle(String title) {
            this.title = title;
        }

        @Override
        public int getLevel() {
            return 1;
        }

        @Override
        public int getItemType() {
            return 0;
        }
    }

    /**
     * Mutates and returns the entity passed in, replacing its stopTime, id, passMethod and
     * matchList from the JSON object in child's value; child's key is ignored. Each scalar is
     * decoded with fastjson from the element's JSON text, so a quoted string loses its quotes.
     * Every key read through get must be present: a missing one yields null, and the toString call
     * then throws.
     */
    public static TicketInfo transform(TicketInfo entity, String leagueName, Map.Entry<String, JsonElement> child) {
        JsonObject val = child.getValue().getAsJsonObject();
        try {
            String date = JSON.parseObject(val.get("date").toString(), String.class);
            String time = JSON.parseObject(val.get("time").toString(), String.class);
            // If parsing fails, the stack trace is printed and stopTime keeps its previous value,
            // which is still copied into the match below. The pattern sets no locale or time zone,
            // so the device defaults apply.
            entity.stopTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(date + " " + time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        entity.id = JSON.parseObject(val.get("id").toString(), Integer.class);
        // danguan true yields "single"; false yields "", which hasForecast treats as no forecast.
        entity.passMethod = JSON.parseObject(val.get("danguan").toString(), Boolean.class) ? "single" : "";
        List<Match> matchList = new ArrayList<>();
        Match match = new Match();
        match.dataId = entity.id;
        match.stopTime = entity.stopTime;
        match.homeTeamName = JSON.parseObject(val.get("h_cn").toString(), String.class);
        match.awayTeamName = JSON.parseObject(val.get("a_cn").toString(), String.class);
        match.finalResult = JSON.parseObject(val.get("score").toString(), String.class);
        match.leagueName = JSON.parseObject(val.get("l_cn").toString(), String.class);
        // The caller's leagueName is prefixed verbatim, so "A" with num "007" gives "A007".
        match.num = leagueName + JSON.parseObject(val.get("num").toString(), String.class);

        match.isDanguagn = JSON.parseObject(val.get("danguan").toString(), boolean.class);
        match.isHadDanguagn = JSON.parseObject(val.get("danguan_had").toString(), boolean.class);
        match.isHhadDanguan = JSON.parseObject(val.get("danguan_hhad").toString(), boolean.class);
        // had and hhad always receive an OddsData, left at its defaults when the key is absent,
        // while ttg and hafu become null in that case. had gets fixedodds 0, and hhad takes its
        // value from goalline.
        Odds odds = new Odds();
        OddsData had = new OddsData();
        // Gson's getAsJsonObject returns null for a missing key, which the null checks below rely
        // on.
        JsonObject hadOddData = val.getAsJsonObject("had");
        if (hadOddData != null) {
            had.h = JSON.parseObject(hadOddData.get("h").toString(), Float.class);
            had.a = JSON.parseObject(hadOddData.get("a").toString(), Float.class);
            had.d = JSON.parseObject(hadOddData.get("d").toString(), Float.class);
            had.fixedodds = 0f;
        }
        odds.had = had;
        OddsData hhad = new OddsData();
        JsonObject hhadOddData = val.getAsJsonObject("hhad");
        if (hhadOddData != null) {
            hhad.h = JSON.parseObject(hhadOddData.get("h").toString(), Float.class);
            hhad.a = JSON.parseObject(hhadOddData.get("a").toString(), Float.class);
            hhad.d = JSON.parseObject(hhadOddData.get("d").toString(), Float.class);
            hhad.fixedodds = JSON.parseObject(hhadOddData.get("goalline").toString(), Float.class);
        }
        odds.hhad = hhad;
        JsonObject ttgOddData = val.getAsJsonObject("ttg");
        Ttg ttg = ttgOddData != null ? JSON.parseObject(ttgOddData.toString(), Ttg.class) : null;

        JsonObject hafuOddData = val.getAsJsonObject("hafu");
        Hafu hafu = hafuOddData != null ? JSON.parseObject(hafuOddData.toString(), Hafu.class) : null;

        // Gson returns null when crs is absent, so match.crs may be null.
        Crs crs = new Gson().fromJson(val.get("crs"), Crs.class);

        match.odds = odds;
        match.ttg = ttg;
        match.hafu = hafu;
        match.crs = crs;
        matchList.add(match);
        entity.matchList = matchList;
        return entity;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Must mirror the Parcel constructor field for field. Boxed fields use writeValue so they may
     * be null, and booleans go out as single bytes.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeLong(stopTime != null ? stopTime.getTime() : -1);
        dest.writeString(passMethod);
        dest.writeValue(totalBetCnt);
        dest.writeValue(maxRate);
        dest.writeValue(minRate);
        dest.writeValue(ratio);
        dest.writeValue(isRight);
        dest.writeString(author);
        dest.writeString(createdTime);
        dest.writeString(lastUpdated);
        dest.writeValue(art);
        dest.writeTypedList(matchList);
        dest.writeInt(hot);
        dest.writeFloat(finalRate);
        dest.writeFloat(price);
        dest.writeInt(forSale);
        dest.writeInt(isBuy);
        dest.writeInt(sellCount);
        dest.writeByte((byte) (isShowAll ? 1 : 0));
        dest.writeByte((byte) (isVisibility ? 1 : 0));
    }
}
