// Stand-in for the device-signal SDK's TrimAll, a TrimStep: all but the fields always sent were dropped.
package com.alvotia.internal;

public final class TrimAll implements TrimStep {
    public static final TrimAll INSTANCE = new TrimAll();

    private TrimAll() {
    }
}
