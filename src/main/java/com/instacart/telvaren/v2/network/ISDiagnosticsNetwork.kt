/*
 * Reports the device's current network state as strings and booleans for diagnostics, all read
 * from the active NetworkInfo that the companion's getNetworkInfo returns. Every connection check
 * goes through the companion's isConnected, which counts a network that is still connecting as
 * connected. The type and subtype queries return "offline" whenever that check fails, while the
 * operator and country queries read the TelephonyManager instead. No state is kept between calls,
 * so each method reads the system services again.
 */
package com.instacart.telvaren.v2.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.telephony.TelephonyManager
import com.instacart.telvaren.R
import com.instacart.shopper.network.DiagnosticsNetwork
import java.util.Locale

class ISDiagnosticsNetwork : DiagnosticsNetwork {

  override fun getCurrentNetworkType(context: Context): String {
    val info = getNetworkInfo(context)
    // Offline is decided before the type is read, and a connected network of any other type, such
    // as Ethernet, yields "unknown".
    return if (!isConnected(info)) {
      "offline"
    } else if (isConnected(info) && info?.type == ConnectivityManager.TYPE_WIFI) {
      "wifi"
    } else if (isConnected(info) && info?.type == ConnectivityManager.TYPE_MOBILE) {
      "mobile"
    } else {
      "unknown"
    }
  }

  override fun getCurrentNetworkSubType(context: Context): String {
    val info = getNetworkInfo(context)
    return if (!isConnected(info)) {
      "offline"
    } else if (isConnected(info) && info?.type == ConnectivityManager.TYPE_WIFI) {
      "wifi"
    } else {
      // For mobile this gives the platform subtype name, for example "LTE"; a null name falls back
      // to "unknown".
      info?.subtypeName ?: "unknown"
    }
  }

  override fun getNetworkOperatorName(context: Context): String {
    val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
    return tm.networkOperatorName
  }

  override fun getNetworkCountry(context: Context): String {
    val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
    // Prefers the network's country code and falls back to the first configured locale's country
    // when that code is null or blank; Kotlin's lowercase() uses the root locale, so the result
    // does not depend on the device language.
    return if (!tm.networkCountryIso.isNullOrBlank()) {
      tm.networkCountryIso.lowercase()
    } else {
      context.resources.configuration.locales[0].country.lowercase()
    }
  }

  override fun getNoConnectivity(context: Context): String? {
    return if (!isConnected(context)) {
      // A message is returned only when offline; null means the caller has a connection.
      context.getString(R.string.no_connectivity_try_again)
    } else {
      null
    }
  }

  override fun isConnected(context: Context): Boolean {
    return isConnected(getNetworkInfo(context))
  }

  override fun isConnectedFast(context: Context): Boolean {
    val info = getNetworkInfo(context)
    if (info == null || !isConnected(info)) {
      return false
    }
    val type = info.type
    val subType = info.subtype
    // Any connected Wi-Fi counts as fast, mobile depends on the subtype, and every other type
    // counts as slow.
    if (type == ConnectivityManager.TYPE_WIFI) {
      return true
    } else if (type == ConnectivityManager.TYPE_MOBILE) {
      // Only some mobile subtypes count as a fast connection
      return when (subType) {
        TelephonyManager.NETWORK_TYPE_1xRTT -> false
        TelephonyManager.NETWORK_TYPE_CDMA -> false
        TelephonyManager.NETWORK_TYPE_EDGE -> false
        TelephonyManager.NETWORK_TYPE_EVDO_0 -> true
        TelephonyManager.NETWORK_TYPE_EVDO_A -> true
        TelephonyManager.NETWORK_TYPE_GPRS -> false
        TelephonyManager.NETWORK_TYPE_HSDPA -> true
        TelephonyManager.NETWORK_TYPE_HSPA -> true
        TelephonyManager.NETWORK_TYPE_HSUPA -> true
        TelephonyManager.NETWORK_TYPE_UMTS -> true
        TelephonyManager.NETWORK_TYPE_EHRPD -> true
        TelephonyManager.NETWORK_TYPE_EVDO_B -> true
        TelephonyManager.NETWORK_TYPE_HSPAP,
        TelephonyManager.NETWORK_TYPE_LTE -> true
        TelephonyManager.NETWORK_TYPE_IDEN -> false

        // Unknown
        TelephonyManager.NETWORK_TYPE_UNKNOWN -> false
        else -> false
      }
    } else {
      return false
    }
  }

  companion object {

    @JvmStatic
    fun isConnected(info: NetworkInfo?): Boolean {
      // True only when info is non-null and connected or connecting; a null info counts as
      // offline.
      return info?.isConnectedOrConnecting == true
    }

    @JvmStatic
    fun getNetworkInfo(context: Context): NetworkInfo? {
      // The safe cast lets a missing connectivity service yield null instead of throwing.
      val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
      return manager?.activeNetworkInfo
    }
  }

}
