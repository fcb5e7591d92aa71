/*
 * Models a response whose result carries two summary blocks, read from the "had" and "hhad" keys
 * into HadBean and HhadBean. The two nested classes have the same fourteen nullable value fields
 * and the same isDataNull test, so callers can treat either block alike and ask whether any value
 * arrived for it. All numeric fields are boxed Integer, so a key missing from the payload stays
 * null instead of becoming 0. Nothing here computes or checks the values beyond that null test.
 */
package com.renvato.telvavex.match.entity;

import com.renvato.telvavex.framework.Entity;
import com.renvato.telvavex.model.Result;
import com.google.gson.annotations.SerializedName;

/**
 *  相同数据总览
 */

public class SameNumOverview extends Result{

    /**
     * Null until deserialized or set, so callers must null-check it before reading had or hhad.
     */
    private ResultBean result;

    /**
     * Hands back the same object that was stored, so changes made through it are seen by later
     * readers.
     */
    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Container for the two blocks. Either one can be null when its key is absent from the
     * payload, which is a different case from a present block whose fields are all null.
     */
    public static class ResultBean extends Entity{

        /**
         * The annotation fixes the JSON key, so renaming the Java field does not change what Gson
         * reads.
         */
        @SerializedName("had")
        private HadBean had;
        @SerializedName("hhad")
        private HhadBean hhad;

        /**
         * Returns null when the "had" key was absent, so check it before calling isDataNull on the
         * result.
         */
        public HadBean getHad() {
            return had;
        }

        public void setHad(HadBean had) {
            this.had = had;
        }

        /**
         * Returns null when the "hhad" key was absent, the same as getHad.
         */
        public HhadBean getHhad() {
            return hhad;
        }

        public void setHhad(HhadBean hhad) {
            this.hhad = hhad;
        }


        /**
         * Summary block read from "had". Its fields carry no annotations, so Gson maps them by
         * field name, and renaming any of them changes which key is read.
         */
        public static class HadBean extends Entity{

            /**
             * num is the only String field; isDataNull treats it like the Integer fields and
             * counts only null, so an empty string counts as data.
             */
            private String num;
            /**
             * Boxed, so an absent key stays null; unboxing a null value from its getter into an
             * int throws NullPointerException.
             */
            private Integer count;
            /**
             * The h, d and a suffixes form triples that repeat across the max/recently and
             * shot/lose groups below, twelve fields in all.
             */
            private Integer max_shot_h;
            private Integer max_shot_d;
            private Integer max_shot_a;
            private Integer recently_shot_h;
            private Integer recently_shot_d;
            private Integer recently_shot_a;

            private Integer max_lose_h;
            private Integer max_lose_d;
            private Integer max_lose_a;

            private Integer recently_lose_h;
            private Integer recently_lose_d;
            private Integer recently_lose_a;

            private boolean dataNull;

            /**
             * Recomputed from the fields on each call. It is true only when all fourteen value
             * fields are null. A block with just num set, or with count equal to 0, already counts
             * as having data.
             */
            public boolean isDataNull() {
                return num == null && count == null && max_shot_h == null
                        && max_shot_d == null && max_shot_a == null && recently_shot_h == null
                        && recently_shot_d == null && recently_shot_a == null && max_lose_h == null
                        && max_lose_d == null && max_lose_a == null && recently_lose_h == null
                        && recently_lose_d == null && recently_lose_a == null;
            }

            public void setDataNull(boolean dataNull) {
                this.dataNull = dataNull;
            }

            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
            }

            /**
             * Can return null, so compare with null before doing arithmetic on it.
             */
            public Integer getCount() {
                return count;
            }

            public void setCount(Integer count) {
                this.count = count;
            }

            /**
             * Like every Integer getter here, returns null for an absent key rather than 0.
             */
            public Integer getMax_shot_h() {
                return max_shot_h;
            }

            public void setMax_shot_h(Integer max_shot_h) {
                this.max_shot_h = max_shot_h;
            }

            public Integer getMax_shot_d() {
                return max_shot_d;
            }

            public void setMax_shot_d(Integer max_shot_d) {
                this.max_shot_d = max_shot_d;
            }

            public Integer getMax_shot_a() {
                return max_shot_a;
            }

            public void setMax_shot_a(Integer max_shot_a) {
                this.max_shot_a = max_shot_a;
            }

            public Integer getRecently_shot_h() {
                return recently_shot_h;
            }

            public void setRecently_shot_h(Integer recently_shot_h) {
                this.recently_shot_h = recently_shot_h;
            }

            public Integer getRecently_shot_d() {
                return recently_shot_d;
            }

            public void setRecently_shot_d(Integer recently_shot_d) {
                this.recently_shot_d = recently_shot_d;
            }

            public Integer getRecently_shot_a() {
                return recently_shot_a;
            }

            public void setRecently_shot_a(Integer recently_shot_a) {
                this.recently_shot_a = recently_shot_a;
            }

            /**
             * The lose triple mirrors the shot triple above: one value per h, d and a suffix, each
             * independently nullable.
             */
            public Integer getMax_lose_h() {
                return max_lose_h;
            }

