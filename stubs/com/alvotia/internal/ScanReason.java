// Stand-in for the device-signal SDK's ScanReason: why a scan-triggered collection is asked for.
package com.alvotia.internal;

public enum ScanReason {
    CHANGED
}
