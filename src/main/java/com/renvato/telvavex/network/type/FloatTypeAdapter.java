/*
 * Gson adapter for Float values: JSON null reads as null, an empty string as 0.0f, and any other
 * number or numeric string goes through Float.parseFloat; writing emits null or the number.
 */
package com.renvato.telvavex.network.type;

import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class FloatTypeAdapter extends TypeAdapter<Float> {
    @Override
    public void write(JsonWriter jsonWriter, Float value) throws IOException {
        if(value == null){
            jsonWriter.nullValue();
        }else {
            jsonWriter.value(value);
        }
    }


    @Override
    public Float read(JsonReader reader) throws IOException {
        Float result = null;
        if(reader.peek() == JsonToken.NULL){
            reader.nextNull();
        }else {
            try {
                String returnValue = reader.nextString();
                // parseFloat throws on "", so the empty case is checked first.
                if ("".equals(returnValue)){
                    result = 0.0f;
                } else {
                    // Values beyond float range do not fail here; for example "1e40" parses to
                    // positive infinity.
                    result = Float.parseFloat(returnValue);
                }
            } catch (NumberFormatException e) {
                throw new JsonSyntaxException(e);
            }
        }
        return result;
    }
}
