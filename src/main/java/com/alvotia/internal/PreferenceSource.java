/*
 * Collector backed by one string preference, keyed by the collector's own lazily built name. The
 * constructor loads the stored value into an AtomicReference. updateValue replaces the cached
 * value and writes it back, while collect reports the cached value; both run their work through
 * the dispatcher rather than on the caller's thread.
 */
package com.alvotia.internal;

import java.util.concurrent.atomic.AtomicReference;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.jvm.functions.Function1;

public final class PreferenceSource implements Collector {
    public final Dispatcher dispatcher;
    public final Lazy lazyValue;
    public final AtomicReference cachedValue;

    public PreferenceSource(Dispatcher dispatcher) {
        this.dispatcher = dispatcher;
        this.lazyValue = LazyKt.lazy(PreferenceSourceNameInitializer.INSTANCE);
        // Reads the preference once here. After that the AtomicReference, not storage, is the
        // source for collect.
        String initialValue = ComponentRegistry.stringPreferences.get((String) this.lazyValue.getValue());
        this.cachedValue = new AtomicReference<>(initialValue);
    }

    @Override
    public final String getName() {
        return (String) this.lazyValue.getValue();
    }

    @Override
    public final boolean isAvailable() {
        // Reports itself unavailable, unlike the collectors whose isAvailable returns true.
        return false;
    }

    @Override
    public final void collect(ReportDispatchTask reportData, Continuation2 continuation) {
        this.dispatcher.execute(() -> deliverValue(this, continuation));
    }

    /**
     * The same cached string is used both as the raw value and inside the StoredStringValue
     * provider.
     */
    public static final void deliverValue(PreferenceSource source, Function1 callback) {
        String cachedVal = (String) source.cachedValue.get();
        String key = (String) source.lazyValue.getValue();
        String storedValue = (String) source.cachedValue.get();

        StoredStringValue decodedProvider = new StoredStringValue(cachedVal);
        ValueProvider provider = new ValueProvider(decodedProvider);
        NamedLazyItem namedItem = new NamedLazyItem(key, storedValue, provider);
        Object result = namedItem;
        ResultDispatcher2.dispatch(result, callback);
    }

    public final void updateValue(String value) {
        this.dispatcher.execute(() -> storeValue(this, value));
    }

    public static final void storeValue(PreferenceSource source, String value) {
        // The cache is updated before storage, so a collect that runs after this task sees the new
        // value even though the write is separate.
        source.cachedValue.set(value);
        String key = (String) source.lazyValue.getValue();
        ComponentRegistry.stringPreferences.put(key, value);
    }
}
