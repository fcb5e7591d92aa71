/*
 * Match carries the base fields of one fixture and parcels them in a fixed order; Entity adds an
 * Odds object and Business adds a list of ReviewDataDetail. transformBusiness turns an Entity into
 * a Business: it copies the base fields through transformBaseInfo, builds two details from the
 * entity, and then calculateMax compares six sameodds rates and marks the highest on the detail it
 * belongs to. Each subclass writes the base fields through super first and then appends its own,
 * and its Parcel constructor reads them back in that same order.
 */
package com.renvato.telvavex.review.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class Match implements Parcelable{

    /**
     * stop_time : 星期五 21:00
     * data_id : 1851794
     * num : 038
     * l_cn_abbr : 挪超
     * datetime : 2016-12-16
     * h_cn_abbr : 莫尔德
     * a_cn_abbr : 罗素兰堡
     * half_result : 1-0
     * final_result : 1-0
     * h_id : 204992
     * a_id : 205810
     * single : 0
     * hot : 0
     * had_result_key : a
     * hhad_result_key : a
     * isopen : 1
     * h_rank : null
     * h_competition : null
     * a_rank : null
     * a_competition : null
     */

    protected String stop_time;
    /**
     * The fields are protected so Business and Entity inherit them. Each one is copied by
     * transformBaseInfo, written by writeToParcel and read by the Parcel constructor, so a new
     * field needs a line in all three places.
     */
    protected int data_id;
    protected String num;
    protected String l_cn_abbr;
    protected String datetime;
    protected String h_cn_abbr;
    protected String a_cn_abbr;
    protected String half_result;
    protected String final_result;
    protected int h_id;
    protected int a_id;
    protected int single;
    protected int hot;
    protected String had_result_key;
    protected String hhad_result_key;
    protected int isopen;
    protected int h_rank;
    protected String h_competition;
    protected int a_rank;
    protected String a_competition;

    public String getStop_time() {
        return stop_time;
    }

    public void setStop_time(String stop_time) {
        this.stop_time = stop_time;
    }

    public int getData_id() {
        return data_id;
    }

    public void setData_id(int data_id) {
        this.data_id = data_id;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getL_cn_abbr() {
        return l_cn_abbr;
    }

    public void setL_cn_abbr(String l_cn_abbr) {
        this.l_cn_abbr = l_cn_abbr;
    }

    public String getDatetime() {
        return datetime;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    public String getH_cn_abbr() {
        return h_cn_abbr;
    }

    public void setH_cn_abbr(String h_cn_abbr) {
        this.h_cn_abbr = h_cn_abbr;
    }

    public String getA_cn_abbr() {
        return a_cn_abbr;
    }

    public void setA_cn_abbr(String a_cn_abbr) {
        this.a_cn_abbr = a_cn_abbr;
    }

    public String getHalf_result() {
        return half_result;
    }

    public void setHalf_result(String half_result) {
        this.half_result = half_result;
    }

    public String getFinal_result() {
        return final_result;
    }

    public void setFinal_result(String final_result) {
        this.final_result = final_result;
    }

    public int getH_id() {
        return h_id;
    }

    public void setH_id(int h_id) {
        this.h_id = h_id;
    }

    public int getA_id() {
        return a_id;
    }

    public void setA_id(int a_id) {
        this.a_id = a_id;
    }

    public int getSingle() {
        return single;
    }

    public void setSingle(int single) {
        this.single = single;
    }

    public int getHot() {
        return hot;
    }

    public void setHot(int hot) {
        this.hot = hot;
    }

    public String getHad_result_key() {
        return had_result_key;
    }

    public void setHad_result_key(String had_result_key) {
        this.had_result_key = had_result_key;
    }

    public String getHhad_result_key() {
        return hhad_result_key;
    }

    public void setHhad_result_key(String hhad_result_key) {
        this.hhad_result_key = hhad_result_key;
    }

    public int getIsopen() {
        return isopen;
    }

    public void setIsopen(int isopen) {
        this.isopen = isopen;
    }

    public int getH_rank() {
        return h_rank;
    }

    public void setH_rank(int h_rank) {
        this.h_rank = h_rank;
    }

    public String getH_competition() {
        return h_competition;
    }

    public void setH_competition(String h_competition) {
        this.h_competition = h_competition;
    }

    public int getA_rank() {
        return a_rank;
    }

    public void setA_rank(int a_rank) {
        this.a_rank = a_rank;
    }

    public String getA_competition() {
        return a_competition;
    }

    public void setA_competition(String a_competition) {
        this.a_competition = a_competition;
    }

    /**
     * Precondition: entity.getOdds() and its sameodds must be non-null, since both are
     * dereferenced without checks. The list always holds exactly two details, had first and hhad
     * second. calculateMax runs after the list is stored, but it changes the same detail objects
     * that the list references, so the top-rate mark still shows through business.
     */
    public static Business transformBusiness(Entity entity) {
        Business business = new Business();
        transformBaseInfo(business, entity);

        List<ReviewDataDetail> reviewDataDetailList = new ArrayList<>();

        ReviewDataDetail reviewDataDetailHad = ReviewDataDetail.transformHadType(entity);
        ReviewDataDetail reviewDataDetailHHad = ReviewDataDetail.transformHhadType(entity);
        reviewDataDetailList.add(reviewDataDetailHad);
        reviewDataDetailList.add(reviewDataDetailHHad);

        business.setReviewDataDetailList(reviewDataDetailList);

        calculateMax(entity.getOdds().getSameodds(), reviewDataDetailHad, reviewDataDetailHHad);

        return business;
    }

    /**
     * Copies all twenty base fields from entity into match. Both parameters are typed as Match, so
     * any subclass pair works, but subclass-only state such as odds or the detail list is not
     * copied.
     */
    public static void transformBaseInfo(Match match, Match entity) {
        match.setStop_time(entity.getStop_time());
        match.setData_id(entity.getData_id());
        match.setNum(entity.getNum());
        match.setL_cn_abbr(entity.getL_cn_abbr());
        match.setDatetime(entity.getDatetime());
        match.setH_cn_abbr(entity.getH_cn_abbr());
        match.setA_cn_abbr(entity.getA_cn_abbr());
        match.setHalf_result(entity.getHalf_result());
        match.setFinal_result(entity.getFinal_result());
        match.setH_id(entity.getH_id());
        match.setA_id(entity.getA_id());
        match.setSingle(entity.getSingle());
        match.setHot(entity.getHot());
        match.setHad_result_key(entity.getHad_result_key());
        match.setHhad_result_key(entity.getHhad_result_key());
        match.setIsopen(entity.getIsopen());
        match.setH_rank(entity.getH_rank());
        match.setH_competition(entity.getH_competition());
        match.setA_rank(entity.getA_rank());
        match.setA_competition(entity.getA_competition());
    }

    /**
     * Rates are ordered h, d, a, hh, hd, ha, so indexes 0 to 2 belong to the had detail and 3 to 5
     * to the hhad detail. The scan keeps the first highest rate and counts later rates exactly
     * equal to it; a strictly larger rate takes over and resets that count.
     */
    public static void calculateMax(Odds.Sameodds sameodds, ReviewDataDetail reviewDataDetailHad, ReviewDataDetail reviewDataDetailHHad) {
        List<Float> rates = new ArrayList<>();
        rates.add(Float.valueOf(sameodds.getH_rate()));
        rates.add(Float.valueOf(sameodds.getD_rate()));
        rates.add(Float.valueOf(sameodds.getA_rate()));
        rates.add(Float.valueOf(sameodds.getHh_rate()));
        rates.add(Float.valueOf(sameodds.getHd_rate()));
        rates.add(Float.valueOf(sameodds.getHa_rate()));

        float maxRate = rates.get(0);
        int index = 0;
        int sameRateCount = 0;
        // Example: rates 1.5, 3.2, 4.1, 2.0, 3.6, 4.1 end with maxRate 4.1 at index 2 and
        // sameRateCount 1 from index 5, so nothing is marked. With 2.0, 2.0, 3.0, 1.0, 1.0, 1.0
        // the early tie is cleared when 3.0 takes over at index 2, leaving the count at 0.
        for (int i = 1; i < rates.size(); i++) {
            float rate = rates.get(i);

            if (maxRate == rate) {
                sameRateCount++;
            }

            if (maxRate < rate) {
                maxRate = rate;
                index = i;
                sameRateCount = 0;
            }
        }

        // only mark the top rate when it is unique
        if (sameRateCount < 1) {
            // index % 3 + 1 maps the position within each group of three to 1, 2 or 3 (h and hh
            // give 1, d and hd give 2, a and ha give 3). For example, index 5 sets rate top type 3
            // on the hhad detail. On a tie, this method sets the rate top type on neither detail.
            if (index < 3) {
                reviewDataDetailHad.setRateTopType(index % 3 + 1);
            } else {
                reviewDataDetailHHad.setRateTopType(index % 3 + 1);
            }
        }
    }

    /**
     * Business is the output of transformBusiness. It parcels the base fields and then the detail
     * list, which createTypedArrayList rebuilds through ReviewDataDetail.CREATOR.
     */
    public static class Business extends Match {

        private List<ReviewDataDetail> reviewDataDetailList;

        public List<ReviewDataDetail> getReviewDataDetailList() {
            return reviewDataDetailList;
        }

        public void setReviewDataDetailList(List<ReviewDataDetail> reviewDataDetailList) {
            this.reviewDataDetailList = reviewDataDetailList;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeTypedList(this.reviewDataDetailList);
        }

        public Business() {
        }

        protected Business(Parcel in) {
            super(in);
            this.reviewDataDetailList = in.createTypedArrayList(ReviewDataDetail.CREATOR);
        }

        public static final Creator<Business> CREATOR = new Creator<Business>() {
            @Override
            public Business createFromParcel(Parcel source) {
                return new Business(source);
            }

            @Override
            public Business[] newArray(int size) {
                return new Business[size];
            }
        };
    }

    /**
     * Entity is the input shape that holds the odds. The odds are parcelled after the base fields
     * and read back with the Odds class loader, and a null odds comes back as null.
     */
    public static class Entity extends Match {
        private Odds odds;

        public Odds getOdds() {
            return odds;
        }

        public void setOdds(Odds odds) {
            this.odds = odds;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeParcelable(this.odds, flags);
        }

        public Entity() {
        }

        protected Entity(Parcel in) {
            super(in);
            this.odds = in.readParcelable(Odds.class.getClassLoader());
        }

        public static final Creator<Entity> CREATOR = new Creator<Entity>() {
            @Override
            public Entity createFromParcel(Parcel source) {
                return new Entity(source);
            }

            @Override
            public Entity[] newArray(int size) {
                return new Entity[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order must match the Match(Parcel) constructor field for field. Strings and ints
     * are read back by position, so swapping two lines would misread every later value, and
     * subclasses append their own data after this.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.stop_time);
        dest.writeInt(this.data_id);
        dest.writeString(this.num);
        dest.writeString(this.l_cn_abbr);
        dest.writeString(this.datetime);
        dest.writeString(this.h_cn_abbr);
        dest.writeString(this.a_cn_abbr);
        dest.writeString(this.half_result);
        dest.writeString(this.final_result);
        dest.writeInt(this.h_id);
        dest.writeInt(this.a_id);
        dest.writeInt(this.single);
        dest.writeInt(this.hot);
        dest.writeString(this.had_result_key);
        dest.writeString(this.hhad_result_key);
        dest.writeInt(this.isopen);
        dest.writeInt(this.h_rank);
        dest.writeString(this.h_competition);
        dest.writeInt(this.a_rank);
        dest.writeString(this.a_competition);
    }

    public Match() {
    }

    protected Match(Parcel in) {
        this.stop_time = in.readString();
        this.data_id = in.readInt();
        this.num = in.readString();
        this.l_cn_abbr = in.readString();
        this.datetime = in.readString();
        this.h_cn_abbr = in.readString();
        this.a_cn_abbr = in.readString();
        this.half_result = in.readString();
        this.final_result = in.readString();
        this.h_id = in.readInt();
        this.a_id = in.readInt();
        this.single = in.readInt();
        this.hot = in.readInt();
        this.had_result_key = in.readString();
        this.hhad_result_key = in.readString();
        this.isopen = in.readInt();
        this.h_rank = in.readInt();
        this.h_competition = in.readString();
        this.a_rank = in.readInt();
        this.a_competition = in.readString();
    }

    /**
     * Business and Entity each declare their own CREATOR, so a parcelled Business or Entity is
     * rebuilt as that subclass rather than as a plain Match.
     */
    public static final Creator<Match> CREATOR = new Creator<Match>() {
        @Override
        public Match createFromParcel(Parcel source) {
            return new Match(source);
        }

        @Override
        public Match[] newArray(int size) {
            return new Match[size];
        }
    };
}
