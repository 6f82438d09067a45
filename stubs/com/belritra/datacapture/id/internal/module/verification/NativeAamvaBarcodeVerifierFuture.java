// Stand-in for the scanning SDK's native future of an AAMVA verification (a class of its native bridge):
// hands the response to the callback given to it.
package com.belritra.datacapture.id.internal.module.verification;

public final class NativeAamvaBarcodeVerifierFuture {
    private final NativeAamvaBarcodeVerifierResponse response;

    NativeAamvaBarcodeVerifierFuture(NativeAamvaBarcodeVerifierResponse response) {
        this.response = response;
    }

    public void then(NativeAamvaBarcodeVerifierCallable callback) {
        callback.run(response);
    }
}
