// Stands in for the device-signal SDK's ListenerRegistry: the SDK's current listener set and the
// observers of its changes.
package com.alvotia.internal;

import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicReference;

public final class ListenerRegistry {
    public static final AtomicReference<Object> current = new AtomicReference<>(EmptyListeners.INSTANCE);
    public static final CopyOnWriteArraySet<ListenerObserver> observers = new CopyOnWriteArraySet<>();

    private ListenerRegistry() {
    }
}
