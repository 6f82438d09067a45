// Stands in for the device-signal SDK's EnvironmentInfo, one section of the request payload.
package com.alvotia.internal;

public final class EnvironmentInfo {
}
