package com.instacart.shopper.network

import android.net.ConnectivityManager

/**
 * Gives the DNS fallback the connectivity manager it checks the active network's VPN transport
 * with.
 */
class VpnDetectorImpl(
  val connectivityManager: ConnectivityManager,
)
