// Stand-in for the device-signal SDK's SessionCallback: receives the session SessionTracker gives,
// or its failure, as a Result.
package com.alvotia.internal;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface SessionCallback extends Function1<Object, Unit> {
}
