// Stand-in for the device-signal SDK's Wi-Fi scan entry: a network's names, signal level and
// whether the device is connected to it.
package com.alvotia.internal

class WifiScanEntry(
    @JvmField val bssid: String?,
    @JvmField val ssid: String?,
    @JvmField val level: Int,
    @JvmField val connected: Boolean,
)
