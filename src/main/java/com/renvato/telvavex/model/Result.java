package com.renvato.telvavex.model;

import com.renvato.telvavex.framework.Model;

/**
 * The envelope of the API's answers: {code, msg, status, ts} next to the payload, which the
 * subclasses add as "data" or "result".
 */
public class Result extends Model {
    private int code;
    private String msg;
    private String status;
    private double ts;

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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public double getTs() {
        return ts;
    }

    public void setTs(double ts) {
        this.ts = ts;
    }
}
