// Stand-in for the device-signal SDK's HistoryTracker: tracks the signal events of the history it is
// given (SignalManager shares its own). SignalManager calls none of its members.
package com.alvotia.internal;

public final class HistoryTracker {
    public final EventHistory history;

    public HistoryTracker(EventHistory history) {
        this.history = history;
    }
}
