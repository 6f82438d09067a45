// Stands in for the device-signal SDK's SingleUpdateHandler: takes the location a single request gave,
// inspects it and hands its snapshot to the callback.
package com.alvotia.internal

import android.location.Location

class SingleUpdateHandler(
    private val callback: SingleLocationCallback,
    private val collector: LocationCollector,
) : (Location?) -> Unit {
    override fun invoke(location: Location?) {
        val details = collector.locationFilter.inspect(location)
        callback.onLocation(collector.cache.create(Pair(location, details)))
    }
}
