package com.instacart.shopper.schedule.availability

import com.instacart.shopper.schedule.models.AvailabilityRequirements
import com.instacart.shopper.schedule.models.AvailabilityViewTemplate
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

/**
 * The availability screens' data: the cached availability, plus the server's requirements and view
 * template.
 */
interface AvailabilityRepo : AvailabilityCache {
    fun getAvailabilityRequirements(): Single<AvailabilityRequirements>
    fun getAvailabilityViewTemplate(): Single<AvailabilityViewTemplate>

    /**
     * Fetches the availability and stores it in the cache.
     */
    fun refreshAvailability()

    /**
     * Sends the cached availability to the server.
     */
    fun saveAvailability(): Completable
}
