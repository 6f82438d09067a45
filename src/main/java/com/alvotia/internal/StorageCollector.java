/*
 * Reports internal and external storage sizes and state as a StorageResult, reading static
 * DeviceStorage helpers and the platform's external storage state; any throw is dispatched as a
 * Result failure.
 */
package com.alvotia.internal;

import android.os.Environment;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;

public final class StorageCollector implements Collector {
    public final Lazy signalName = LazyKt.lazy(StorageSignalName.INSTANCE);

    /**
     * The DeviceStorage argument is not kept; only its static helpers are called.
     */
    public StorageCollector(DeviceStorage deviceStorage) {
    }

    @Override
    public final String getName() {
        return (String) this.signalName.getValue();
    }

    @Override
    public final boolean isAvailable() {
        return true;
    }

    @Override
    public final void collect(ReportDispatchTask reportDispatchTask, Continuation2 continuation2) {
        Object obj;
        try {
            Long totalInternal = DeviceStorage.totalInternalBytes();
            Long availableInternal = DeviceStorage.availableInternalBytes();
            String externalStorageState = Environment.getExternalStorageState();
            // External storage counts as mounted only when the state string equals mounted
            // exactly, so a read-only mount reports false.
            StorageState storageState = new StorageState("mounted".equals(externalStorageState), DeviceStorage.isExternalEmulated(), totalInternal, availableInternal, DeviceStorage.totalExternalBytes(), DeviceStorage.availableExternalBytes(), DeviceStorage.isExternalRemovable());
            // Labelled with a registry name rather than getName(), so it may differ from the
            // collector's own name.
            obj = new StorageResult((String) LazyRegistry.STORAGE_RESULT_NAME.getValue(), storageState);
        } catch (Throwable th) {
            obj = ResultKt.createFailure(th);
        }
        ResultDispatcher2.dispatch(obj, continuation2);
        Unit unit = Unit.INSTANCE;
    }
}
