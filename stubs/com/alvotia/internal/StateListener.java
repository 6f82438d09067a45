// Stand-in for the device-signal SDK's StateListener: told when a StateMonitor's state changes.
package com.alvotia.internal;

public interface StateListener {
    void onStateChanged(boolean active);
}
