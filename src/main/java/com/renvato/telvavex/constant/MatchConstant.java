/*
 * Holds the numeric play-type and result-type codes used for match data, plus a static lookup from
 * each of the three result codes to its display text.
 */
package com.renvato.telvavex.constant;

import java.util.HashMap;
import java.util.Map;

/**
 * Match 相关的数据或常量
 */
public class MatchConstant {
    public static final int HHAD_PLAY_TYPE = 278;//胜平负让球赛果玩法
    public static final int HAD_PLAY_TYPE = 549;//胜平负赛果玩法

    public static final int H_RESULT_TYPE = 159;
    public static final int D_RESULT_TYPE = 529;
    public static final int A_RESULT_TYPE = 325;

    /**
     * Keys are the three result-type constants above. Any other code returns null from get(). The
     * map is public and mutable, so callers can change it.
     */
    public static Map<Integer,String> sCommonResultStrMap= new HashMap<>();
    static {
        sCommonResultStrMap.put(H_RESULT_TYPE,"胜");
        sCommonResultStrMap.put(D_RESULT_TYPE,"平");
        sCommonResultStrMap.put(A_RESULT_TYPE,"负");
    }
}
