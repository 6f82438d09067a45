/*
 * Collector that reports the app's install source, read through PackageInfoReader. The reader
 * caches the looked-up value. This task fills that cache on first use while holding the reader's
 * lock, so concurrent collectors share one cached value.
 */
package com.alvotia.internal;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.ResultKt;

public final class StoreTask implements Collector {

    public final PackageInfoReader store;
    public final Lazy name;

    public StoreTask(PackageInfoReader store) {
        this.store = store;
        this.name = LazyKt.lazy(InstallSourceNameInitializer.INSTANCE);
    }

    @Override
    public final String getName() {
        return (String) this.name.getValue();
    }

    @Override
    public final boolean isAvailable() {
        return true;
    }

    @Override
    public final void collect(ReportDispatchTask task, Continuation2 sink) {
        Object result;
        try {
            String itemName = (String) this.name.getValue();
            PackageInfoReader reader = this.store;
            AppSignature installSource;
            // The install source is cached on the reader; a failed lookup yields null.
            synchronized (reader) {
                try {
                    // Only a null cache triggers a lookup, so a lookup that returned null is tried
                    // again on every collect.
                    if (reader.getInstallSource() == null) {
                        reader.setInstallSource(reader.getInstallSource(reader.getPackageName()));
                    }
                    installSource = reader.getInstallSource();
                } catch (Throwable e) {
                    // A thrown lookup still produces an item, with a null source; only errors
                    // outside the lock, such as while resolving the name, become Result failures.
                    installSource = null;
                }
            }
            result = new InstallSourceItem(itemName, installSource);
        } catch (Throwable e) {
            result = ResultKt.createFailure(e);
        }
        ResultDispatcher2.dispatch(result, sink);
    }
}
