// Stands in for the device-signal SDK's WifiSource: holds the Wi-Fi manager a collector reads from.
package com.alvotia.internal

import android.net.wifi.WifiManager

class WifiSource(@JvmField val wifiManager: WifiManager)
