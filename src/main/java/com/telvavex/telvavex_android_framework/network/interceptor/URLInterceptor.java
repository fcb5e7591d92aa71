/*
 * OkHttp interceptor holding a default base URL and a map of base URLs keyed by string. intercept
 * checks the Domain-Name header, rebuilds the request through a builder and forwards it down the
 * chain.
 */
package com.telvavex.telvavex_android_framework.network.interceptor;

import android.text.TextUtils;

import java.io.IOException;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class URLInterceptor implements Interceptor {
    /**
     * Request header whose absence or empty value selects baseUrl in intercept.
     */
    public static final String DOMAIN_NAME = "Domain-Name";
    HttpUrl baseUrl;
    Map<String, HttpUrl> domainUrls;
    public URLInterceptor(HttpUrl baseUrl,Map<String, HttpUrl> domainUrls) {
        this.baseUrl=baseUrl;
        this.domainUrls=domainUrls;
    }


    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // A null request is forwarded as is, without building a copy.
        if (null == request) {
            return chain.proceed(chain.request());
        }
        HttpUrl newBaseUrl;
        Request.Builder builder = request.newBuilder();
        // The selected base url is not applied; the request is passed on unchanged.
        if (TextUtils.isEmpty(request.header(DOMAIN_NAME)))
            newBaseUrl = baseUrl;

        // The response from the rest of the chain is returned unchanged.
        Response response = chain.proceed(builder.build());
        return response;
    }
}
