// Stand-in for the device-signal SDK's BackgroundHandler: SessionTracker's handler of the app's going to
// the background. What the SDK does then is not in this copy (SessionTracker has no member for it), so
// the event is taken and nothing else is done.
package com.alvotia.internal;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BackgroundHandler implements Function1<BusEvent, Unit> {
    public final SessionTracker tracker;

    public BackgroundHandler(SessionTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public Unit invoke(BusEvent event) {
        return Unit.INSTANCE;
    }
}
