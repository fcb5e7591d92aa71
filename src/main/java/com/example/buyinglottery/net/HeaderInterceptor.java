/*
 * Rewrites each request that passes through the chain so it carries a fixed set of headers, taken
 * from the map given at construction, then sends the rewritten request on.
 */
package com.example.buyinglottery.net;

import java.io.IOException;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HeaderInterceptor implements Interceptor {

    Map<String,String> headers;

    public HeaderInterceptor(Map params) {

        headers = params;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {

        Request original = chain.request();
        Headers.Builder builder = original.headers().newBuilder();

        for (String key : headers.keySet()){
            // set replaces any header of the same name already on the original request.
            builder.set(key,headers.get(key));
        }


        Response response = chain.proceed(original.newBuilder().headers(builder.build()).build());
        return response;
    }
}
