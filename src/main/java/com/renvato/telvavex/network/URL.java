/*
 * Holds the API base URLs. The scheme is http below Lollipop and https otherwise, and the result
 * is passed through HttpProtocol.rebase.
 */
package com.renvato.telvavex.network;

import com.telvavex.telvavex_android_framework.network.HttpProtocol;

import java.io.File;

public class URL {
    private static final String HOST_NAME = "api.service-host.example";

    public static final String BASE_URL = HttpProtocol.rebase((HttpProtocol.sdk_version_small_than_LOLLIPOP ? "http://" : "https://") + HOST_NAME + "/api/");
    // 版本化接口
    public static final String V_URL = BASE_URL + "v2.1.11" + File.separator;
}
