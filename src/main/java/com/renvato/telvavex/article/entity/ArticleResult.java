/*
 * Article list response whose result holds the ordinary articles and a list of cards. Its
 * transform updates each article's status in place from the given cards.
 */
package com.renvato.telvavex.article.entity;

import com.renvato.telvavex.framework.Model;
import com.renvato.telvavex.match.entity.Card;
import com.renvato.telvavex.model.Result;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ArticleResult extends Result {


    public Data result;

    public class Data extends Model{
        @SerializedName("normal")
        public List<Article> articleList;
        @SerializedName("card")
        public List<Card> cardList;
    }

    /**
     * Requires result and its articleList to be non-null; mutates each article through
     * Article.transform and returns the same instance.
     */
    public static ArticleResult transform(ArticleResult articleResult,List<Card> cardList){
        for(Article article:articleResult.result.articleList){
            Article.transform(article,cardList);
        }
        return articleResult;
    }

}
