// Stand-in for the scanning SDK's native AAMVA barcode verifier (a class of its native bridge). The
// verification service can't be reached here, so every verification answers with an error.
package com.belritra.datacapture.id.internal.module.verification;

import com.belritra.datacapture.core.internal.sdk.capture.NativeDataCaptureContext;
import com.belritra.datacapture.id.internal.module.data.NativeCapturedId;

public final class NativeAamvaBarcodeVerifier {
    public static NativeAamvaBarcodeVerifier create(NativeDataCaptureContext context) {
        return new NativeAamvaBarcodeVerifier();
    }

    public static NativeAamvaBarcodeVerifier createWithEndpoint(NativeDataCaptureContext context, NativeAamvaBarcodeEndpoint endpoint) {
        return new NativeAamvaBarcodeVerifier();
    }

    public static NativeAamvaBarcodeVerifier createWithModelMetadataEndpoint(NativeDataCaptureContext context, String endpoint) {
        return new NativeAamvaBarcodeVerifier();
    }

    /**
     * Ignores capturedId, and every factory ignores its context and endpoint, which the SDK's
     * verifier uses; each call gives the same failed response.
     */
    public NativeAamvaBarcodeVerifierFuture verifyWrapped(NativeCapturedId capturedId) {
        NativeAamvaBarcodeVerifierError error = new NativeAamvaBarcodeVerifierError("AAMVA barcode verification is not available", null);
        return new NativeAamvaBarcodeVerifierFuture(new NativeAamvaBarcodeVerifierResponse() {
            @Override
            public NativeAamvaBarcodeVerifierError getError() {
                return error;
            }

            @Override
            public NativeAamvaBarcodeVerifierResult getResult() {
                return null;
            }

            @Override
            public boolean isSuccess() {
                return false;
            }
        });
    }
}
