// Stand-in for the device-signal SDK's StateMonitor: a device state that is on or off (off until
// set) and the listeners told when it changes.
package com.alvotia.internal;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class StateMonitor {
    public final Set<StateListener> listeners = new CopyOnWriteArraySet<>();
    private volatile boolean active;

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        if (this.active == active) {
            return;
        }
        this.active = active;
        for (StateListener listener : listeners) {
            listener.onStateChanged(active);
        }
    }
}
