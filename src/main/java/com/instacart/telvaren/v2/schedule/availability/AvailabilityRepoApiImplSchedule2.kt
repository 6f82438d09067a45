/*
 * Picks the schedule request through the repository's shiftEndpoint: a true flag requests the
 * pickup-only schedule, and false requests the scheduled one.
 */
package com.instacart.telvaren.v2.schedule.availability

import io.reactivex.rxjava3.functions.Function

class AvailabilityRepoApiImplSchedule2(
        val repo: AvailabilityRepoApiImpl) : Function<Boolean, Any> {
    override fun apply(v: Boolean): Any {
        return if (v) this.repo.shiftEndpoint.getSchedulePickupOnly() else this.repo.shiftEndpoint.getScheduleScheduled()
    }
}
