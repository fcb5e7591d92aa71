/*
 * Response wrapper that maps JSON "result" to a RemindData. It holds two ids, a num string, a date
 * string, a Remind read from the key "tidian" and an Article list read from "about_arts".
 */
package com.renvato.telvavex.match.entity.result;

import com.renvato.telvavex.article.entity.Article;
import com.renvato.telvavex.framework.Model;
import com.renvato.telvavex.match.entity.Remind;
import com.renvato.telvavex.model.Result;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RemindResult extends Result {

    @SerializedName("result")
    public RemindData remindData;

    public class RemindData extends Model {

        /**
         * dataId and id are boxed Integers, so missing keys give null, and unboxing them unchecked
         * throws NullPointerException.
         */
        @SerializedName("data_id")
        public Integer dataId;
        public String num;

        @SerializedName("tidian")
        public Remind tips;
        @SerializedName("about_arts")
        public List<Article> articleList;

        public String date;
        @SerializedName("id")
        public Integer id;


    }

}
