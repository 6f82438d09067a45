// Stand-in for the device-signal SDK's Cmd: the system snapshot under its signal's name, as a
// payload field. The payload of this copy has no field of its own for it; nothing is written.
package com.alvotia.internal;

public final class Cmd implements PayloadField {
    public final String name;
    public final SnapshotData value;

    public Cmd(String name, SnapshotData value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void applyTo(RequestPayload requestPayload) {
    }
}
