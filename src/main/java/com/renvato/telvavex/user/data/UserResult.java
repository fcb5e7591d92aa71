/*
 * Response whose data object carries account and verification fields; VerifyCodeManager reads
 * data.verifyToken from it. Gson fills each Data field from its @SerializedName key, or from the
 * matching field name when there is none.
 */
package com.renvato.telvavex.user.data;

import com.renvato.telvavex.framework.Model;
import com.renvato.telvavex.model.Result;
import com.renvato.telvavex.user.Cookies;
import com.google.gson.annotations.SerializedName;

public class UserResult extends Result {
    public Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * set_pwd, match_num and both amounts are parsed as int, so fractional values cannot be held;
     * ringPermission keeps the raw "leitai_permission" string.
     */
    public static class Data extends Model {
        public String key;
        public String expiration;
        public String username;
        public String userid;
        @SerializedName("verify_code")
        public String verifyCode;
        @SerializedName("verify_token")
        public String verifyToken;
        @SerializedName("phone_num")
        public String phoneNum;
        @SerializedName("set_pwd")
        public int setPassword;
        @SerializedName("cookies")
        public Cookies cookies;
        @SerializedName("match_num")
        public int matchNum;
        // 分销金额
        @SerializedName("dist_amount")
        public int distAmount;
        // 钱包金额
        @SerializedName("wallet_amount")
        public int walletAmount;
        @SerializedName("leitai_permission")
        public String ringPermission;
    }
}
