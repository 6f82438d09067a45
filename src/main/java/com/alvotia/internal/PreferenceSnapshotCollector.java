package com.alvotia.internal;

import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.ResultKt;

public final class PreferenceSnapshotCollector implements Collector {

    public final Lazy lazyName;

    public PreferenceSnapshotCollector() {
        lazyName = LazyKt.lazy(PreferenceNameProvider.INSTANCE);
    }

    @Override
    public String getName() {
        return (String) lazyName.getValue();
    }

    @Override
    public boolean isAvailable() {
        return true;
    }

    @Override
    public void collect(ReportDispatchTask collectionReport,
                        Continuation2 continuation) {
        Object successResult;

        try {
            String name = (String) lazyName.getValue();
            LongValueMap snapshot;
            // Take the stored map and replace it with an empty one under the lock
            synchronized (SyncState.LOCK) {
                String key = SyncState.KEY;
                LongValueMap map = (LongValueMap) ComponentRegistry.INSTANCE.get(JsonLongMapParser.INSTANCE, key);
                // When no map is stored, the result is an empty snapshot rather than a failure.
                Map values = (map == null ? new LongValueMap() : map).getMap();
                snapshot = new LongValueMap(values);
                LongValueMap clear = new LongValueMap();
                EmptyMapFactory merge = EmptyMapFactory.INSTANCE;
                ComponentRegistry.INSTANCE.put(key, clear, merge);
            }
            successResult = new PreferenceSnapshot(name, snapshot);
        } catch (Throwable e) {
            successResult = ResultKt.createFailure(e);
        }

        ResultDispatcher2.dispatch(successResult, continuation);
    }
}
