// Stands in for the device-signal SDK's ProviderStatus: whether the gps and the network location
// providers can be used.
package com.alvotia.internal

data class ProviderStatus(val gpsUsable: Boolean, val networkUsable: Boolean)
