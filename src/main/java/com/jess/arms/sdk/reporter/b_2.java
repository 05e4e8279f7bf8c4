package com.jess.arms.sdk.reporter;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.List;

/**
 * A batch of events as the JSON body that is posted: an array with one {"data": ...} object per
 * event.
 */
public class b_2 {
    private final List<c_2> events;

    public b_2(List<c_2> events) {
        // The list is held, not copied, so later changes to it show in toString().
        this.events = events;
    }

    @Override
    public String toString() {
        JSONArray array = new JSONArray();
        try {
            for (c_2 event : events) {
                array.put(event.toJson());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return array.toString();
    }
}
