/*
 * Holds a response as an int code plus a list of ResultBean rows, each row being plain fields with
 * matching getters and setters. Nothing here checks, converts or computes values: whatever is set
 * is returned unchanged. Accessor names repeat the field names exactly, underscores included, so
 * renaming a field without its getter and setter, or the reverse, makes the property name and the
 * field disagree. Most row values are Strings, so numeric work on them needs parsing by the
 * caller.
 */
package com.renvato.telvavex.home.worldcup;

import com.renvato.telvavex.framework.Entity;

import java.util.List;

/**
 * Top-level holder; both fields start at their Java defaults (code 0, result null) until the
 * setters run.
 */
public class ScoreboardList extends Entity {

    /**
     * Stays 0 when never set, so 0 cannot be told apart from an unset code here.
     */
    private int code;
    /**
     * Null until setResult is called; callers iterating getResult() must check for null first.
     */
    private List<ResultBean> result;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    /**
     * Stores the caller's list reference as is, so later changes to that list are seen through
     * getResult().
     */
    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * Static nested class, so rows can be created without a ScoreboardList instance; one instance
     * per element of result.
     */
    public static class ResultBean extends Entity{

        private String cn_abbr;
        private String cn;
        private String deadline;
        /**
         * tid, rank and team_id are boxed Integers and may be null; assigning one to an int
         * unboxes it and throws NullPointerException when null.
         */
        private Integer tid;
        private Integer rank;
        /**
         * win through a_score are all Strings, so for example "3" and "10" compare by text ("10"
         * sorts before "3"); parse with Integer.parseInt before adding or ordering, which throws
         * NumberFormatException for null or non-numeric text.
         */
        private String win;
        private String draw;
        private String lose;
        private String count;
        private String goal;
        private String losegoal;
        private String gd;
        private String score;
        private String h_rank;
        private String h_win;
        private String h_draw;
        private String h_lose;
        private String h_count;
        private String h_goal;
        private String h_losegoal;
        private String h_score;
        private String a_rank;
        private String a_win;
        private String a_draw;
        private String a_lose;
        private String a_count;
        private String a_goal;
        private String a_losegoal;
        private String a_score;
        /**
         * Kept separately from tid; the two Integer fields are set and read independently and
         * nothing here keeps them in step.
         */
        private Integer  team_id;
        private String  l_cn;
        private String  l_cn_abbr;
        /**
         * Held as a String rather than a boolean, so any test on it compares text.
         */
        private String  is_ha;
        private String extra;

        public String getIs_ha() {
            return is_ha;
        }

        public void setIs_ha(String is_ha) {
            this.is_ha = is_ha;
        }

        public String getL_cn() {
            return l_cn;
        }

        public void setL_cn(String l_cn) {
            this.l_cn = l_cn;
        }

        public String getL_cn_abbr() {
            return l_cn_abbr;
        }

        public void setL_cn_abbr(String l_cn_abbr) {
            this.l_cn_abbr = l_cn_abbr;
        }

        public String getDeadline() {
            return deadline;
        }

        public void setDeadline(String deadline) {
            this.deadline = deadline;
        }

        public String getCn() {
            return cn;
        }

        public void setCn(String cn) {
            this.cn = cn;
        }

        public String getCn_abbr() {
            return cn_abbr;
        }

        public void setCn_abbr(String cn_abbr) {
            this.cn_abbr = cn_abbr;
        }

        public Integer getTid() {
            return tid;
        }

        public void setTid(Integer tid) {
            this.tid = tid;
        }

        /**
         * May return null, so sorting rows by rank needs a null-aware comparator.
         */
        public Integer getRank() {
            return rank;
        }

        public void setRank(Integer rank) {
            this.rank = rank;
        }

        public String getWin() {
            return win;
        }

        public void setWin(String win) {
            this.win = win;
        }

        public String getDraw() {
            return draw;
        }

        public void setDraw(String draw) {
            this.draw = draw;
        }

        public String getLose() {
            return lose;
        }

        public void setLose(String lose) {
            this.lose = lose;
        }

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public String getGoal() {
            return goal;
        }

        public void setGoal(String goal) {
            this.goal = goal;
        }

        public String getLosegoal() {
            return losegoal;
        }

        public void setLosegoal(String losegoal) {
            this.losegoal = losegoal;
        }

        public String getGd() {
            return gd;
        }

        public void setGd(String gd) {
            this.gd = gd;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getH_rank() {
            return h_rank;
        }

        public void setH_rank(String h_rank) {
            this.h_rank = h_rank;
        }

        public String getH_win() {
            return h_win;
        }

        public void setH_win(String h_win) {
            this.h_win = h_win;
        }

        public String getH_draw() {
            return h_draw;
        }

        public void setH_draw(String h_draw) {
            this.h_draw = h_draw;
        }

        public String getH_lose() {
            return h_lose;
        }

        public void setH_lose(String h_lose) {
            this.h_lose = h_lose;
        }

        public String getH_count() {
            return h_count;
        }

        public void setH_count(String h_count) {
            this.h_count = h_count;
        }

        public String getH_goal() {
            return h_goal;
        }

        public void setH_goal(String h_goal) {
            this.h_goal = h_goal;
        }

        public String getH_losegoal() {
            return h_losegoal;
        }

        public void setH_losegoal(String h_losegoal) {
            this.h_losegoal = h_losegoal;
        }

        public String getH_score() {
            return h_score;
        }

        public void setH_score(String h_score) {
            this.h_score = h_score;
        }

        public String getA_rank() {
            return a_rank;
        }

        public void setA_rank(String a_rank) {
            this.a_rank = a_rank;
        }

        public String getA_win() {
            return a_win;
        }

        public void setA_win(String a_win) {
            this.a_win = a_win;
        }

        public String getA_draw() {
            return a_draw;
        }

        public void setA_draw(String a_draw) {
            this.a_draw = a_draw;
        }

        public String getA_lose() {
            return a_lose;
        }

        public void setA_lose(String a_lose) {
            this.a_lose = a_lose;
        }

        public String getA_count() {
            return a_count;
        }

        public void setA_count(String a_count) {
            this.a_count = a_count;
        }

        public String getA_goal() {
            return a_goal;
        }

        public void setA_goal(String a_goal) {
            this.a_goal = a_goal;
        }

        public String getA_losegoal() {
            return a_losegoal;
        }

        public void setA_losegoal(String a_losegoal) {
            this.a_losegoal = a_losegoal;
        }

        public String getA_score() {
            return a_score;
        }

        public void setA_score(String a_score) {
            this.a_score = a_score;
        }

        public Integer getTeam_id() {
            return team_id;
        }

        public void setTeam_id(Integer team_id) {
            this.team_id = team_id;
        }

        /**
         * extra is a free String with no structure imposed here.
         */
        public String getExtra() {
            return extra;
        }

        public void setExtra(String extra) {
            this.extra = extra;
        }
    }
}
