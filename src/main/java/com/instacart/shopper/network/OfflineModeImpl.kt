/*
 * Decides whether the device is offline from the current networks, reading fresh state from
 * ConnectivityManager on each access of isOffline.
 */
package com.instacart.shopper.network

import android.net.ConnectivityManager
import android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat

class OfflineModeImpl(context: ContextThemeWrapper) {

  private val connectivityManager: ConnectivityManager =
    ContextCompat.getSystemService(context, ConnectivityManager::class.java)!!

  val isOffline: Boolean
    get() {
      // If no network reports the internet capability, the device is offline at once.
      connectivityManager.allNetworks.asSequence()
        .mapNotNull(connectivityManager::getNetworkCapabilities)
        .find { it.hasCapability(NET_CAPABILITY_INTERNET) } ?: return true

      val active = connectivityManager.activeNetworkInfo

      // Otherwise a missing or not-connected active network still means offline.
      return active == null || !active.isConnected
    }
}
