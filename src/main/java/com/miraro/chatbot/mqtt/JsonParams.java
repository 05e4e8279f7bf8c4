/*
 * Wraps an org.json JSONObject with typed lookups that return null (or an empty list) instead of
 * throwing, printing any JSONException. The JSON text is captured once, when the wrapper is built.
 */
package com.miraro.chatbot.mqtt;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * json包装
 */
public class JsonParams {

    private JSONObject json;
    private String jsonString;

    /**
     * jsonString is taken here, so later changes to the passed object do not show in
     * getJsonString.
     */
    public JsonParams(JSONObject json) {
        this.json = json;
        this.jsonString = json.toString();
    }

    /**
     * @return json 字符串
     */
    public String getJsonString() {
        return jsonString;
    }

    public boolean has(String key) {

        boolean hasKey = false;
        try {
            // Any exception counts as a missing key.
            hasKey = this.json.has(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return hasKey;
    }

    /**
     * Uses org.json coercion, so a string value "12" gives 12, while "abc" throws and gives null.
     */
    public Integer getInteger(String key) {
        if (!has(key)) {
            return null;
        }
        try {
            return this.json.getInt(key);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public String getString(String key) {
        if (!has(key))
            return null;
        try {
            return this.json.getString(key);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public Long getLong(String key) {
        if (!has(key)) {
            return null;
        }

        try {
            return this.json.getLong(key);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * A key holding a non-object value gives null, the same as a missing key.
     */
    public JsonParams getObject(String key) {

        if (!has(key)) {
            return null;
        }
        try {
            return new JsonParams(this.json.getJSONObject(key));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Never returns null. A missing key or a non-array value gives an empty list, and a non-object
     * element stops the loop, e.g. [{"a":1},{"b":2},3] keeps two entries.
     */
    public List<JsonParams> getObjectList(String key) {

        List<JsonParams> jsonParamsList = new ArrayList<JsonParams>();
        if (has(key)) {
            try {
                JSONArray array = this.json.getJSONArray(key);
                if (array != null) {
                    for (int i = 0; i < array.length(); i++) {
                        jsonParamsList.add(new JsonParams(array.getJSONObject(i)));
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return jsonParamsList;
    }
}
