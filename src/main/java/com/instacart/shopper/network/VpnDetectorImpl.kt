package com.instacart.shopper.network

import android.net.ConnectivityManager

class VpnDetectorImpl(
  private val connectivityManager: ConnectivityManager,
) {

}
