// Stands in for the device-signal SDK's NetworkMonitor: follows the default network through a
// connectivity callback once one is registered (API 24 on), keeping whether it was last connected;
// it gives the connectivity manager for a direct look otherwise.
package com.alvotia.internal

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import java.util.concurrent.atomic.AtomicBoolean

class NetworkMonitor(context: Context) {
    val connectivityManager: ConnectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    val callbackRegistered = AtomicBoolean(false)

    @Volatile
    var lastKnownConnected: Boolean = false

    private val callback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            lastKnownConnected = true
        }

        override fun onLost(network: Network) {
            lastKnownConnected = false
        }
    }

    /** Registers the default-network callback, once. */
    fun register() {
        if (DeviceInfo.isApiLevelInRange(24) && callbackRegistered.compareAndSet(false, true)) {
            try {
                connectivityManager.registerDefaultNetworkCallback(callback)
            } catch (e: Throwable) {
                callbackRegistered.set(false)
            }
        }
    }
}
