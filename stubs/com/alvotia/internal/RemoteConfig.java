// Stand-in for the device-signal SDK's remote configuration store: the last configuration it
// received, as JSON. No server is reached, so it holds an empty object until a caller sets one.
package com.alvotia.internal;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import org.json.JSONArray;
import org.json.JSONObject;

public final class RemoteConfig {
    public final AtomicReference<JSONObject> current = new AtomicReference<>(new JSONObject());
    /** The same configuration, under the other names the SDK's classes read it by. */
    public final AtomicReference<JSONObject> settings = current;
    public final AtomicReference<JSONObject> values = current;
    public final AtomicReference<JSONObject> config = current;
    public final AtomicReference<JSONObject> snapshot = current;
    public final AtomicReference<JSONObject> jsonReference = current;

    /** The string list stored under key, or defaults when the key is absent or not a list. */
    public List<String> getStringList(String key, List<String> defaults) {
        JSONArray array = current.get().optJSONArray(key);
        if (array == null) {
            return defaults;
        }
        List<String> values = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            values.add(array.optString(i));
        }
        return values;
    }

    /** The strings stored under key as a set, or defaults when the key is absent or not a list. */
    public java.util.Set<String> getStringSet(String key, java.util.Set<String> defaults) {
        List<String> list = getStringList(key, null);
        return list == null ? defaults : new java.util.LinkedHashSet<>(list);
    }
}
