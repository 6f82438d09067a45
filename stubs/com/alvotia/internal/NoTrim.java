// Stand-in for the device-signal SDK's NoTrim, a TrimStep: nothing was trimmed.
package com.alvotia.internal;

public final class NoTrim implements TrimStep {
    public static final NoTrim INSTANCE = new NoTrim();

    private NoTrim() {
    }
}
