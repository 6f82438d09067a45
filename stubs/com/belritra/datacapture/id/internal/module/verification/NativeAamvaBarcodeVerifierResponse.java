// Stand-in for the scanning SDK's native AAMVA verification response (a record of its native bridge):
// a result on success, an error otherwise.
package com.belritra.datacapture.id.internal.module.verification;

public final class NativeAamvaBarcodeVerifierResponse {
    final NativeAamvaBarcodeVerifierResult result;
    final NativeAamvaBarcodeVerifierError error;

    public NativeAamvaBarcodeVerifierResponse(NativeAamvaBarcodeVerifierResult result, NativeAamvaBarcodeVerifierError error) {
        this.result = result;
        this.error = error;
    }

    public boolean isSuccess() {
        return result != null;
    }

    public NativeAamvaBarcodeVerifierResult getResult() {
        return result;
    }

    public NativeAamvaBarcodeVerifierError getError() {
        return error;
    }
}
