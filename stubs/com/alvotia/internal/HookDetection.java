// Stands in for the device-signal SDK's HookDetection, one section of the request payload.
package com.alvotia.internal;

public final class HookDetection {
}
