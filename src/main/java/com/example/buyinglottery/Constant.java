/*
 * Holds app-wide constants: intent extra keys, sport codes, list view type codes, match result
 * keys with their Chinese labels, a retry limit, and seven odds bands from 0 to Float.MAX_VALUE
 * where each band's upper bound is the next band's lower bound.
 */
package com.example.buyinglottery;

import android.support.v4.util.SimpleArrayMap;

public class Constant {
    public static final String EXTRA_MATCH = "match";
    public static final String EXTRA_AUTHOR = "author";
    public static final String EXTRA_TYPE = "type";
    public static final String EXTRA_RATE = "rate";
    public static final int LOAD_DELAY_MS = 100;
    public static final int FOOTBALL = 0;
    public static final int BASKETBALL = 1;

    public static final int TYPE_HEADER = 0;
    public static final int TYPE_DATA = 1;



    /**
     * StickyHeader typeData
     */
    public static final int TYPE_SECTION = 0;
    public static final int TYPE_ITEM = 1;
    public static final int TYPE_HISTORY_SECTION = 3;// 历史战绩Header/Title


    /**
     * Plain result keys are single letters; each handicap key below adds an h_ prefix to the same
     * letter, e.g. d becomes h_d.
     */
    public static final String NOT_HANDICAP_RESULT_WIN = "h";
    public static final String NOT_HANDICAP_RESULT_DRAW = "d";
    public static final String NOT_HANDICAP_RESULT_LOSE = "a";
    public static final String HANDICAP_RESULT_WIN = "h_h";
    public static final String HANDICAP_RESULT_DRAW = "h_d";
    public static final String HANDICAP_RESULT_LOSE = "h_a";
    /**
     * Filled once by the static block below when the class is first initialised; get returns null
     * for any key not among the six.
     */
    public static SimpleArrayMap<String,String> keyToDescMap = new SimpleArrayMap<>();
    static {
        // Each of the six result keys is mapped to its display label.
        keyToDescMap.put(NOT_HANDICAP_RESULT_WIN,"主胜");
        keyToDescMap.put(NOT_HANDICAP_RESULT_DRAW,"平");
        keyToDescMap.put(NOT_HANDICAP_RESULT_LOSE,"主负");
        keyToDescMap.put(HANDICAP_RESULT_WIN,"让胜");
        keyToDescMap.put(HANDICAP_RESULT_DRAW,"让平");
        keyToDescMap.put(HANDICAP_RESULT_LOSE,"让负");
    }


    public static final int MAX_RETRY_COUNT = 3;

    /**
     * 0 - 1.4
     * 1.4 - 1.7
     * 1.7 - 1.9
     * 1.9 - 2.4
     * 2.4 - 3
     * 3 - 3.5
     * 3.5 - Float.MAX_VALUE
     */
    public static final float[][] oddsRange = {
            {0,1.4f},
            {1.4f,1.7f},
            {1.7f,1.9f},
            {1.9f,2.4f},
            {2.4f,3},
            {3,3.5f},
            {3.5f,Float.MAX_VALUE}
    };

}
