// Stands in for the device-signal SDK's AudioInfo, one section of the request payload.
package com.alvotia.internal;

public final class AudioInfo {
}
