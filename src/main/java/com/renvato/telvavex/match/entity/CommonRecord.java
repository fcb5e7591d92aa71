/*
 * Match record filled by Gson from JSON keys. The final_result score string is split lazily into
 * home and away goals, which are cached in two fields and compared to pick the winner's name.
 */
package com.renvato.telvavex.match.entity;

import com.apkfuns.logutils.LogUtils;
import com.renvato.telvavex.framework.Model;
import com.google.gson.annotations.SerializedName;

/**
 * 通用的战绩信息
 */
public class CommonRecord extends Model {
    @SerializedName("match_name")
    public String matchName;
    @SerializedName("h_id")
    public Integer homeTeamId;
    /**
     * 比分，格式为 "主-客"
     */
    @SerializedName("final_result")
    public String finalResult;
    /**
     * The a_ key fills the home name and the b_ key the away name, while the ids come from h_id
     * and a_id.
     */
    @SerializedName("a_team_name")
    public String homeTeamName;
    @SerializedName("b_team_name")
    public String awayTeamName;
    @SerializedName("a_id")
    public Integer awayTeamId;
    @SerializedName("fixedodds")
    public String fixedodds;
    @SerializedName("hhad_wdl_result")
    public String hhad_wdl_result;
    @SerializedName("had_wdl_result")
    public String had_wdl_result;

    public String date;

    /**
     * -1 means not parsed yet; after the first getter call the field holds the parsed goals or 0.
     */
    private int homeTeamScore =-1;
    private int awayTeamScore =-1;

    public int getHomeTeamScore() {
        if(homeTeamScore==-1) {
            try {
                // For "2-1" index 0 gives 2. A null finalResult or non-numeric text throws, and
                // the score is stored as 0 so the parse is not retried.
                homeTeamScore=Integer.parseInt(finalResult.split("-")[0]);
            }catch (Exception e){
                LogUtils.e(e);
                homeTeamScore=0;
            }
        }
        return  homeTeamScore;
    }

    public int getAwayTeamScore(){
        if(awayTeamScore==-1){
            try {
                // For "2-1" index 1 gives 1. A result with no dash throws
                // ArrayIndexOutOfBoundsException, which is caught and stored as 0.
                awayTeamScore = Integer.parseInt(finalResult.split("-")[1]);
            }catch (Exception e){
                LogUtils.e(e);
                awayTeamScore=0;
            }
        }
        return awayTeamScore;
    }

    /**
     * 拿到获胜方，平局返回空字符串
     */
    public String getWinnerTeamName(){
       // With "2-1" the home name is returned. "1-1", and an unparseable result where both sides
       // fall back to 0, return "".
       if(getHomeTeamScore()>getAwayTeamScore()){
            return homeTeamName;
       }else if(getAwayTeamScore()>getHomeTeamScore()){
           return awayTeamName;
       }else{
           return "";
       }
    }
}
