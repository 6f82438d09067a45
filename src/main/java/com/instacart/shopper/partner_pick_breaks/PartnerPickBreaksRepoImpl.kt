/*
 * Implements the breaks repository on top of an endpoint. The two fetches unwrap the response
 * data, and the write calls wrap their argument in a single-key request map. Starting a break also
 * tells the location override to stop tracking. A preset start then clears all batch assignments.
 */
package com.instacart.shopper.partner_pick_breaks

import com.instacart.shopper.api.batch.ISBatchRepoApi
import com.instacart.shopper.api.driver.ISDriverRepoApi
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

class PartnerPickBreaksRepoImpl(
    private val endpoint: PartnerPickBreaksEndpoint,
    private val batchRepo: ISBatchRepoApi,
    private val locationTrackingOverride: PartnerPickBreaksLocationTrackingOverride,
    private val driverRepoApi: ISDriverRepoApi
) : PartnerPickBreaksRepo {

    override fun fetchCurrentBreak(): Single<PartnerPickCurrentBreak> {
        // The !! throws if the response has no data, which fails the returned Single with a
        // NullPointerException.
        return endpoint.fetchCurrentBreak().map { it.data!! }
    }

    override fun fetchBreakPresets(): Single<PartnerPickBreakPresets> {
        return endpoint.fetchBreakPresets().map { it.data!! }
    }

    override fun createBreakPreset(minutes: Int): Completable {
        return endpoint.createBreakPreset(mapOf(
            "minutes" to minutes
        ))
    }

    override fun deleteBreakPreset(presetId: Long): Completable {
        return endpoint.deleteBreakPreset(presetId)
    }

    override fun startBreak(presetId: Long): Completable {
        return endpoint.startBreak(mapOf("break_preset_id" to presetId))
            .doOnComplete {
                // The user started their break, we can stop tracking past this point.
                locationTrackingOverride.needsTracking.accept(false)
            }
            .andThen(batchRepo.clearAllAssignments())
    }

    /**
     * Starts a break with no preset chosen, as a declined batch's take-break choice asks for it.
     */
    fun startPartnerPickBreaks(): Completable {
        // The empty map sends no break_preset_id. Unlike startBreak, this path leaves batch
        // assignments untouched.
        return endpoint.startBreak(emptyMap())
            .doOnComplete { locationTrackingOverride.needsTracking.accept(false) }
    }

    override fun endBreakEarly(): Completable {
        return endpoint.endBreakEarly()
    }

    override fun updateHandoffsEnabled(enabled: Boolean): Completable {
        return endpoint.updateHandoffsEnabled(mapOf("enabled" to enabled))
    }
}
