package com.alvotia.internal;

public final class NetworkQueryPayloadEntry implements PayloadField {
    public final String name;
    public final NetworkQuery networkQuery;

    public NetworkQueryPayloadEntry(String name, NetworkQuery networkQuery) {
        this.name = name;
        this.networkQuery = networkQuery;
    }

    /**
     * Replaces any earlier query on the payload and leaves other fields untouched.
     */
    @Override
    public final void applyTo(RequestPayload scope) {
        scope.networkQuery = this.networkQuery;
    }

    @Override
    public final String getName() {
        return this.name;
    }
}
