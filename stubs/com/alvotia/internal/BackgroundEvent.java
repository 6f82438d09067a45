// Stand-in for the device-signal SDK's BackgroundEvent: the bus event of the app's going to the background.
package com.alvotia.internal;

public final class BackgroundEvent implements BusEvent {
}