            public void setMax_lose_h(Integer max_lose_h) {
                this.max_lose_h = max_lose_h;
            }

            public Integer getMax_lose_d() {
                return max_lose_d;
            }

            public void setMax_lose_d(Integer max_lose_d) {
                this.max_lose_d = max_lose_d;
            }

            public Integer getMax_lose_a() {
                return max_lose_a;
            }

            public void setMax_lose_a(Integer max_lose_a) {
                this.max_lose_a = max_lose_a;
            }

            public Integer getRecently_lose_h() {
                return recently_lose_h;
            }

            public void setRecently_lose_h(Integer recently_lose_h) {
                this.recently_lose_h = recently_lose_h;
            }

            public Integer getRecently_lose_d() {
                return recently_lose_d;
            }

            public void setRecently_lose_d(Integer recently_lose_d) {
                this.recently_lose_d = recently_lose_d;
            }

            public Integer getRecently_lose_a() {
                return recently_lose_a;
            }

            public void setRecently_lose_a(Integer recently_lose_a) {
                this.recently_lose_a = recently_lose_a;
            }
        }

        /**
         * Block read from "hhad", with the same fields, name-based key mapping and null test as
         * HadBean. The two classes share no code, so a field added to one must be added by hand to
         * the other and to both isDataNull checks to keep them alike.
         */
        public static class HhadBean extends Entity{

            private String num;
            private Integer count;
            private Integer max_shot_h;
            private Integer max_shot_d;
            private Integer max_shot_a;
            private Integer recently_shot_h;
            private Integer recently_shot_d;
            private Integer recently_shot_a;

            private Integer max_lose_h;
            private Integer max_lose_d;
            private Integer max_lose_a;
            private Integer recently_lose_h;
            private Integer recently_lose_d;
            private Integer recently_lose_a;

            private boolean dataNull;

            /**
             * Same fourteen-field all-null test as HadBean.isDataNull; update both together when
             * fields change.
             */
            public boolean isDataNull() {
                return num == null && count == null && max_shot_h == null
                        && max_shot_d == null && max_shot_a == null && recently_shot_h == null
                        && recently_shot_d == null && recently_shot_a == null && max_lose_h == null
                        && max_lose_d == null && max_lose_a == null && recently_lose_h == null
                        && recently_lose_d == null && recently_lose_a == null;
            }

            public void setDataNull(boolean dataNull) {
                this.dataNull = dataNull;
            }

            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
            }

            /**
             * Can return null, so compare with null before unboxing.
             */
            public Integer getCount() {
                return count;
            }

            public void setCount(Integer count) {
                this.count = count;
            }

            public Integer getMax_shot_h() {
                return max_shot_h;
            }

            public void setMax_shot_h(Integer max_shot_h) {
                this.max_shot_h = max_shot_h;
            }

            public Integer getMax_shot_d() {
                return max_shot_d;
            }

            public void setMax_shot_d(Integer max_shot_d) {
                this.max_shot_d = max_shot_d;
            }

            public Integer getMax_shot_a() {
                return max_shot_a;
            }

            public void setMax_shot_a(Integer max_shot_a) {
                this.max_shot_a = max_shot_a;
            }

            public Integer getRecently_shot_h() {
                return recently_shot_h;
            }

            public void setRecently_shot_h(Integer recently_shot_h) {
                this.recently_shot_h = recently_shot_h;
            }

            public Integer getRecently_shot_d() {
                return recently_shot_d;
            }

            public void setRecently_shot_d(Integer recently_shot_d) {
                this.recently_shot_d = recently_shot_d;
            }

            public Integer getRecently_shot_a() {
                return recently_shot_a;
            }

            public void setRecently_shot_a(Integer recently_shot_a) {
                this.recently_shot_a = recently_shot_a;
            }

            public Integer getMax_lose_h() {
                return max_lose_h;
            }

            public void setMax_lose_h(Integer max_lose_h) {
                this.max_lose_h = max_lose_h;
            }

            public Integer getMax_lose_d() {
                return max_lose_d;
            }

            public void setMax_lose_d(Integer max_lose_d) {
                this.max_lose_d = max_lose_d;
            }

            public Integer getMax_lose_a() {
                return max_lose_a;
            }

            public void setMax_lose_a(Integer max_lose_a) {
                this.max_lose_a = max_lose_a;
            }

            public Integer getRecently_lose_h() {
                return recently_lose_h;
            }

            public void setRecently_lose_h(Integer recently_lose_h) {
                this.recently_lose_h = recently_lose_h;
            }

            public Integer getRecently_lose_d() {
                return recently_lose_d;
            }

            public void setRecently_lose_d(Integer recently_lose_d) {
                this.recently_lose_d = recently_lose_d;
            }

            public Integer getRecently_lose_a() {
                return recently_lose_a;
            }

            public void setRecently_lose_a(Integer recently_lose_a) {
                this.recently_lose_a = recently_lose_a;
            }
        }
    }

}
