/*
 * A named PayloadField. applyTo overwrites the payload's scanConfig with the held value, and
 * getName returns the constructor's name.
 */
package com.alvotia.internal;

public final class ScanConfigBinder implements PayloadField {
    public final String name;
    public final ScanConfig value;

    public ScanConfigBinder(String name, ScanConfig value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public final void applyTo(RequestPayload requestPayload) {
        requestPayload.scanConfig = this.value;
    }

    @Override
    public final String getName() {
        return this.name;
    }
}
