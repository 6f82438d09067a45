// Stand-in for the device-signal SDK's configuration provider: the configuration it last received,
// as JSON. No server is reached, so it holds an empty object until a caller sets one.
package com.alvotia.internal;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ConfigProvider {
    public final AtomicReference<JSONObject> config = new AtomicReference<>(new JSONObject());
    /** The same configuration, under the other name the SDK's classes read it by. */
    public final AtomicReference<JSONObject> configJson = config;

    /** The string list stored under key, or defaults when the key is absent or not a list. */
    public List<String> getList(String key, List<String> defaults) {
        JSONArray array = config.get().optJSONArray(key);
        if (array == null) {
            return defaults;
        }
        List<String> values = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            values.add(array.optString(i));
        }
        return values;
    }
}
