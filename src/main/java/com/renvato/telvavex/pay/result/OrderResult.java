/*
 * Gson-mapped payment response. Its data holds the created order and the wallet balance.
 */
package com.renvato.telvavex.pay.result;

import com.renvato.telvavex.framework.Model;
import com.renvato.telvavex.model.Result;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class OrderResult extends Result {
    public class PayResultData extends Model {
        public Order order;
        public Wallet wallet;
    }

    public class Order extends Model {
        public String extra;
        /**
         * A boxed Float stays null when the key is absent instead of defaulting to zero.
         */
        public Float amount;
        public Date created;
        /**
         * The JSON key "idstr" is read into idStr.
         */
        @SerializedName("idstr")
        public String idStr;

        public String subject;
    }

    public class Wallet  extends  Model {
        /**
         * Null when the response omits the wallet amount.
         */
        public Float  amount;
    }

    public PayResultData data;
}
