// Stand-in for the scanning SDK's native ID-capture backend error (a class of its native bridge):
// its type and message.
package com.belritra.datacapture.id.internal.module;

public final class NativeIdCaptureBackendError {
    private final NativeIdCaptureBackendErrorType type;
    private final String message;

    private NativeIdCaptureBackendError(NativeIdCaptureBackendErrorType type, String message) {
        this.type = type;
        this.message = message;
    }

    public static NativeIdCaptureBackendError create(NativeIdCaptureBackendErrorType type, String message) {
        return new NativeIdCaptureBackendError(type, message);
    }

    public NativeIdCaptureBackendErrorType getType() {
        return type;
    }

    public String getMessage() {
        return message;
    }
}
