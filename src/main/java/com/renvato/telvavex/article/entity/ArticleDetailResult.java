/*
 * Gson response wrapper whose "result" object is read as a single Article.
 */
package com.renvato.telvavex.article.entity;

import com.renvato.telvavex.model.Result;
import com.google.gson.annotations.SerializedName;

/**
 * Article Detail Api
 */
public class ArticleDetailResult extends Result {
    @SerializedName("result")
    public Article article;
}
