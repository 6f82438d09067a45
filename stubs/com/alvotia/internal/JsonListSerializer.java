// Stand-in for the device-signal SDK's JsonListSerializer: how a list of records is kept as JSON, an
// array of objects under key, with the writer and reader of one record.
package com.alvotia.internal;

import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public final class JsonListSerializer {
    public final Function1<?, JSONObject> toJson;
    public final Function1<JSONObject, ?> fromJson;
    public final String key;

    public JsonListSerializer(Function1<?, JSONObject> toJson, Function1<JSONObject, ?> fromJson, String key) {
        this.toJson = toJson;
        this.fromJson = fromJson;
        this.key = key;
    }
}
