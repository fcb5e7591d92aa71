/*
 * Gson adapter for Double values that accepts numbers sent as strings: JSON null reads as null, ""
 * as 0.0, and "3.75" or 3.75 as 3.75.
 */
package com.renvato.telvavex.network.type;

import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class DoubleTypeAdapter  extends TypeAdapter<Double> {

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
                // Reading every non-null token as a string lets quoted and bare numbers share one
                // parse path.
                String returnValue = reader.nextString();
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
