/*
 * Response whose "result" array is read directly as a list of Card objects.
 */
package com.renvato.telvavex.article.entity;

import com.renvato.telvavex.match.entity.Card;
import com.renvato.telvavex.model.Result;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SpecialColumnListResult extends Result {
    @SerializedName("result")
    public List<Card> cardList;
}
