// Stand-in for the bug-reporting SDK's logging settings: the stored settings JSON, read back with
// fromJson (malformed JSON throws).
package com.instabug.library.model;

import org.json.JSONException;
import org.json.JSONObject;

public final class LoggingSettings {
    public JSONObject values = new JSONObject();

    public void fromJson(String json) throws JSONException {
        values = new JSONObject(json);
    }
}
