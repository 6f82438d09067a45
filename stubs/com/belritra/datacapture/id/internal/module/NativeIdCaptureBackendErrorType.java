// Stand-in for the scanning SDK's native ID-capture backend error type (an enum of its native
// bridge).
package com.belritra.datacapture.id.internal.module;

public enum NativeIdCaptureBackendErrorType {
    UNDEFINED,
    INITIALIZATION_ERROR,
    PARSING_ERROR,
}
