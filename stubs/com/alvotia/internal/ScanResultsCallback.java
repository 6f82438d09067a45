// Stand-in for the device-signal SDK's ScanResultsCallback: receives the stored Wi-Fi scan entries,
// or the failure, as a Result.
package com.alvotia.internal;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface ScanResultsCallback extends Function1<Object, Unit> {
    /** Hands over the raw form of the Result (the value, or the failure). */
    default void deliver(Object result) {
        ResultDispatcher2.dispatch(result, this);
    }
}
