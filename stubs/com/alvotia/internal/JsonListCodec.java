// Stand-in for the device-signal SDK's JsonListCodec: how a list of records is kept as JSON, an
// array of objects under arrayKey, with the writer and reader of one record.
package com.alvotia.internal;

import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public final class JsonListCodec {
    public final Function1<?, JSONObject> encoder;
    public final Function1<JSONObject, ?> decoder;
    public final String arrayKey;

    public JsonListCodec(Function1<?, JSONObject> encoder, Function1<JSONObject, ?> decoder, String arrayKey) {
        this.encoder = encoder;
        this.decoder = decoder;
        this.arrayKey = arrayKey;
    }
}
