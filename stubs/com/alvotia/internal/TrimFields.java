// Stand-in for the device-signal SDK's TrimFields, a TrimStep: its long texts and lists were trimmed.
package com.alvotia.internal;

public final class TrimFields implements TrimStep {
    public static final TrimFields INSTANCE = new TrimFields();

    private TrimFields() {
    }
}
