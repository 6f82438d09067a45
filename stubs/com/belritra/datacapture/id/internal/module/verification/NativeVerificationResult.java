// Stand-in for the scanning SDK's native verification result (a class of its native bridge): the
// outcomes of the barcode and data-consistency verifications, and its JSON form.
package com.belritra.datacapture.id.internal.module.verification;

public abstract class NativeVerificationResult {
    public abstract NativeAamvaBarcodeVerifierResult getAamvaBarcodeVerification();

    public abstract NativeDataConsistencyResult getDataConsistencyResult();

    public abstract String toJson();
}
