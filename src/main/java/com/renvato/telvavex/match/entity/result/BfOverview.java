/*
 * Getter-and-setter model for an overview response that carries its own code and a result object
 * with five sub-objects keyed a, h, d, small and big. All five sub-objects have the same shape, so
 * one nested Bean class serves all of them, and ResultBean holds one Bean per key. Field names
 * match the JSON keys in the sample one for one, underscores included, so a name-based parser
 * needs no mapping annotations.
 */
package com.renvato.telvavex.match.entity.result;

import com.renvato.telvavex.framework.Entity;

public class BfOverview extends Entity {

    /**
     * code : 1
     * result : {"a":{"kelly":1.002,"win_loss":1.005,"odds":1.002,"hc_index":1.988,"market_index":1.988,"investment":"1.04亿","all_deal":48,"type":"主胜"},"d":{"kelly":1.002,"win_loss":1.005,"odds":1.002,"hc_index":1.988,"market_index":1.988,"investment":"1.04亿","all_deal":48,"type":"主胜"},"h":{"kelly":1.002,"win_loss":1.005,"odds":1.002,"hc_index":1.988,"market_index":1.988,"investment":"1.04亿","all_deal":48,"type":"主胜"},"small":{"kelly":1.002,"win_loss":1.005,"odds":1.002,"hc_index":1.988,"market_index":1.988,"investment":"1.04亿","all_deal":48,"type":"主胜"},"big":{"kelly":1.002,"win_loss":1.005,"odds":1.002,"hc_index":1.988,"market_index":1.988,"investment":"1.04亿","all_deal":48,"type":"主胜"}}
     */

    private int code;
    /**
     * Unlike the Result subclasses in this package, the payload sits in a private field reached
     * through getResult and setResult, and it stays null until set.
     */
    private ResultBean result;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Each of the five Bean fields is independent and stays null until set, so callers check each
     * one before reading its values.
     */
    public static class ResultBean extends Entity{
        /**
         * a : {"kelly":1.002,"win_loss":1.005,"odds":1.002,"hc_index":1.988,"market_index":1.988,"investment":"1.04亿","all_deal":48,"type":"主胜"}
         * d : {"kelly":1.002,"win_loss":1.005,"odds":1.002,"hc_index":1.988,"market_index":1.988,"investment":"1.04亿","all_deal":48,"type":"主胜"}
         * h : {"kelly":1.002,"win_loss":1.005,"odds":1.002,"hc_index":1.988,"market_index":1.988,"investment":"1.04亿","all_deal":48,"type":"主胜"}
         * small : {"kelly":1.002,"win_loss":1.005,"odds":1.002,"hc_index":1.988,"market_index":1.988,"investment":"1.04亿","all_deal":48,"type":"主胜"}
         * big : {"kelly":1.002,"win_loss":1.005,"odds":1.002,"hc_index":1.988,"market_index":1.988,"investment":"1.04亿","all_deal":48,"type":"主胜"}
         */

        private Bean a;
        private Bean h;
        private Bean d;
        private Bean small;
        private Bean big;

        public Bean getA() {
            return a;
        }

        public void setA(Bean a) {
            this.a = a;
        }

        public Bean getH() {
            return h;
        }

        public void setH(Bean h) {
            this.h = h;
        }

        public Bean getD() {
            return d;
        }

        public void setD(Bean d) {
            this.d = d;
        }

        public Bean getSmall() {
            return small;
        }

        public void setSmall(Bean small) {
            this.small = small;
        }

        public Bean getBig() {
            return big;
        }

        public void setBig(Bean big) {
            this.big = big;
        }

        /**
         * One Bean shape is shared by all five ResultBean slots; which slot a Bean came from is
         * known only from the getter that returned it, since Bean stores no key of its own.
         */
        public static class Bean extends Entity{
            /**
             * kelly : 1.002
             * win_loss : 1.005
             * odds : 1.002
             * hc_index : 1.988
             * market_index : 1.988
             * investment : 1.04亿
             * all_deal : 48
             * type : 主胜
             */

            private Double kelly;
            private Double win_loss;
            private Double odds;
            private Double hc_index;
            private Double market_index;
            /**
             * investment is a String because the sample value ends in a text unit rather than
             * being a bare number, so it needs parsing before any comparison.
             */
            private String investment;
            /**
             * all_deal is a Double even though the sample holds a whole count; a JSON 48 reads as
             * 48.0 and prints as "48.0" when concatenated.
             */
            private Double all_deal;
            private String type;

            public Double getKelly() {
                return kelly;
            }

            public void setKelly(Double kelly) {
                this.kelly = kelly;
            }

            /**
             * Getter and setter names keep the underscores of the fields, so a JavaBeans-style
             * tool sees properties such as win_loss rather than winLoss.
             */
            public Double getWin_loss() {
                return win_loss;
            }

            public void setWin_loss(Double win_loss) {
                this.win_loss = win_loss;
            }

            public Double getOdds() {
                return odds;
            }

            public void setOdds(Double odds) {
                this.odds = odds;
            }

            public Double getHc_index() {
                return hc_index;
            }

            public void setHc_index(Double hc_index) {
                this.hc_index = hc_index;
            }

            public Double getMarket_index() {
                return market_index;
            }

            public void setMarket_index(Double market_index) {
                this.market_index = market_index;
            }

            public String getInvestment() {
                return investment;
            }

            public void setInvestment(String investment) {
                this.investment = investment;
            }

            public Double getAll_deal() {
                return all_deal;
            }

            public void setAll_deal(Double all_deal) {
                this.all_deal = all_deal;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }
        }
    }
}
