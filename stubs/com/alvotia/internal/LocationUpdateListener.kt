// Stands in for the device-signal SDK's LocationUpdateListener: a listener of the location collector,
// told of each new location and of each provider switched on or off.
package com.alvotia.internal

interface LocationUpdateListener {
    fun onLocation(snapshot: LocationSnapshot?)

    fun onProviderChanged(provider: String, enabled: Boolean)
}
