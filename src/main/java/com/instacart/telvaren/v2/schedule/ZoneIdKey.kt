package com.instacart.telvaren.v2.schedule

import com.instacart.shopper.data.driver.ISZone

/** Sort key by zone id. */
internal object ZoneIdKey : Function1<ISZone, Long> {
    /**
     * Sorts zones by ascending id.
     */
    override operator fun invoke(zone: ISZone): Long {
        return zone.id
    }
}
