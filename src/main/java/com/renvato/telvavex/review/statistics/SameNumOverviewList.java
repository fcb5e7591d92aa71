/*
 * Holds an answer listing today's matches, each with a same-number overview of two plays. Result
 * supplies the envelope fields, and result carries the ResultBean list. Each ResultBean nests a
 * SameNumOverviewBean whose had and hhad reuse the classes of SameNumOverview through empty
 * subclasses. There are getters only, so the values come from deserializing the answer.
 */
package com.renvato.telvavex.review.statistics;

import com.renvato.telvavex.framework.Entity;
import com.renvato.telvavex.match.entity.SameNumOverview;
import com.renvato.telvavex.model.Result;

import java.util.List;

/**
 * Today's matches, each with its same-number overview of the had and hhad plays.
 */
public class SameNumOverviewList extends Result {
    /**
     * Filled from the answer's "result" key; it stays null when the key is absent.
     */
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    /**
     * One match. stop_time and datetime are "yyyy-MM-dd HH:mm:ss".
     */
    public static class ResultBean extends Entity {
        /**
         * An Integer, so an absent data_id reads as null, while the int fields below read as 0.
         */
        private Integer data_id;
        private String num;
        private String l_cn_abbr;
        private String h_cn_abbr;
        private String a_cn_abbr;
        /**
         * Absent ids read as 0, which cannot be told apart from a real 0.
         */
        private int h_id;
        private int a_id;
        private String h_rank;
        private String a_rank;
        private String h_competition;
        private String a_competition;
        private String stop_time;
        private String datetime;
        private String half_result;
        private String final_result;
        /**
         * hot, single and isopen are plain ints: absent means 0.
         */
        private int hot;
        private int single;
        private int isopen;
        private SameNumOverviewBean sameNumOverview;

        public Integer getData_id() {
            return data_id;
        }

        public String getNum() {
            return num;
        }

        public String getL_cn_abbr() {
            return l_cn_abbr;
        }

        public String getH_cn_abbr() {
            return h_cn_abbr;
        }

        public String getA_cn_abbr() {
            return a_cn_abbr;
        }

        public int getH_id() {
            return h_id;
        }

        public int getA_id() {
            return a_id;
        }

        public String getH_rank() {
            return h_rank;
        }

        public String getA_rank() {
            return a_rank;
        }

        public String getH_competition() {
            return h_competition;
        }

        public String getA_competition() {
            return a_competition;
        }

        public String getStop_time() {
            return stop_time;
        }

        public String getDatetime() {
            return datetime;
        }

        public String getHalf_result() {
            return half_result;
        }

        public String getFinal_result() {
            return final_result;
        }

        public int getHot() {
            return hot;
        }

        public int getSingle() {
            return single;
        }

        public int getIsopen() {
            return isopen;
        }

        public SameNumOverviewBean getSameNumOverview() {
            return sameNumOverview;
        }

        /**
         * The same statistics as a single match's SameNumOverview.
         */
        public static class SameNumOverviewBean extends Entity {
            /**
             * Read back as HadBeanX, which carries every field of
             * SameNumOverview.ResultBean.HadBean.
             */
            private HadBeanX had;
            private HhadBeanX hhad;

            public HadBeanX getHad() {
                return had;
            }

            public HhadBeanX getHhad() {
                return hhad;
            }

            /**
             * Empty subclasses: they add nothing and only give the nested types their own names
             * here.
             */
            public static class HadBeanX extends SameNumOverview.ResultBean.HadBean {
            }

            public static class HhadBeanX extends SameNumOverview.ResultBean.HhadBean {
            }
        }
    }
}
