// Stand-in for the device-signal SDK's key of a Wi-Fi network's weight: the network's two names.
package com.alvotia.internal

data class WeightKey(val first: String?, val second: String?)
