// Stand-in for the device-signal SDK's StringCodec: writes one string of a stored list as a JSON
// object. The SDK's field name is hidden; this uses the placeholder "value".
package com.alvotia.internal;

import kotlin.jvm.functions.Function1;

import org.json.JSONException;
import org.json.JSONObject;

public final class StringCodec implements Function1<String, JSONObject> {
    public static final StringCodec INSTANCE = new StringCodec();
    public static final String FIELD = "value";

    @Override
    public JSONObject invoke(String value) {
        try {
            return new JSONObject().put(FIELD, value);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
