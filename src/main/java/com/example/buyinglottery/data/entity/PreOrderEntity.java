package com.example.buyinglottery.data.entity;

import com.telvavex.telvavex_android_framework.network.Entity;

import java.util.List;

/**
 * Answer to a pre-order (api/confirm/confirm/): the order as the server priced it. code 0 means
 * data holds the order; otherwise data.msg says why it was refused.
 */
public class PreOrderEntity extends Entity {

    private int code;
    private Data data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * The order echoed back: sport "fb" or "bk", the selections, pass methods ("2x1|3x1"), multiple,
     * money and pools as sent, type_label the readable play type, and lable_info_list one entry per
     * match, each a list of string lists (team names first, then the bet lines).
     */
    public static class Data extends Entity {
        private String msg;
        private int multiple;
        private String type_label;
        private String combination;
        private String money;
        private String select;
        private String _from;
        private String sport;
        private String pool;
        private List<Object> lable_info_list;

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

        public List<Object> getLable_info_list() {
            return lable_info_list;
        }

        public void setLable_info_list(List<Object> lable_info_list) {
            this.lable_info_list = lable_info_list;
        }
    }
}
