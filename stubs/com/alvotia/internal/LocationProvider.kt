// Stands in for the device-signal SDK's LocationProvider, the location client a location collector
// is built with. There is no location service here: it knows no last location.
package com.alvotia.internal

open class LocationProvider {
    open fun lastLocation(): android.location.Location? = null
}
