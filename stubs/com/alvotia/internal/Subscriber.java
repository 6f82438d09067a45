// Stand-in for the device-signal SDK's event bus subscriber: its handler and the dispatcher it is
// called on.
package com.alvotia.internal;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class Subscriber {
    public final Function1<BusEvent, Unit> handler;
    public final Dispatcher dispatcher;

    public Subscriber(Function1<BusEvent, Unit> handler, Dispatcher dispatcher) {
        this.handler = handler;
        this.dispatcher = dispatcher;
    }
}
