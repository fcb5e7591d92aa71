package com.example.buyinglottery.data.entity;

import com.telvavex.telvavex_android_framework.network.Entity;

/**
 * The customer-service page for the user (api/account/user/kefu): code 0 and data.url the page to
 * open; any other code with msg.
 */
public class CustomerServiceUrl extends Entity {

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
        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
