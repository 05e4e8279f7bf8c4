// Stand-in for chatterbean's bundled JSONObject (bitoflife.chatterbean.json), not served by any registry:
// the platform's org.json.JSONObject under the name the bot helper imports.
package bitoflife.chatterbean.json;

import org.json.JSONException;

public class JSONObject extends org.json.JSONObject {

    public JSONObject() {
        super();
    }

    public JSONObject(String json) throws JSONException {
        super(json);
    }
}
