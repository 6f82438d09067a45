/*
 * Collector that reports at most a configured number of items from a cached list. It reads the
 * limit from the current remote config JSON, refreshes the LimitSource cache when it is stale,
 * then truncates the item list and wraps it with the list's flag in a LimitedResult.
 */
package com.alvotia.internal;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.ResultKt;

import org.json.JSONObject;

public final class LimitedListCollector implements Collector {
    public static final String LIMIT_KEY = (String) LazyRegistry.limitKey.getValue();
    public final RemoteConfig settings;
    public final LimitSource sourceProvider;
    public final Lazy nameLazy;

    @Override public final boolean isAvailable() {
        return true;
    }

    @Override public final void collect(ReportDispatchTask params, Continuation2 callback) {
        Object result;
        try {
            // The limit falls back to 5 when the key is absent or cannot be read as a number.
            int limit = ((JSONObject) this.settings.current.get()).optInt(LIMIT_KEY, 5);
            LimitedResult limitedResult;
            // A zero or negative limit skips the cache entirely and reports the name with no list.
            if (limit <= 0) {
                limitedResult = new LimitedResult((String) this.nameLazy.getValue(), null);
            } else {
                LimitSource source = this.sourceProvider;
                ItemList itemList = null;
                try {
                    if (source.cache.isStale()) {
                        // The freshly loaded list is stored before value is read, so the read
                        // below sees it.
                        source.cache.refresh(source.load());
                    }
                    itemList = (ItemList) source.cache.value;
                } catch (Throwable e) {
                    // A failed refresh leaves the list empty.
                }
                List items = itemList != null ? itemList.items : null;
                List limitedItems;
                if (items != null) {
                    int size = items.size();
                    // Clamps the end index to the list size: a limit of 5 on 3 items gives
                    // subList(0, 3), and on 8 items it gives the first five. The result is a view
                    // backed by the cached list.
                    limitedItems = items.subList(0, limit > size ? size : limit);
                } else {
                    limitedItems = null;
                }
                limitedResult = new LimitedResult((String) this.nameLazy.getValue(),
                        new ItemList(limitedItems, itemList != null ? itemList.flag : null));
            }
            result = limitedResult;
        } catch (Throwable e) {
            result = ResultKt.createFailure(e);
        }
        ResultDispatcher2.dispatch(result, callback);
    }

    @Override public final String getName() {
        return (String) this.nameLazy.getValue();
    }

    public LimitedListCollector(RemoteConfig settings2, LimitSource source) {
        this.settings = settings2;
        this.sourceProvider = source;
        this.nameLazy = LazyKt.lazy(LimitedListNameSupplier.INSTANCE);
    }
}
