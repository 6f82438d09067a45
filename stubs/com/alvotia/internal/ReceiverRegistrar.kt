// Stands in for the device-signal SDK's ReceiverRegistrar: registers a broadcast receiver (none, to
// read a sticky broadcast) and gives the broadcast's current intent, or null when registering fails.
package com.alvotia.internal

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

object ReceiverRegistrar {
    @JvmStatic
    fun register(context: Context, receiver: BroadcastReceiver?, filter: IntentFilter, permission: String?): Intent? =
        try {
            context.registerReceiver(receiver, filter, permission, null)
        } catch (e: Throwable) {
            null
        }
}
