/*
 * Holds app-wide constants and lookup tables that turn short result codes into Chinese display
 * text, plus asiaData, which writes a handicap line out in words. The maps are static fields read
 * by key. asiaData uses dataNumber to spell digits, so the two must stay in step. keyToDescMap is
 * filled by a static block and each HashMap by its own instance initializer, all when the class
 * loads, so no call order is needed.
 */
package com.renvato.telvavex;

import android.support.v4.util.SimpleArrayMap;

import java.util.HashMap;

public class Constant {
    public static final int MAX_RETRY_COUNT = 3;
    public static final int LOAD_DELAY_MS = 100;

    public final static String EXTRA_MATCH = "match";

    public final static String EXTRA_RATE = "rate";

    public final static String EXTRA_TYPE = "type";

    public final static String EXTRA_AUTHOR = "author";

    /**
     * The handicap keys put an h_ prefix on the plain h/d/a result keys; both sets are the keys
     * used by keyToDescMap and specificTypeMap.
     */
    public final static String HANDICAP_RESULT_WIN = "h_h";
    public final static String HANDICAP_RESULT_DRAW = "h_d";
    public final static String HANDICAP_RESULT_LOSE = "h_a";

    public final static String NOT_HANDICAP_RESULT_WIN = "h";
    public final static String NOT_HANDICAP_RESULT_DRAW = "d";
    public final static String NOT_HANDICAP_RESULT_LOSE = "a";


    /**
     * TYPE_HEADER/TYPE_DATA and TYPE_SECTION/TYPE_ITEM reuse the values 0 and 1, so each set must
     * only be compared within its own view-type scheme.
     */
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_DATA = 1;

    public static final int TYPE_SECTION = 0;
    public static final int TYPE_ITEM = 1;
    public static final int TYPE_HISTORY_SECTION = 3;

    public final static String WXMiniPath = "/pages/expert/Expert?type=小埃及推荐";
    public final static String WXMiniUserName = "gh_xxxxxxxxxxxx"; //原始id
    public final static String WXMiniName = "小程序分享";

    /**
     * Seven [low, high] pairs in which each high equals the next low, so together they cover every
     * value from 0 upward, with the last band open-ended through Float.MAX_VALUE; which band a
     * boundary value falls into depends on the caller's comparisons.
     */
    public final static float[][] oddsRange = new float[][]{{0f, 1.4f}, {1.4f, 1.7f}, {1.7f, 1.9f}, {1.9f, 2.4f}, {2.4f, 3.0f}, {3.0f, 3.5f}, {3.5f, Float.MAX_VALUE}};

    /**
     * Filled by the static block below; the field is public and not final, so any caller can add
     * or replace entries for the whole app.
     */
    public static SimpleArrayMap<String, String> keyToDescMap = new SimpleArrayMap<String, String>();

    static {
        keyToDescMap.put("h", "主胜");
        keyToDescMap.put("d", "平");
        keyToDescMap.put("a", "主负");

        keyToDescMap.put("h_h", "让胜");
        keyToDescMap.put("h_d", "让平");
        keyToDescMap.put("h_a", "让负");
    }

    /**
     * Correct-score codes: n followed by home and away goals as two digits each maps to a score,
     * e.g. n0201 gives 2:1; the bare h, d and a keys are the catch-all "other" win, draw and loss
     * entries.
     */
    public static HashMap<String, String> crsTypeMap = new HashMap<String, String>() {
        {
            put("n0100", "1:0");
            put("n0200", "2:0");
            put("n0201", "2:1");
            put("n0300", "3:0");
            put("n0301", "3:1");
            put("n0302", "3:2");
            put("n0400", "4:0");
            put("n0401", "4:1");
            put("n0402", "4:2");
            put("n0500", "5:0");
            put("n0501", "5:1");
            put("n0502", "5:2");
            put("h", "胜其他");
            put("n0000", "0:0");
            put("n0101", "1:1");
            put("n0202", "2:2");
            put("n0303", "3:3");
            put("d", "平其他");
            put("n0001", "0:1");
            put("n0002", "0:2");
            put("n0102", "1:2");
            put("n0003", "0:3");
            put("n0103", "1:3");
            put("n0203", "2:3");
            put("n0004", "0:4");
            put("n0104", "1:4");
            put("n0204", "2:4");
            put("n0005", "0:5");
            put("n0105", "1:5");
            put("n0205", "2:5");
            put("a", "负其他");
        }
    };

    /**
     * Covers several bet kinds in one table, grouped by the inline comments. The h/d/a and h_*
     * entries repeat keyToDescMap, so a change to one wording must be made in both. Half keys are
     * two result letters, e.g. hd gives 胜平, the wording for h followed by the wording for d.
     */
    public static HashMap<String, String> specificTypeMap = new HashMap<String, String>() {
        {
            put("h", "主胜");
            put("d", "平");
            put("a", "主负");
            //hdc
            put("h_h", "让胜");
            put("h_d", "让平");
            put("h_a", "让负");
            //goal
            put("s0", "0球");
            put("s1", "1球");
            put("s2", "2球");
            put("s3", "3球");
            put("s4", "4球");
            put("s5", "5球");
            put("s6", "6球");
            put("s7", "7+球");
            //half
            put("hh", "胜胜");
            put("hd", "胜平");
            put("ha", "胜负");
            put("dh", "平胜");
            put("dd", "平平");
            put("da", "平负");
            put("ah", "负胜");
            put("ad", "负平");
            put("aa", "负负");
            //trend
            put("up", "上盘");
            put("down", "下盘");

            put("big", "大球");
            put("small", "小球");
        }
    };

