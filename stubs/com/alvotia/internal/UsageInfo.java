// Stands in for the device-signal SDK's UsageInfo, one section of the request payload.
package com.alvotia.internal;

public final class UsageInfo {
}
