// Stand-in for the scanning SDK's native feature availability values.
package com.belritra.datacapture.core.internal.sdk.capture;

public enum NativeFeatureAvailability {
    UNKNOWN,
    SUPPORTED,
    UNSUPPORTED,
    UNSUPPORTED_BY_LICENSE
}
