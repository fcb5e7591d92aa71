package com.example.buyinglottery.data.entity;

import com.renvato.telvavex.model.Result;
import com.telvavex.telvavex_android_framework.network.Entity;

/**
 * The customer-service page for the user (api/account/user/kefu): code 0 and data.url the page to
 * open; any other code with msg.
 */
public class CustomerServiceUrl extends Result {
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data extends Entity {
        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
