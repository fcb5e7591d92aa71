/*
 * Builds the fixed service URLs once, at class load, as static string constants. An API root picks
 * its scheme from the device SDK level. A second host holds account web pages with fixed paths
 * appended.
 */
package com.renvato.telvavex.constant;

import com.telvavex.telvavex_android_framework.network.HttpProtocol;

import java.io.File;

public class URL {

    private static final String HOST_NAME =  "api.service.example";

    private static final String YING_CAI_WANG_HOST_NAME =  "portal.service.example";

    private static final String HTTP_PROTOCOL = "http://";
    private static final String HTTPS_PROTOCOL = "https://";

    public static final String BASE_URL = HttpProtocol.rebase((HttpProtocol.sdk_version_small_than_LOLLIPOP ? HTTP_PROTOCOL : HTTPS_PROTOCOL) + HOST_NAME + "/api/");
    public static final String V_URL = BASE_URL + "v2.1.11" + File.separator ;

    /**
     * Uses File.separator as the path slash, which is "/" on Android.
     */
    public static final String YING_CAI_WANG =  HttpProtocol.rebase((HttpProtocol.sdk_version_small_than_LOLLIPOP ? HTTP_PROTOCOL : "https://") + YING_CAI_WANG_HOST_NAME + File.separator) ;

    public static final String WITHDRAW_HISTORY = YING_CAI_WANG + "account/user/withdraw_history?noheader=1";
    public static final String WITHDRAW = YING_CAI_WANG + "account/user/withdraw?noheader=1";
    public static final String RECHARGE = YING_CAI_WANG + "account/user/charge?noheader=1";
    public static final String BETTING_HISTORY = YING_CAI_WANG + "account/user/betting_history?noheader=1";
    public static final String REAL_INFO = YING_CAI_WANG + "account/user/realinfo?noheader=1";
    /**
     * Ends with a trailing slash and no query, so callers append their own path segment.
     */
    public static final String PROMOTION = YING_CAI_WANG + "account/user/promotion/from/";
}
