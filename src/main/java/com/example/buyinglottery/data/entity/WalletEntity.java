package com.example.buyinglottery.data.entity;

import com.renvato.telvavex.model.Result;
import com.telvavex.telvavex_android_framework.network.Entity;

/**
 * The user's lottery balance (api/account/user/y/): code 0 and data.amount the balance in yuan as
 * text; any other code with msg when it cannot be read.
 */
public class WalletEntity extends Result {
    private Data data;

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
