/*
 * Holds a pre-order result and carries it between components through a Parcel. writeToParcel and
 * the Parcel constructor handle the same twelve fields in the same order, so adding or moving a
 * field means changing both read and write calls together. Detail rows are Serializable rather
 * than Parcelable, so they travel inside detailList through Parcel's serializable value path.
 */
package com.example.buyinglottery.old.order.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.example.buyinglottery.data.entity.PreOrderEntity;
import com.example.buyinglottery.lottery.data.LotteryHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Pre-order result passed between components as a Parcelable. transform copies the fields from the
 * server response and builds detailList from its label list and the order's matches.
 */
public class PreOrder implements Parcelable {

    /**
     * Copied from the entity's top-level code, while every other network field comes from
     * entity.getData().
     */
    private int code;
    private String msg;
    private String bonus;
    private int multiple;
    private String type_label;
    private String combination;
    /**
     * A string here, unlike the int money in OrderInfo, because it is copied as the response data
     * gives it.
     */
    private String money;
    private String select;
    private String _from;
    private String sport;
    private String pool;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }



    public int getMultiple() {
        return multiple;
    }

    public void setMultiple(int multiple) {
        this.multiple = multiple;
    }

    public String getType_label() {
        return type_label;
    }

    public void setType_label(String type_label) {
        this.type_label = type_label;
    }

    public String getCombination() {
        return combination;
    }

    public void setCombination(String combination) {
        this.combination = combination;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getSelect() {
        return select;
    }

    public void setSelect(String select) {
        this.select = select;
    }

    public String get_from() {
        return _from;
    }

    public void set_from(String _from) {
        this._from = _from;
    }

    public String getSport() {
        return sport;
    }

    public void setSport(String sport) {
        this.sport = sport;
    }

    public String getPool() {
        return pool;
    }

    public void setPool(String pool) {
        this.pool = pool;
    }

    public List<Detail> getDetailList() {
        return detailList;
    }

    public void setDetailList(List<Detail> detailList) {
        this.detailList = detailList;
    }

    /**
     * Filled only by transform or setDetailList. After unparceling it is always a list, empty if
     * the written list was null or empty.
     */
    private List<Detail> detailList; //自加字段非网络数据

    public String getBonus() {
        return bonus;
    }

    public void setBonus(String bonus) {
        this.bonus = bonus;
    }

    @Override
    public int describeContents() {
        // Zero declares that the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes must match the reads in PreOrder(Parcel) one for one; a mismatch shifts every
        // later field.
        dest.writeInt(this.code);
        dest.writeString(this.msg);
        dest.writeString(this.bonus);
        dest.writeInt(this.multiple);
        dest.writeString(this.type_label);
        dest.writeString(this.combination);
        dest.writeString(this.money);
        dest.writeString(this.select);
        dest.writeString(this._from);
        dest.writeString(this.sport);
        dest.writeString(this.pool);
        // Each Detail goes through Parcel's serializable branch because Detail implements
        // Serializable. A null list is written as a length of -1.
        dest.writeList(this.detailList);
    }

    public PreOrder() {
    }

    protected PreOrder(Parcel in) {
        this.code = in.readInt();
        this.msg = in.readString();
        this.bonus = in.readString();
        this.multiple = in.readInt();
        this.type_label = in.readString();
        this.combination = in.readString();
        this.money = in.readString();
        this.select = in.readString();
        this._from = in.readString();
        this.sport = in.readString();
        this.pool = in.readString();
        // readList appends into the list it is given, so the list has to exist before the call.
        this.detailList = new ArrayList<Detail>();
        in.readList(this.detailList, Detail.class.getClassLoader());
    }

    /**
     * Parcelable requires this static CREATOR, which Android uses to rebuild a PreOrder from a
     * parcel and to size arrays of them.
     */
    public static final Parcelable.Creator<PreOrder> CREATOR = new Parcelable.Creator<PreOrder>() {
        @Override
        public PreOrder createFromParcel(Parcel source) {
            return new PreOrder(source);
        }

        @Override
        public PreOrder[] newArray(int size) {
            return new PreOrder[size];
        }
    };

    /**
     * Expects entity.getData() to be non-null. The label list must be no longer than orderInfo's
     * list, because row i looks up match i; a shorter order list throws IndexOutOfBoundsException.
     * Pool and combination come from the response, not from orderInfo.
     */
    public static PreOrder transform(PreOrderEntity entity, OrderInfo orderInfo) {
        PreOrder t = new PreOrder();
        t.setCode(entity.getCode());
        t.setMsg(entity.getData().getMsg());
        t.setMultiple(entity.getData().getMultiple());
        t.setType_label(entity.getData().getType_label());
        t.setCombination(entity.getData().getCombination());
        t.setMoney(entity.getData().getMoney());
        t.setSelect(entity.getData().getSelect());
        t.set_from(entity.getData().get_from());
        t.setSport(entity.getData().getSport());
        t.setPool(entity.getData().getPool());
        // Only this list is passed to setDetailList, so the result's detailList holds just what is
        // added here: one row per label entry, entry i for the order's i-th match.
        List<Detail> details = new ArrayList<>();
        for (int i = 0; i < entity.getData().getLable_info_list().size(); i++) {
            // Each label entry arrives untyped and is cast unchecked to a list of string lists.
            // Detail.transform relies on its first two inner lists.
            List<List<String>> session = (List) entity.getData().getLable_info_list().get(i);
            details.add(Detail.transform(session, orderInfo.getLotteryHolderList().get(i).getLotteryHolder()));
        }
        t.setDetailList(details);
        return t;
    }

    /**
     * One match row for display: team names and bet lines come from the server labels, and the
     * date slot comes from the local holder.
     */
    public static class Detail implements java.io.Serializable {
        private String date;
        private String homeTeam;
        private String guestTeam;
        private List<String> betInfoList;

        public Detail(String date, String homeTeam, String guestTeam, List<String> betInfoList) {
            this.date = date;
            this.homeTeam = homeTeam;
            this.guestTeam = guestTeam;
            this.betInfoList = betInfoList;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getHomeTeam() {
            return homeTeam;
        }

        public void setHomeTeam(String homeTeam) {
            this.homeTeam = homeTeam;
        }

        public String getGuestTeam() {
            return guestTeam;
        }

        public void setGuestTeam(String guestTeam) {
            this.guestTeam = guestTeam;
        }

        public List<String> getBetInfoList() {
            return betInfoList;
        }

        public void setBetInfoList(List<String> betInfoList) {
            this.betInfoList = betInfoList;
        }

        /**
         * Inner list 0 supplies the home and guest names at positions 0 and 1, and inner list 1
         * becomes betInfoList whole. The date field gets lotteryHolder.getNum(). For example, [[H,
         * G], [b1, b2]] gives homeTeam H, guestTeam G and bets [b1, b2].
         */
        public static Detail transform(List<List<String>> arrays, LotteryHolder lotteryHolder) {
            List<String> info = arrays.get(0);
            Detail detail = new Detail(lotteryHolder.getNum(), info.get(0), info.get(1), arrays.get(1));
            return detail;
        }
    }
}
