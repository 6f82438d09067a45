// Stand-in for the device-signal SDK's ListCodec: reads one string of a stored list back from the
// JSON object that StringCodec wrote.
package com.alvotia.internal;

import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public final class ListCodec implements Function1<JSONObject, String> {
    public static final ListCodec INSTANCE = new ListCodec();

    @Override
    public String invoke(JSONObject item) {
        return item.optString(StringCodec.FIELD);
    }
}
