/*
 * Converts objects to JSON with a fresh Gson per call, and turns a JSON array string back into a
 * list of RichTextObject.
 */
package com.vellara.app.localData;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.vellara.mvp.model.bean.RichTextObject;

import timber.log.Timber;

import java.util.ArrayList;

public class JsonHelper {
    public static String toJson2 (Object object) {
        Gson gson = new Gson();
        return gson.toJson(object);
    }

    public static ArrayList fromJsonList(String string) {
        try {
            Gson gson = new Gson();
            JsonParser parser = new JsonParser();
            // Any failure, whether a non-array value, malformed text or a null string, lands in
            // the catch and returns null. An empty array gives an empty list.
            JsonArray array = parser.parse(string).getAsJsonArray();

            ArrayList popularSort = new ArrayList();
            for(final JsonElement json : array){
                // Every element is parsed as RichTextObject regardless of its actual shape.
                RichTextObject entity = gson.fromJson(json, RichTextObject.class);
                popularSort.add(entity);
            }
            return popularSort;
        } catch (Exception e) {
            Timber.d("", new Object[0]);
            return null;
        }
    }
}
