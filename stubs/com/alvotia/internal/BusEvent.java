// Stand-in for the device-signal SDK's event that its event bus carries.
package com.alvotia.internal;

public interface BusEvent {
}
