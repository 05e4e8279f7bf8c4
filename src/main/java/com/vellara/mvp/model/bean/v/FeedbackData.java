/*
 * Carries feedback text plus up to three picture values and turns them into a JSON string with the
 * keys "content", "pic0", "pic1" and "pic2".
 */
package com.vellara.mvp.model.bean.v;

import org.json.JSONException;
import org.json.JSONObject;

public class FeedbackData {
    String content;

    String picture0;
    String picture1;
    String picture2;

    public FeedbackData(String content, String picture0, String picture1, String picture2) {
        this.content = content;
        this.picture0 = picture0;
        this.picture1 = picture1;
        this.picture2 = picture2;
    }

    public String toJson() {
        try {
            JSONObject obj = new JSONObject();
            // org.json's put removes the key when the value is null, so any null field is missing
            // from the output rather than written as null.
            obj.put("content", content);
            obj.put("pic0", picture0);
            obj.put("pic1", picture1);
            obj.put("pic2", picture2);
            return obj.toString();
        } catch (JSONException e) {
            // Wraps the checked JSONException so that callers of toJson do not have to handle it.
            throw new RuntimeException(e);
        }
    }

    @Override
    public String toString() {
        return "FeedbackData{" +
                "content='" + content + '\'' +
                ", picture0='" + picture0 + '\'' +
                ", picture1='" + picture1 + '\'' +
                ", picture2='" + picture2 + '\'' +
                '}';
    }
}
