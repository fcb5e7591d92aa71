package com.renvato.telvavex.match;

import com.renvato.telvavex.framework.Model;

import java.util.List;

/**
 * The home page's purchase ticker: plans sold per expert, and user names to show as buyers.
 */
public class ScrollMsg extends Model {
    private List<GoodsBean> goods;
    private List<String> name_list;

    public List<GoodsBean> getGoods() {
        return goods;
    }

    public List<String> getName_list() {
        return name_list;
    }

    public static class GoodsBean extends Model {
        private String expert;
        private Integer sellcount;

        public String getExpert() {
            return expert;
        }

        public Integer getSellcount() {
            return sellcount;
        }
    }
}
