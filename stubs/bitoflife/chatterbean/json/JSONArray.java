// Stand-in for chatterbean's bundled JSONArray (bitoflife.chatterbean.json), not served by any registry:
// the platform's org.json.JSONArray whose objects come back under chatterbean's JSONObject name.
package bitoflife.chatterbean.json;

import org.json.JSONException;

public class JSONArray extends org.json.JSONArray {

    public JSONArray() {
        super();
    }

    public JSONArray(String json) throws JSONException {
        super(json);
    }

    /**
     * Gives a copy, so changes made to it never reach the array, unlike org.json, which returns
     * the object the array holds.
     */
    @Override
    public JSONObject getJSONObject(int index) throws JSONException {
        return new JSONObject(super.getJSONObject(index).toString());
    }
}
