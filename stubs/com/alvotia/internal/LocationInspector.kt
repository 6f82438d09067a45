// Stands in for the device-signal SDK's LocationInspector: inspects a location (its provider and mock
// flag) before the collector hands it on.
package com.alvotia.internal

import android.location.Location
import android.os.Build

open class LocationInspector {
    fun inspect(location: Location?): LocationDetails? {
        if (location == null) return null
        val mock = runCatching {
            if (Build.VERSION.SDK_INT >= 31) location.isMock else @Suppress("DEPRECATION") location.isFromMockProvider
        }.getOrNull()
        return LocationDetails(location.provider, mock)
    }

    fun filter(location: Location?): LocationDetails? = inspect(location)
}
