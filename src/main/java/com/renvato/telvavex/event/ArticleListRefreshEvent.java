/*
 * Event carrying whether an article-list refresh succeeded.
 */
package com.renvato.telvavex.event;

public class ArticleListRefreshEvent {
    /**
     * Boxed Boolean, so it stays null when the no-argument constructor is used.
     */
    private Boolean refreshOk;

    public ArticleListRefreshEvent(){}

    public ArticleListRefreshEvent(Boolean isOk){
        this.refreshOk = isOk;
    }

    public Boolean getRefreshOk() {
        return refreshOk;
    }

    public void setRefreshOk(Boolean refreshOk) {
        this.refreshOk = refreshOk;
    }
}
