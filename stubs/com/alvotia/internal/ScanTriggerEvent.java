// Stand-in for the device-signal SDK's ScanTriggerEvent: the bus event that asks for a collection
// because the Wi-Fi surroundings changed.
package com.alvotia.internal;

public final class ScanTriggerEvent implements BusEvent {
    public final ScanReason reason;

    public ScanTriggerEvent(ScanReason reason) {
        this.reason = reason;
    }
}
