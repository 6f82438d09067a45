// Stand-in for the device-signal SDK's EventListener: a named subscriber of its event bus, whose
// handler runs on the given dispatcher.
package com.alvotia.internal;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EventListener extends Subscriber {
    public final String name;

    public EventListener(String name, Dispatcher dispatcher, Function1<BusEvent, Unit> handler) {
        super(handler, dispatcher);
        this.name = name;
    }
}
