/*
 * Gson adapter for Float that tolerates string-encoded numbers. A JSON null reads as null, ""
 * reads as 0.0f, and any other number or string is parsed with Float.valueOf. write emits either a
 * JSON null or the value.
 */
package com.telvavex.telvavex_android_framework.network.type;

import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class FloatTypeAdapter extends TypeAdapter<Float> {
    @Override
    public void write(JsonWriter out, Float value) throws IOException {
        if (value == null) {
            out.nullValue();
        } else {
            out.value(value);
        }
    }

    @Override
    public Float read(JsonReader peek) throws IOException {
        Float result;
        if (peek.peek() == JsonToken.NULL) {
            peek.nextNull();
            result=null;
        } else {
            try {
                // Numeric and string tokens are both read as text, so 2.5 and "2.5" give 2.5f;
                // text beyond float range such as "1e40" parses to Infinity without an error.
                String data=peek.nextString();
                if("".equals(data)){
                    result= Float.valueOf(0);
                }else {
                    result=Float.valueOf(data);
                }
            } catch (NumberFormatException e) {
                // Text that is not a number, for example "x1", becomes a JsonSyntaxException so
                // Gson reports a parse error.
                throw new JsonSyntaxException(e);
            }
        }
        return result;
    }
}
