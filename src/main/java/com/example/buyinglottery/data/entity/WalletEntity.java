package com.example.buyinglottery.data.entity;

import com.telvavex.telvavex_android_framework.network.Entity;

/**
 * The user's lottery balance (api/account/user/y/): code 0 and data.amount the balance in yuan as
 * text; any other code with msg when it cannot be read.
 */
public class WalletEntity extends Entity {

    private int code;
    private String msg;
    private Data data;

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

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data extends Entity {
        private String amount;

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }
    }
}
