/*
 * Defines integer codes for two play types and three match outcomes, and a map from each outcome
 * code to its Chinese label, filled once when the class loads.
 */
package com.example.buyinglottery.constant;

import java.util.HashMap;
import java.util.Map;

public class MatchConstant {

    public static final int HHAD_PLAY_TYPE = 278;
    public static final int HAD_PLAY_TYPE = 549;

    public static final int H_RESULT_TYPE = 159;    //主胜'H'
    public static final int D_RESULT_TYPE = 529;    //平'D'
    public static final int A_RESULT_TYPE = 325;    //负'A'

    /**
     * Public and mutable; any code other than the three put in the static block looks up as null.
     */
    public static Map<Integer, String> sCommonResultStrMap = new HashMap<>();

    static {
        sCommonResultStrMap.put(H_RESULT_TYPE, "胜");
        sCommonResultStrMap.put(D_RESULT_TYPE, "平");
        sCommonResultStrMap.put(A_RESULT_TYPE, "负");
    }

}
