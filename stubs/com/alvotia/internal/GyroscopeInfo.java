// Stands in for the device-signal SDK's GyroscopeInfo, one section of the request payload.
package com.alvotia.internal;

public final class GyroscopeInfo {
}
