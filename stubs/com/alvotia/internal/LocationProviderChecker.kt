// Stands in for the device-signal SDK's LocationProviderChecker: whether a location provider is
// switched on (false when it can't be asked).
package com.alvotia.internal

import android.content.Context
import android.location.LocationManager

class LocationProviderChecker(private val context: Context) {
    fun isProviderEnabled(provider: String): Boolean =
        try {
            (context.getSystemService(Context.LOCATION_SERVICE) as LocationManager?)?.isProviderEnabled(provider) ?: false
        } catch (e: Throwable) {
            false
        }
}