    public static HashMap<String, String> mnlTypeMap = new HashMap<String, String>() {
        {
            put("h", "主胜");
            put("a", "主负");
        }
    };

    public static HashMap<String, String> hdcTypeMap = new HashMap<String, String>() {
        {
            put("h", "让分主胜");
            put("a", "让分主负");
        }
    };
    /**
     * Uses h and l rather than h and a, so the a key from mnlTypeMap or hdcTypeMap finds nothing
     * here.
     */
    public static HashMap<String, String> hiloTypeMap = new HashMap<String, String>() {
        {
            put("h", "大分");
            put("l", "小分");
        }
    };


    /**
     * Shares its keys with wnmTypeMap: this map gives the point band and that one gives the side,
     * so a full label needs both lookups, e.g. w2 gives 主胜 with 6-10分.
     */
    public static HashMap<String, String> wnmTypeRangeMap = new HashMap<String, String>() {
        {
            put("w1", "1-5分");
            put("w2", "6-10分");
            put("w3", "11-15分");
            put("w4", "16-20分");
            put("w5", "21-25分");
            put("w6", "26+");

            put("l1", "1-5分");
            put("l2", "6-10分");
            put("l3", "11-15分");
            put("l4", "16-20分");
            put("l5", "21-25分");
            put("l6", "26+");
        }
    };

    public static HashMap<String, String> wnmTypeMap = new HashMap<String, String>() {
        {
            put("w1", "主胜");
            put("w2", "主胜");
            put("w3", "主胜");
            put("w4", "主胜");
            put("w5", "主胜");
            put("w6", "主胜");

            put("l1", "客胜");
            put("l2", "客胜");
            put("l3", "客胜");
            put("l4", "客胜");
            put("l5", "客胜");
            put("l6", "客胜");
        }
    };


    /**
     * Digit-to-numeral table used by asiaData; 0 maps to an empty string, so a zero units digit,
     * as in 20, adds nothing after 十.
     */
    public static HashMap<String, String> dataNumber = new HashMap<String, String>() {
        {
            put("0", "");

            put("1", "一");
            put("2", "二");
            put("3", "三");
            put("4", "四");
            put("5", "五");
            put("6", "六");
            put("7", "七");
            put("8", "八");
            put("9", "九");
        }
    };

    /**
     * Turns a slash-separated handicap line (e.g. "0.5/1") into its Chinese wording.
     */
    public static String asiaData(String sp) {
        // Returned when sp has no usable parts: "" splits to one empty part and "/" splits to
        // none, and both skip the loop. sp must not be null, since split is called on it directly.
        String spStr = "——/——";
        String[] spData = sp.split("/");
        if (spData.length != 0) {
            if ((spData.length != 1 || !spData[0].equals(""))) {
                spStr = "";
                for (int i = 0; i < spData.length; i++) {
                    // Each part must parse as a number, or Float.valueOf throws
                    // NumberFormatException; a part equal to 0 appends only its separator.
                    Float fData = Float.valueOf(spData[i]);
                    if (fData != 0) {
                        // A negative value gets a 受 prefix and is then spelled from its absolute
                        // value.
                        if (fData < 0) {
                            spStr = spStr + "受";
                        }
                        float data = Math.abs(fData);
                        // Gives the tens digit for values of 10 or more, e.g. 12 gives inter 1,
                        // written as 十二 with no leading 一; dataNumber only has keys 0-9, so values
                        // are expected to stay below 100.
                        int inter = (int) (Math.abs(fData) / 10);
                        if (fData >= 10 || fData <= -10) {
                            spStr += (inter == 1 ? "" : dataNumber.get("" + inter)) + "十" + dataNumber.get("" + ((int) (Math.abs(fData) % 10)));

                        } else {
                            // Below 10, the whole part is spelled from dataNumber, where 0 gives
                            // nothing, so 0.5 adds no digit.
                            if (data != 1 || (data - 0.1) == ((int) data) - 1 + 0.9)
                                spStr += dataNumber.get("" + (int) data);

                        }
                        // Any fractional part adds 半, with 个 before it when the value is above 1,
                        // e.g. 1.5 becomes 一个半.
                        if (data != (int) data) {
                            if (data > 1) {
                                spStr += "个";
                            }
                            spStr += "半";
                        }
                    }
                    spStr = spStr + "/";
                }
                // Drops the trailing separator and appends 球. Tracing "0.5/1.5" builds 半/ and then
                // 半/一个半/, which is returned as 半/一个半球.
                spStr = spStr.isEmpty() ? "——/——" : spStr.substring(0, spStr.length() - 1) + "球";

            }
            return spStr;

        }
        return spStr;


    }


}
