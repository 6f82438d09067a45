package com.alvotia.internal;

public final class RingerPayloadEntry implements PayloadField {
    public final String name;
    public final RingerInfo ringerInfo;

    public RingerPayloadEntry(String name, RingerInfo ringerInfo) {
        this.name = name;
        this.ringerInfo = ringerInfo;
    }

    /**
     * Sets only ringerInfo on the payload. It replaces any earlier value and leaves other fields
     * alone.
     */
    @Override
    public final void applyTo(RequestPayload scope) {
        scope.ringerInfo = this.ringerInfo;
    }

    @Override
    public final String getName() {
        return this.name;
    }
}
