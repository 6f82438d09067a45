/*
 * Reports the device's visible cell towers as one signal. collect first asks CellInfoAccess
 * whether collection is allowed, then reads the mapped tower list from TelephonyCollector and
 * wraps it in a CellInfoResult. A failure reading the list becomes a null list rather than a
 * failed result. Every path ends by handing exactly one value to the callback through
 * ResultDispatcher2.
 */
package com.alvotia.internal;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.ResultKt;

public final class CellInfoSignal implements Collector {
    public final ErrorReporter2 reporter;
    public final TelephonyCollector cellProvider;
    public final CellInfoAccess permissionChecker;
    /**
     * Resolved from CellInfoSignalName on first use; it names the collector and the
     * disabled-collection exception, but not the success result, which takes its name from
     * ConstantsHolder.
     */
    public final Lazy nameLazy;

    public CellInfoSignal(ErrorReporter2 reporter, TelephonyCollector cellProvider, CellInfoAccess permissionChecker) {
        this.reporter = reporter;
        this.cellProvider = cellProvider;
        this.permissionChecker = permissionChecker;
        this.nameLazy = LazyKt.lazy(CellInfoSignalName.INSTANCE);
    }

    @Override
    public String getName() {
        return (String) this.nameLazy.getValue();
    }

    @Override
    public boolean isAvailable() {
        return true;
    }

    @Override
    public void collect(ReportDispatchTask task, Continuation2 callback) {
        // When access is not allowed, the callback gets DataCollectionDisabledException at once and
        // no cell read is attempted.
        if (!this.permissionChecker.isAllowed()) {
            ResultDispatcher2.dispatch(ResultKt.createFailure(new DataCollectionDisabledException((String) this.nameLazy.getValue())), callback);
            return;
        }

        Object result;
        try {
            ArrayList cellInfoList;
            try {
                // Returns null when fine location is missing or location is off, so a null list
                // can mean "not readable" as well as a caught failure.
                cellInfoList = this.cellProvider.getCellInfoList();
            } catch (Throwable throwable) {
                this.reporter.reportError(throwable, false);
                // The error is reported and collection goes on, so the signal is still delivered
                // with a null list instead of failing.
                cellInfoList = null;
            }
            String name = (String) ConstantsHolder.cellInfoSignalName.getValue();
            result = new CellInfoResult(name, cellInfoList);
        } catch (Throwable throwable) {
            // Only failures while building the result itself land here, for example from resolving
            // the ConstantsHolder name; they are delivered as a Kotlin failure Result.
            result = ResultKt.createFailure(throwable);
        }

        // result is either a CellInfoResult or a failure object from ResultKt.createFailure, and
        // both go to the same deliver call.
        ResultDispatcher2.deliver(result, callback);
    }
}
