/*
 * Holds a list of per-match records and tallies them by result code. getDataCount takes either the
 * had_result or the hhad_result string of each ResultBean and, through getNum, counts how many
 * equal "3", "1" and "0". It returns the three counts plus their sum. No state is cached, so a
 * list replaced through setResult is counted on the next call.
 */
package com.renvato.telvavex.match.entity;

import com.renvato.telvavex.framework.Model;
import com.renvato.telvavex.model.Result;

import java.util.List;

/**
 *  相同数据比对
 */

public class SameNum extends Result{

    /**
     * Stays null until setResult is called or a deserializer fills it; getDataCount needs it set.
     */
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * One record per match; only had_result and hhad_result are read in this file, by getNum.
     */
    public static class ResultBean extends Model{
        private String match_name;
        private String date;
        private String a_team_name;
        private String b_team_name;
        private String final_result;
        private int h_id;
        private int a_id;
        private String had_result;
        private String hhad_result;


        private String fixedodds;

        public String getMatch_name() {
            return match_name;
        }

        public void setMatch_name(String match_name) {
            this.match_name = match_name;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getA_team_name() {
            return a_team_name;
        }

        public void setA_team_name(String a_team_name) {
            this.a_team_name = a_team_name;
        }

        public String getB_team_name() {
            return b_team_name;
        }

        public void setB_team_name(String b_team_name) {
            this.b_team_name = b_team_name;
        }

        public String getFinal_result() {
            return final_result;
        }

        public void setFinal_result(String final_result) {
            this.final_result = final_result;
        }

        public int getH_id() {
            return h_id;
        }

        public void setH_id(int h_id) {
            this.h_id = h_id;
        }

        public int getA_id() {
            return a_id;
        }

        public void setA_id(int a_id) {
            this.a_id = a_id;
        }

        public String getHad_result() {
            return had_result;
        }

        public void setHad_result(String had_result) {
            this.had_result = had_result;
        }

        public String getHhad_result() {
            return hhad_result;
        }

        public void setHhad_result(String hhad_result) {
            this.hhad_result = hhad_result;
        }

        public String getFixedodds() {
            return fixedodds;
        }

        public void setFixedodds(String fixedodds) {
            this.fixedodds = fixedodds;
        }
    }


    /**
     * Returns {count of "3", count of "1", count of "0", sum of those three}. The sum leaves out
     * entries with any other code, so it can be less than the list size. Example with isHad true
     * and had_result values "3","3","1","0","2": {2,1,1,4}.
     */
    public int[] getDataCount(boolean isHad){

        int winCount = getNum(result,"3", isHad);
        int drawCount = getNum(result,"1",isHad);
        int lossCount = getNum(result,"0",isHad);
        return new int[]{winCount,drawCount,lossCount,(winCount+drawCount+lossCount)};
    }

    /**
     * Counts the beans whose selected result equals key in one pass. The list must not be null.
     * The chosen field of each bean (had_result when isHad, else hhad_result) must be non-null
     * because equals is called on it. An empty list gives 0.
     */
    private int getNum(List<ResultBean> list,String key, boolean isHad){
        int count = 0;
       if (!list.isEmpty()){
          for (ResultBean bean:list) {
              String equalsStr = isHad?bean.getHad_result():bean.getHhad_result();
              if (equalsStr.equals(key)){
                  count++;
              }
          }
       }

       return count;
    }


}
