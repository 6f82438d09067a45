// Stand-in for the device-signal SDK's ForegroundEvent: the bus event of the app's coming to the foreground.
package com.alvotia.internal;

public final class ForegroundEvent implements BusEvent {
}
