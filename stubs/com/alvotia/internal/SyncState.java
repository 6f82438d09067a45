// Stands in for the device-signal SDK's SyncState: the lock and the store key of the preference
// snapshot that the SDK takes and clears in one step. The SDK hides the key; this stand-in gives its
// own name as a placeholder.
package com.alvotia.internal;

public final class SyncState {
    public static final Object LOCK = new Object();
    public static final String KEY = "SyncState.KEY";

    private SyncState() {
    }
}
