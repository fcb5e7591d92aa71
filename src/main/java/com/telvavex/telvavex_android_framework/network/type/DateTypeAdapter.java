/*
 * Gson adapter for Double that also accepts numbers sent as JSON strings. read maps JSON null to
 * null and an empty string to 0.0, and parses any other token text with Double.valueOf. write
 * emits either a JSON null or the numeric value.
 */
package com.telvavex.telvavex_android_framework.network.type;

import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class DateTypeAdapter extends TypeAdapter<Double> {
    @Override
    public void write(JsonWriter out, Double value) throws IOException {
        if (value == null) {
            out.nullValue();
        } else {
            out.value(value);
        }
    }

    @Override
    public Double read(JsonReader peek) throws IOException {
        Double result;
        if (peek.peek() == JsonToken.NULL) {
            peek.nextNull();
            result=null;
        } else {
            try {
                // nextString also returns numeric tokens as text, so 12.5 and "12.5" both give
                // 12.5; an object or array token makes it throw IllegalStateException instead.
                String data=peek.nextString();
                if("".equals(data)){
                    result= Double.valueOf(0);
                }else {
                    result=Double.valueOf(data);
                }
            } catch (NumberFormatException e) {
                // Text that cannot be parsed, such as "abc", surfaces as JsonSyntaxException,
                // which Gson reports as a parse error.
                throw new JsonSyntaxException(e);
            }
        }
        return result;
    }
}
