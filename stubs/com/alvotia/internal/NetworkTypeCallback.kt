// Stands in for the device-signal SDK's NetworkTypeCallback: the telephony callback (API 31 on) the
// collector registers; each call state the system reports goes to the handler.
package com.alvotia.internal

import android.os.Build
import android.telephony.TelephonyCallback
import androidx.annotation.RequiresApi

@RequiresApi(Build.VERSION_CODES.S)
class NetworkTypeCallback(private val handler: (Int) -> Unit) : TelephonyCallback(), TelephonyCallback.CallStateListener {
    override fun onCallStateChanged(state: Int) {
        handler(state)
    }
}
