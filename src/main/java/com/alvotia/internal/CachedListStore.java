package com.alvotia.internal;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Cached list of string entries read from the component registry through a TypedStore.
 */
public final class CachedListStore {

    public static final String listKey = (String) LazyRegistry.cachedListKey.getValue();
    public static final String storeKey = (String) LazyRegistry.cachedListStoreKey.getValue();

    public final TypedStore store = new TypedStore(
            StringCodec.INSTANCE,
            ListCodec.INSTANCE,
            storeKey
    );

    public final List<String> loadList() {
        List<String> list = (List<String>) ComponentRegistry.INSTANCE
                .get(new JsonListDeserializer(store), listKey);
        // A fresh mutable copy is returned so edits don't touch the registry's list. When nothing
        // is stored, a new empty list is returned.
        return list != null ? CollectionsKt.toMutableList(list) : new ArrayList<>();
    }
}
