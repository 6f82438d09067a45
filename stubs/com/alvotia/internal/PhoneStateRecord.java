// Stand-in for the device-signal SDK's PhoneStateRecord: one phone-state change, its state code, when
// it was seen (ms since the epoch) and the id of the identity it was seen under.
package com.alvotia.internal;

import java.util.Objects;

public final class PhoneStateRecord {
    public final int code;
    public final long timestamp;
    public final String identityId;

    public PhoneStateRecord(int code, long timestamp, String identityId) {
        this.code = code;
        this.timestamp = timestamp;
        this.identityId = identityId;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof PhoneStateRecord)) {
            return false;
        }
        PhoneStateRecord record = (PhoneStateRecord) other;
        return code == record.code && timestamp == record.timestamp && Objects.equals(identityId, record.identityId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(code, timestamp, identityId);
    }
}
