/*
 * Gson adapter for Integer that tolerates string-encoded numbers. A JSON null reads as null, ""
 * reads as 0, and any other number or string is parsed with Integer.valueOf. write emits either a
 * JSON null or the value.
 */
package com.telvavex.telvavex_android_framework.network.type;

import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class IntegerTypeAdapter extends TypeAdapter<Integer> {
    @Override
    public void write(JsonWriter out, Integer value) throws IOException {
        if (value == null) {
            out.nullValue();
        } else {
            out.value(value);
        }
    }

    @Override
    public Integer read(JsonReader peek) throws IOException {
        Integer result;
        if (peek.peek() == JsonToken.NULL) {
            peek.nextNull();
            result=null;
        } else {
            try {
                // Numeric tokens come back as their text, so 7 and "7" both give 7, but 7.0 gives
                // "7.0", which Integer.valueOf rejects.
                String data=peek.nextString();
                if("".equals(data)){
                    result= Integer.valueOf(0);
                }else {
                    result=Integer.valueOf(data);
                }
            } catch (NumberFormatException e) {
                // Fractions and out-of-range text such as "3000000000" fail in Integer.valueOf and
                // reach Gson as JsonSyntaxException.
                throw new JsonSyntaxException(e);
            }
        }
            return result;
    }
}
