/*
 * Gson adapter for Integer values that accepts both bare and quoted numbers: null stays null, ""
 * becomes 0, and "42" or 42 becomes 42.
 */
package com.renvato.telvavex.network.type;

import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class IntegerTypeAdapter extends TypeAdapter<Integer> {

    @Override
    public void write(JsonWriter jsonWriter, Integer value) throws IOException {
        if(value == null){
            jsonWriter.nullValue();
        }else {
            jsonWriter.value(value);
        }
    }


    @Override
    public Integer read(JsonReader reader) throws IOException {
        Integer result = null;
        if(reader.peek() == JsonToken.NULL){
            reader.nextNull();
        }else {
            try {
                String returnValue = reader.nextString();

                // The empty check must come first because parseInt("") throws.
                if("".equals(returnValue)){
                    result = 0;
                }else {
                    // parseInt accepts only whole decimal digits with an optional sign, so "4.5",
                    // " 7" and out-of-range text like "3000000000" all throw and become
                    // JsonSyntaxException.
                    result = Integer.parseInt(returnValue);
                }
            } catch (NumberFormatException e) {
                throw new JsonSyntaxException(e);
            }
        }
        return result;
    }
}
