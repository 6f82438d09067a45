// Stand-in for the device-signal SDK's ScanProvider, the device's Wi-Fi scanner. A plain stand-in: it
// has no scan results and can request no scan; listeners are kept and never called.
package com.alvotia.internal;

import java.util.ArrayList;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class ScanProvider {
    private final Set<ScanListener> listeners = new CopyOnWriteArraySet<>();

    /** The entries of the last scan, or null when there is none. */
    public ArrayList lastResults() {
        return null;
    }

    public void addListener(ScanListener listener) {
        listeners.add(listener);
    }

    public void removeListener(ScanListener listener) {
        listeners.remove(listener);
    }

    /** Asks for a new scan whose entries go to the listener; false when none can be asked for. */
    public boolean requestScan(ScanListener listener) {
        return false;
    }
}
