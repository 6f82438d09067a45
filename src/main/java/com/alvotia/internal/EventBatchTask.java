package com.alvotia.internal;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;

import org.json.JSONObject;

/**
 * Collector that hands over the pending event batch and leaves an empty one in storage. Storage is
 * reset before the limit is applied, so entries trimmed by the limit are gone for good and are not
 * kept for a later run.
 */
public final class EventBatchTask implements Collector {
    public final Lazy nameLazy;
    public final RemoteConfig config;
    public static final String tagKey;

    static {
        tagKey = (String) LazyRegistry.eventBatchLimitKey.getValue();
    }

    public EventBatchTask(RemoteConfig config) {
        this.config = config;
        this.nameLazy = LazyKt.lazy(EventBatchTaskNameProvider.INSTANCE);
    }

    @Override
    public final String getName() {
        return (String) this.nameLazy.getValue();
    }

    @Override
    public final boolean isAvailable() {
        return true;
    }

    @Override
    public final void collect(ReportDispatchTask task, Continuation2 digest) {
        Object result;
        try {
            EventBatch copy;
            // Copy the pending batch and store an empty one in its place.
            synchronized (EventBatchStore.lock) {
                EventBatch batch = EventBatchStore.snapshot();
                copy = new EventBatch(batch.primary, batch.secondary);
                StorageWriter.INSTANCE.write(EventBatchStore.storage, new EventBatch(), EventBatchSerializer.INSTANCE);
            }
            result = 
                    new EventBatchPayloadEntry((String) this.nameLazy.getValue(), this.limitPayload(copy))
            ;
        } catch (Throwable err) {
            result = ResultKt.createFailure(err);
        }
        // Called exactly once per run, with either the entry or the caught failure.
        ResultDispatcher2.dispatch(result, digest);
    }

    // Keeps only the newest entries of each list, up to the configured limit.
    public final EventBatch limitPayload(EventBatch batch) {
        JSONObject json = (JSONObject) this.config.jsonReference.get();

        // A missing key gives 100. With limit 100, 150 primary and 40 secondary entries become the
        // newest 100 primary and all 40 secondary. A negative limit makes takeLast throw, and run
        // reports that as a failure.
        int size = json.optInt(tagKey, 100);
        // When both lists already fit, the same batch object is returned without copying.
        return (batch.primary.size() <= size && batch.secondary.size() <= size) ? batch :
                new EventBatch(CollectionsKt.takeLast(batch.primary, size),
                        CollectionsKt.takeLast(batch.secondary, size));
    }
}
