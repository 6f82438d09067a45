// Stand-in for the device-signal SDK's PhoneStateEventTypes: the phone-state readings that have a
// meaning of their own. The idle call state (TelephonyManager.CALL_STATE_IDLE, 0) is the reading at
// level 0.
package com.alvotia.internal;

public final class PhoneStateEventTypes {
    private PhoneStateEventTypes() {
    }

    public static final ReadingResult IDLE = AvailableResult.INSTANCE;
}
