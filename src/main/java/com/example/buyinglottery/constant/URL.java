/*
 * Builds the service base addresses once, at class load. The scheme depends on the SDK-version
 * flag from HttpProtocol. Each full address passes through HttpProtocol.rebase before it is
 * stored.
 */
package com.example.buyinglottery.constant;

import com.telvavex.telvavex_android_framework.network.HttpProtocol;

import java.io.File;

public class URL {
    private static final String HTTP_PROTOCOL = "http://";
    private static final String HTTPS_PROTOCOL = "https://";
    private static final String HOST_NAME = "api.lottery.example";
    private static final String YING_CAI_WANG_HOST_NAME = "yw.lottery.example";

    public static final String BASE_URL = HttpProtocol.rebase((HttpProtocol.sdk_version_small_than_LOLLIPOP ? HTTP_PROTOCOL :
            HTTPS_PROTOCOL) + HOST_NAME + "/api/");
    /**
     * Appends a version segment to BASE_URL, using File.separator, which is "/" on Android.
     */
    public static final String V_URL = BASE_URL + "v2.1.11" + File.separator;
    public static final String YING_CAI_WANG = HttpProtocol.rebase(HTTP_PROTOCOL + YING_CAI_WANG_HOST_NAME + File.separator);
}
