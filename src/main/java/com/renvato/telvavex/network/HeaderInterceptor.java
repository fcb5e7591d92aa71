/*
 * OkHttp interceptor that, when a user token is stored, adds it as the Token header to each
 * request and then passes the request down the chain.
 */
package com.renvato.telvavex.network;

import com.telvavex.telvavex_android_framework.utils.LogUtil;
import com.renvato.telvavex.model.User;

import java.io.IOException;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HeaderInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Headers mHeaders = request.headers();

        String token = User.getUserToken();
        // With no token the request goes on unchanged. set replaces any existing Token header
        // instead of adding a second one.
        if (token != null) {
            LogUtil.error("HeaderFromLocalSPInterceptor", "添加请求头：token");
            Headers headers = mHeaders.newBuilder().set("Token", token).build();
            // OkHttp requests are immutable, so a rebuilt copy with the new headers replaces the
            // local reference before proceed.
            request = request.newBuilder().headers(headers).build();
        }
        return chain.proceed(request);
    }
}
