/*
 * Holds a match's analysis data as Gson maps it: each team's recent records, the head-to-head
 * records, and a summary string for each list. getWDLNum counts the W, D and L codes of a record
 * list into a two-row table. Row 0 comes from had_wdl_result and row 1 from hhad_wdl_result. The
 * other methods pick one row for a chosen list, and the statistics getters strip spaces from the
 * summary strings.
 */
package com.renvato.telvavex.match.entity;

import com.renvato.telvavex.framework.Model;
import com.renvato.telvavex.ui.ResultBarChart;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MatchDetail extends Model {
    @SerializedName("h_n")
    public List<CommonRecord> homeRecordList;
    @SerializedName("a_n")
    public List<CommonRecord> awayRecordList;
    @SerializedName("h_a")
    public List<CommonRecord> twoTeamVSHistory;
    @SerializedName("s_hn")
    public String homeRecordStatistics;
    @SerializedName("s_an")
    public String awayRecordStatistics;
    @SerializedName("s_ha")
    public String twoTeamStatistics;
    @SerializedName("special_data")
    public String specialData;

    /**
     * Removes every space, so "a b" gives "ab"; the field must be non-null because replace is
     * called on it directly.
     */
    public String getAwayRecordStatistics() {
        return awayRecordStatistics.replace(" ","");
    }

    public String getHomeRecordStatistics() {
        return homeRecordStatistics.replace(" ","");
    }

    public String getTwoTeamStatistics() {
        return twoTeamStatistics.replace(" ","");
    }

    /**
     * 主队 客队交战数据 wdl个数
     */
    public ResultBarChart.MatchHistoryResult getHistoryResult(boolean isHome) {
        // Counts from the head-to-head list, with isHome choosing row 0 or row 1; the whole table
        // is recomputed for each of the three counts.
        ResultBarChart.MatchHistoryResult matchHistoryResult = new ResultBarChart.MatchHistoryResult();
        matchHistoryResult.winNum = getWDLNum(twoTeamVSHistory)[isHome?0:1][0];
        matchHistoryResult.drawNum = getWDLNum(twoTeamVSHistory)[isHome?0:1][1];
        matchHistoryResult.loseNum = getWDLNum(twoTeamVSHistory)[isHome?0:1][2];
        return matchHistoryResult;
    }

    /**
     * 主队 或客队近期战绩 wdl个数
     */
    public int[][] getWDLNum(List<CommonRecord> list) {
        // Codes other than W, D and L are skipped, as are null and empty codes. For example, had
        // codes W, W, L and hhad codes D, L, null give {2,0,1} and {0,1,1}.
        int home_wdl_success_num = 0;
        int home_wdl_file_num = 0;
        int  home_wdl_fail_num = 0;
        int away_wdl_success_num = 0;
        int away_wdl_file_num = 0;
        int  away_wdl_fail_num = 0;
        int[][] wdlNums = new int[2][3];
        // A null or empty list gives a table of zeros.
        if (list!=null&&!list.isEmpty()) {
            for(int i=0;i<list.size();i++){
                CommonRecord record = list.get(i);

                if (record.had_wdl_result!=null&&!record.had_wdl_result.isEmpty()) {
                    if (record.had_wdl_result.equals("W")) {
                        home_wdl_success_num++;
                    } else if (record.had_wdl_result.equals("D")) {
                        home_wdl_file_num++;
                    } else if (record.had_wdl_result.equals("L")) {
                        home_wdl_fail_num++;
                    }
                }

                if (record.hhad_wdl_result!=null&&!record.hhad_wdl_result.isEmpty()) {
                    if (record.hhad_wdl_result.equals("W")) {
                        away_wdl_success_num++;
                    } else if (record.hhad_wdl_result.equals("D")) {
                        away_wdl_file_num++;
                    } else if (record.hhad_wdl_result.equals("L")) {
                        away_wdl_fail_num++;
                    }
                }

            }
        }
        wdlNums[0][0] = home_wdl_success_num;
        wdlNums[0][1] = home_wdl_file_num;
        wdlNums[0][2] = home_wdl_fail_num;

        wdlNums[1][0] = away_wdl_success_num;
        wdlNums[1][1] = away_wdl_file_num;
        wdlNums[1][2] = away_wdl_fail_num;

        return wdlNums;
    }

    /**
     * Counts from the home team's recent list; isHome again chooses between the had row and the
     * hhad row.
     */
    public int[] getHomeTeamHistoryCounts(boolean isHome) {
        return getWDLNum(homeRecordList)[isHome?0:1];
    }

    public int[] getAwayTeamHistoryCounts(boolean isHome) {
        return getWDLNum(awayRecordList)[isHome?0:1];
    }
}
