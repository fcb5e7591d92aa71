/*
 * Wraps a result list of Match.Entity records, matching the sample JSON in its doc comment; the
 * nested Entity extends the wrapper and adds an integer code beside that list.
 */
package com.renvato.telvavex.review.data;

import java.util.List;

/**
 * 历史同赔数据
 */

public class HistorySameOdds extends com.renvato.telvavex.framework.Entity {


    /**
     * result : [{"half_result":"1-0","final_result":"1-0","juping_result":"平","hot":"","wld_result":"胜","asia_side":"主","asia_result":"赢","num":"星期五038","l_cn_abbr":"挪超","h_cn_abbr":"莫尔德","a_cn_abbr":"罗素兰堡","rq_result":"负","if_win":"走"}]
     */

    private List<Match.Entity> result;

    public List<Match.Entity> getResult() {
        return result;
    }

    public void setResult(List<Match.Entity> result) {
        this.result = result;
    }

    /**
     * code : 10000
     * result : [{"half_result":"1-0","final_result":"1-0","juping_result":"平","hot":"","wld_result":"胜","asia_side":"主","asia_result":"赢","num":"星期五038","l_cn_abbr":"挪超","h_cn_abbr":"莫尔德","a_cn_abbr":"罗素兰堡","rq_result":"负","if_win":"走"}]
     */

    public static class Entity extends HistorySameOdds {

        /**
         * code is a plain int that reads 0 until setCode assigns it, while the inherited result
         * list stays null until setResult is called.
         */
        private int code;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }
    }
}
