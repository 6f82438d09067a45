// Stands in for the device-signal SDK's LegacyPhoneStateListener: the phone state listener the
// collector registers below API 31; each call state the system reports goes to the collector, which
// tells its listeners.
package com.alvotia.internal

import android.telephony.PhoneStateListener

@Suppress("DEPRECATION")
class LegacyPhoneStateListener(private val collector: TelephonyCollector) : PhoneStateListener() {
    @Deprecated("Deprecated in Java")
    override fun onCallStateChanged(state: Int, phoneNumber: String?) {
        collector.notifyListeners(state)
    }
}
