/*
 * Builds one shared Gson on first request and returns that same instance on every later call.
 */
package com.telvavex.telvavex_android_framework.network;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.telvavex.telvavex_android_framework.network.type.DoubleTypeAdapter;
import com.telvavex.telvavex_android_framework.network.type.FloatTypeAdapter;
import com.telvavex.telvavex_android_framework.network.type.IntegerTypeAdapter;

/**
 * The framework's Gson: lenient numbers (null, "" and numeric strings) and dates as
 * "yyyy-MM-dd HH:mm:ss".
 */
public class TelvaVexGson {
    private static Gson sGson;

    /**
     * synchronized keeps the null check and the creation together, so two first callers cannot
     * build two instances.
     */
    public static synchronized Gson getTelvaVexGson() {
        if (sGson == null) {
            // Each adapter is registered for both the boxed and the primitive type, since Gson
            // picks an adapter by exact type and int fields would otherwise skip the Integer one.
            sGson = new GsonBuilder()
                    .registerTypeAdapter(Integer.class, new IntegerTypeAdapter())
                    .registerTypeAdapter(int.class, new IntegerTypeAdapter())
                    .registerTypeAdapter(Double.class, new DoubleTypeAdapter())
                    .registerTypeAdapter(double.class, new DoubleTypeAdapter())
                    .registerTypeAdapter(Float.class, new FloatTypeAdapter())
                    .registerTypeAdapter(float.class, new FloatTypeAdapter())
                    .setDateFormat("yyyy-MM-dd HH:mm:ss")
                    .create();
        }
        return sGson;
    }
}
