// Stand-in for the device-signal SDK's TypedStore: how a list of values is kept as JSON, an array of
// objects under one key, with the writer and reader of one element.
package com.alvotia.internal;

import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public final class TypedStore<C> implements JsonListSpec<C> {
    public final Function1<C, JSONObject> itemSerializer;
    public final Function1<JSONObject, C> itemDeserializer;
    public final String key;

    public TypedStore(Function1<C, JSONObject> itemSerializer, Function1<JSONObject, C> itemDeserializer, String key) {
        this.itemSerializer = itemSerializer;
        this.itemDeserializer = itemDeserializer;
        this.key = key;
    }

    @Override
    public String getKey() {
        return key;
    }

    @Override
    public Function1<JSONObject, C> getItemDeserializer() {
        return itemDeserializer;
    }
}
