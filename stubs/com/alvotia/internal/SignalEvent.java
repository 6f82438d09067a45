// Stand-in for the device-signal SDK's SignalEvent: the bus event SignalManager posts for a request.
package com.alvotia.internal;

public final class SignalEvent implements BusEvent {
    public final SignalRequest request;

    public SignalEvent(SignalRequest request) {
        this.request = request;
    }
}
