// Stands in for the device-signal SDK's DebugInfo, one section of the request payload.
package com.alvotia.internal;

public final class DebugInfo {
}
