package com.example.buyinglottery.data.entity;

import com.telvavex.telvavex_android_framework.network.Entity;

/**
 * Answer to an order submission (api/confirm/combination_submit). code 0 means the order was
 * placed, 1 that the balance is too low, anything else a refusal; msg is the server's text for
 * the code.
 */
public class CombinationSubmitEntity extends Entity {

    private int code;
    private String msg;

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
}
