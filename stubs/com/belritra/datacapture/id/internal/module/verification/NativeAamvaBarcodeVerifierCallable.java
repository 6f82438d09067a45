// Stand-in for the scanning SDK's native callback of an AAMVA verification (a class of its native
// bridge): runs once with the verifier's response.
package com.belritra.datacapture.id.internal.module.verification;

public abstract class NativeAamvaBarcodeVerifierCallable {
    public abstract void run(NativeAamvaBarcodeVerifierResponse response);
}
