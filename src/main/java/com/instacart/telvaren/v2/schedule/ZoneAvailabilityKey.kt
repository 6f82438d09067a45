package com.instacart.telvaren.v2.schedule

import com.instacart.shopper.data.driver.ISZone

/** Sort key that places available zones before unavailable ones. */
internal class ZoneAvailabilityKey(private val adapter : ISPickupHoursZonesAdapter) : Function1<ISZone, Boolean> {
    /**
     * false sorts before true, so available zones come first.
     */
    override operator fun invoke(zone: ISZone): Boolean {
        return !adapter.availableZones.contains(zone.id)
    }
}
