// Stand-in for the scanning SDK's native AAMVA barcode verifier error (a record of its native
// bridge: the error text and the server's JSON response, as the verifier reads them).
package com.belritra.datacapture.id.internal.module.verification;

public final class NativeAamvaBarcodeVerifierError {
    final String error;
    final String serverResponseJson;

    public NativeAamvaBarcodeVerifierError(String error, String serverResponseJson) {
        this.error = error;
        this.serverResponseJson = serverResponseJson;
    }

    public String getError() {
        return error;
    }

    public String getServerResponseJson() {
        return serverResponseJson;
    }
}
