/*
 * Column page response: result holds the articles from "normal" and a header with a logo and
 * description. This nested Header is unrelated to the match Header type.
 */
package com.renvato.telvavex.article.entity;

import com.renvato.telvavex.framework.Model;
import com.renvato.telvavex.model.Result;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SpecialColumnResult extends Result {
    public Data result;

    public class Header extends Model{
        public String logo;
        public String describe;
    }

    public class Data extends Model{
        @SerializedName("normal")
        public List<Article> articleList;
        @SerializedName("header")
        public Header header;
    }
}
