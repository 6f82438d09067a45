// Stand-in for the scanning SDK's native data capture context (a class of its native bridge). There is
// no native engine: a context only keeps its license key.
package com.belritra.datacapture.core.internal.sdk.capture;

public class NativeDataCaptureContext {
    private final String licenseKey;

    public NativeDataCaptureContext(String licenseKey) {
        this.licenseKey = licenseKey;
    }

    public String getLicenseKey() {
        return licenseKey;
    }
}
