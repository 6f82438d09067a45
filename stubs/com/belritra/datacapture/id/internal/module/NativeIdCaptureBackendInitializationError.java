// Stand-in for the scanning SDK's native ID-capture backend initialization error (an enum of its
// native bridge).
package com.belritra.datacapture.id.internal.module;

public enum NativeIdCaptureBackendInitializationError {
    NONE,
    UNSUPPORTED_ABI,
    UNSUPPORTED_BLINK_ID_VERSION,
    BLINK_ID_LICENSE_KEY_MISSING,
}
