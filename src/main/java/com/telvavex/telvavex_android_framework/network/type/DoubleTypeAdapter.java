/*
 * Gson adapter for Double that tolerates string-encoded numbers. A JSON null reads as null and ""
 * reads as 0.0. Any other number or string goes through Double.valueOf. write emits either a JSON
 * null or the value.
 */
package com.telvavex.telvavex_android_framework.network.type;

import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class DoubleTypeAdapter extends TypeAdapter<Double> {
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
                // Works for both number and string tokens: 3 and "3" each read as 3.0, and "NaN"
                // is accepted by Double.valueOf as Double.NaN.
                String data=peek.nextString();
                if("".equals(data)){
                    result= Double.valueOf(0);
                }else {
                    result=Double.valueOf(data);
                }
            } catch (NumberFormatException e) {
                // Wrapping the NumberFormatException lets Gson treat bad text such as "1,5" as a
                // JSON syntax error rather than a runtime failure.
                throw new JsonSyntaxException(e);
            }
        }
        return result;
    }
}
