// Stand-in for the device-signal SDK's HistoryCallback: receives the phone-state history, or the failure, as a
// Result.
package com.alvotia.internal;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface HistoryCallback extends Function1<Object, Unit> {
    /** Hands over the raw form of the Result (the value, or the failure). */
    default void onResult(Object result) {
        ResultDispatcher2.dispatch(result, this);
    }
}
