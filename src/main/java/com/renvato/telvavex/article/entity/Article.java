/*
 * Article model that Gson fills from API JSON, with SerializedName mapping the server's keys to
 * fields. It also serves as a PayItem, so payment code reads its name, price, id and bought or
 * for-sale state from it. The pay methods derive their answers from integer flags and a price
 * stored as an integer. Read state is kept in CacheManger rather than in this object. The static
 * transform copies a matching card's status onto an article, using the part of the title before a
 * full-width colon.
 */
package com.renvato.telvavex.article.entity;

import com.renvato.telvavex.framework.CacheManger;
import com.renvato.telvavex.framework.Model;
import com.renvato.telvavex.match.entity.Card;
import com.renvato.telvavex.match.entity.Match;
import com.renvato.telvavex.match.entity.TicketInfo;
import com.renvato.telvavex.match.entity.result.Header;
import com.renvato.telvavex.pay.PayItem;
import com.renvato.telvavex.utils.ThumbnailUtils;
import com.renvato.telvavex.utils.Utils;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class Article extends Model implements PayItem,Serializable {

    private static int counter;

    public int id;
    @SerializedName("columnid")
    public String type;
    public String title;
    public String author;
    public String brief;
    @SerializedName("picurl")
    public String picUrl;
    @SerializedName("lasteditdate")
    public Date publishDate;
    @SerializedName("settop")
    public Integer isTop;
    @SerializedName("setheadline")
    public Integer isHeadLine;
    public Integer hits;
    public String tag;
    /**
     * Defaults to 0 so isBuy() reads false when the JSON omits the key; isBuy() treats only the
     * value 1 as bought.
     */
    @SerializedName("is_buy")
    public Integer isBuy=0;
    /**
     * Defaults to 0 so isNeedPay() reads false when the key is absent; only 1 marks the article as
     * for sale.
     */
    @SerializedName("forsale")
    public Integer forSale=0;
    public Integer sellCount;
    @SerializedName("is_right")
    public int isRight;
    @SerializedName("match")
    public List<Match> matchList;
    /**
     * Price in hundredths of the unit; getPrice divides by 100, so 1250 gives 12.5, and the
     * default 0 gives a price of 0.
     */
    public Integer amount=0;
    @SerializedName("share_url")
    public String shareUrl;
    /**
     * Empty by default; transform overwrites it only when a card's name matches the title prefix.
     */
    public String status="";
    @SerializedName("author_logo")
    public String authorAvatar;
    @SerializedName("author_id")
    public int authorId;
    @SerializedName("expert_info")
    public Header authorInfo;
    @SerializedName("game")
    public List<TicketInfo> ticketInfo;
    public boolean isRead;
    @SerializedName("about_art")
    public List<Article> aboutArticleList;
    @SerializedName("history_game")
    public List<TicketInfo> historyGame;
    public String content;

    public Article(){

    }

    public Article(int id){
        this.id=id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getAuthorId() {
        return authorId;
    }

    public void setAuthorId(int authorId) {
        this.authorId = authorId;
    }

    public String getPicThumbUrl() {
        return ThumbnailUtils.getThumbnailUrl(picUrl);
    }

    public String getContentWithoutHtmlTag() {
        return Utils.removeHtmlTag(content);
    }

    public void read(){
        CacheManger.getInstance().readArticle(this);

    }


    /**
     * Answers from CacheManger, not from the isRead field, so the field and this method can
     * disagree.
     */
    public boolean isRead(){
        return CacheManger.getInstance().checkIsRead(this);
    }

    @Override
    public String getGoodName() {
        return title;
    }

    @Override
    public float getPrice() {
        return amount/100f;
    }

    @Override
    public boolean isBuy() {
        return isBuy==1;
    }

    @Override
    public int getPayItemId() {
        return id;
    }

    @Override
    public String getPayType() {
        return "arts";
    }

    @Override
    public String getAnalyticsInfo() {
        // Formats as the title followed by the bracketed id, so title "Tips" with id 42 gives
        // "Tips[42]".
        return String.format("%s[%d]",title,id);
    }

    @Override
    public boolean isNeedPay() {
        return forSale==1;
    }

    @Override
    public int getBuyNum() {
        // sellCount has no default, so a response that left it out counts as 0.
        return sellCount==null?0:sellCount;
    }

    /**
     * Takes the title up to its first full-width colon, so "A：B" yields "A". It then sets the
     * status from each card whose attribute name equals that prefix. If several cards match, the
     * last one wins, and a title without the colon is left unchanged. Returns the same article
     * instance.
     */
    public static Article transform(Article article,List<Card> cardList){
        if ( article.title.indexOf("：")>=0){
            String title=article.title.substring(0,article.title.indexOf("："));
            for(Card card:cardList){
                if ( card.attribute.name.equals(title) ){
                    article.setStatus(card.attribute.status);
                }
            }
        }
        return article;
    }
}
