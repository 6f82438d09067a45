// Stand-in for the device-signal SDK's PhoneStateEventListener: PhoneStateHistory's listener of the
// telephony collector, told of each phone-state reading.
package com.alvotia.internal;

public interface PhoneStateEventListener extends NetworkTypeListener {
}
