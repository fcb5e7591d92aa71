/*
 * Gson adapter that converts a JSON value to a Double and back, writing JSON null for a null value
 * and the number otherwise.
 */
package com.renvato.telvavex.network.type;

import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class DateTypeAdapter extends TypeAdapter<Double> {

    @Override
    public void write(JsonWriter jsonWriter, Double value) throws IOException {
        if(value == null){
            jsonWriter.nullValue();
        }else {
            jsonWriter.value(value);
        }
    }


    @Override
    public Double read(JsonReader reader) throws IOException {
        Double result = null;
        if(reader.peek() == JsonToken.NULL){
            reader.nextNull();
        }else {
            try {
                // nextString also accepts a JSON number token, so 2.5 and "2.5" both arrive here
                // as the text "2.5".
                String returnValue = reader.nextString();

                // Double.parseDouble would throw on an empty string, so "" is mapped to 0.0 before
                // parsing.
                if("".equals(returnValue)){
                    result = 0.0d;
                }else {
                    result = Double.parseDouble(returnValue);
                }
            } catch (NumberFormatException e) {
                throw new JsonSyntaxException(e);
            }
        }
        return result;
    }
}
