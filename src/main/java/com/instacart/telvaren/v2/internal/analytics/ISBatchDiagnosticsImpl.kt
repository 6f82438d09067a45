/*
 * Adds diagnostic properties to analytics events whose action starts with "batch_diagnostics", and
 * passes every other event through unchanged. transitionScreenLaunch sets the batch id and resets
 * the per-screen maps. The tap, attempt and loading-flag methods fill those maps between launches.
 * tryAddAnalytics builds four independent Singles (batch lookup, location flag, pending job count,
 * warehouse proximity props) and zips them into the event together with the screen maps and
 * network state.
 */
package com.instacart.telvaren.v2.internal.analytics

import com.instacart.shopper.location.distanceTo
import com.instacart.telvaren.v2.ISApplication
import com.instacart.telvaren.v2.util.ISTrueTimeImpl
import com.instacart.library.truetime.TrueTime
import com.instacart.shopper.api.analytics.ISAnalyticsDataBuilderIFace
import com.instacart.shopper.api.analytics.ISBatchDiagnostics
import com.instacart.shopper.api.batch.ISBatchRepoApi
import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.data.batch.ISBatch
import com.instacart.shopper.data.batch.ISBatchType
import com.instacart.shopper.data.location.ClosestWarehouseLocation
import com.instacart.shopper.location.LatLng
import com.instacart.shopper.location.Location
import com.instacart.shopper.location.ModernLocationApiInterface
import com.instacart.shopper.network.DiagnosticsNetwork
import com.telvaren.jobs.BaseJob
import com.telvaren.jobs.JobQueue
import dagger.Lazy
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Function4
import java.util.concurrent.TimeUnit

internal class ISBatchDiagnosticsImpl(
    private val batchRepo: ISBatchRepoApi,
    private val appLazy: Lazy<ISApplication>,
    private val trueTime: ISTrueTimeImpl,
    private val locationApiLazy: Lazy<ModernLocationApiInterface>,
    private val jobQueue: JobQueue<BaseJob>,
    private val diagnosticsNetwork: DiagnosticsNetwork
) : ISBatchDiagnostics {
    /**
     * Null until transitionScreenLaunch runs; lookups then use -1L, and when that lookup gives an
     * empty optional the current active batch is used instead.
     */
    private var batchId: Long? = null

    /**
     * Counts per event key, merged into every diagnostics event until the next
     * transitionScreenLaunch.
     */
    private val screenEventCount = mutableMapOf<String, Int>()
    private val screenCustomProps = mutableMapOf<String, Any?>()

    override fun transitionScreenLaunch(batchId: Long) {
        this.batchId = batchId
        // Clearing here keeps counts and flags from a previous screen out of events for the new
        // batch.
        screenEventCount.clear()
        screenCustomProps.clear()
    }

    override fun setCustomProperty(transitionInProgress: Boolean?) {
        // A null argument still stores the key, so the event carries "transition_button_loading"
        // with a null value.
        screenCustomProps["transition_button_loading"] = transitionInProgress
    }

    override fun incrementEventCount() {
        // getOrPut inserts 0 on the first tap, so the first call stores 1 and the second stores 2.
        screenEventCount["transition_button_tapped"] = screenEventCount.getOrPut("transition_button_tapped") { 0 } + 1
    }

    override fun transitionAttempted() {
        // Counted separately from button taps, so attempts and taps can differ.
        screenEventCount["transition_attempted"] = screenEventCount.getOrPut("transition_attempted") { 0 } + 1
    }

    override fun tryAddAnalytics(data: ISAnalyticsDataBuilderIFace): Single<ISAnalyticsDataBuilderIFace> {
        // Only actions with this prefix trigger the batch, location and job queue lookups below.
        return if (data.action.startsWith("batch_diagnostics")) {
            // If there is no batch for the id and no active batch, defaultIfEmpty emits an empty
            // optional so the zip below still completes instead of erroring on an empty source.
            val batch = batchRepo.batchOnce(batchId ?: -1L, true)
                .flatMap { optional ->
                    if (optional.isPresent()) {
                        Single.just(optional)
                    } else {
                        batchRepo.currentActiveBatch()
                            .map { ISOptional(it) }
                            .defaultIfEmpty(ISOptional<ISBatch>(null))
                    }
                }

            // first(false) supplies false when the stream completes without a value.
            val hasLocationPermissions = locationApiLazy.get().needsLocation.first(false)
            // first(0) reports zero jobs when the count stream completes without a value.
            val pendingJobs = jobQueue.pendingJobCount().first(0)
            // Runs the same batch lookup a second time so this chain has the batch to compute
            // location props from.
            val closestLocation = batchRepo.batchOnce(batchId ?: -1L, true)
                .flatMap { optional ->
                    if (optional.isPresent()) {
                        Single.just(optional)
                    } else {
                        batchRepo.currentActiveBatch()
                            .map { ISOptional(it) }
                            .defaultIfEmpty(ISOptional<ISBatch>(null))
                    }
                }
                .flatMap { opt ->
                    val batch = opt.value
                    // With no batch the map is empty, so none of the proximity keys are added.
                    if (batch != null) {
                        val locationApi = locationApiLazy.get()
                        // first(ISOptional(null)) makes "no closest warehouse" an empty optional
                        // rather than an error.
                        locationApi.closestWarehouseLocationFromRecentLocations(
                            batch.warehouseLocations.mapTo(ArrayList()) { whl ->
                                ClosestWarehouseLocation.Whl(
                                    whl.id,
                                    Location(whl.latitude, whl.longitude)
                                )
                            }
                        ).map { closestWarehouseLocation ->
                            ISOptional(closestWarehouseLocation.warehouseLocation)
                        }.first(ISOptional(null)).zipWith(
                            locationApiLazy.get().client.get().recentLocations(Long.MAX_VALUE),
                            BiFunction<ISOptional<ClosestWarehouseLocation.Whl>, List<Location>, Map<String, Any?>> { optional, locations ->

                                val warehouseId = optional.value?.id
                                // The first recent location is taken as the last known fix; an
                                // empty list gives null and skips closest_store_miles.
                                val lastKnownLocation: Location? = locations.firstOrNull()

                                val props: MutableMap<String, Any?> = mutableMapOf(
                                    "near_warehouse_location_id" to warehouseId,
                                    "suggested_warehouse_location_id" to batch.suggestedWarehouseLocation?.id,
                                    "seconds_since_last_transition" to batch.workflow.transitionedAt?.let { transitionedAt ->
                                        val millisecondsSince = trueTime.safeNow().time - transitionedAt.time
                                        // Truncates toward zero, e.g. a transition 90,500 ms ago
                                        // gives 90; with no transitionedAt the value is null.
                                        TimeUnit.MILLISECONDS.toSeconds(millisecondsSince)
                                    }

                                )

                                // closest_store_miles is only added for delivery and delivery-only
                                // batches, when no nearby warehouse location was matched and a
                                // recent location fix exists.
                                if (warehouseId == null && lastKnownLocation != null && arrayOf(
                                        ISBatchType.delivery_only,
                                        ISBatchType.delivery
                                    ).contains(batch.batchType)
                                ) {
                                    // Only reached when no nearby warehouse matched, so the raw
                                    // distance to each warehouse is reported instead.
                                    val lastKnownLatLng = LatLng(lastKnownLocation.latitude, lastKnownLocation.longitude)
                                    // Distance in meters converted to miles
                                    val distancesInMiles = batch.warehouseLocations
                                        .map {
                                            // Example: 5,000 m × 0.621371 / 1000 ≈ 3.107 miles.
                                            lastKnownLatLng.distanceTo(LatLng(it.latitude, it.longitude)) * 0.621371 / 1000
                                        }
                                    // Null when the batch has no warehouse locations, so the key
                                    // is then stored with a null value.
                                    val minDistance = distancesInMiles.minOrNull()

                                    props["closest_store_miles"] = minDistance
                                }
                                // Exposes the built map under the read-only type that the
                                // BiFunction declares.
                                props as Map<String, Any?>
                            }
                        )
                    } else {
                        Single.just(emptyMap<String, Any?>())
                    }
                }

            // Emits only after all four sources succeed; an error in any one fails the whole
            // Single.
            Single.zip<ISOptional<ISBatch>, Boolean, Int, Map<String, Any?>, ISAnalyticsDataBuilderIFace>(
                batch, hasLocationPermissions, pendingJobs, closestLocation, Function4 { opt, perm, jobs, map ->
                    data.with(opt.value).apply {
                        properties.put("needs_location", perm)
                        properties.put("job_count", jobs)
                        properties.put("truetime_initialized", TrueTime.isInitialized())

                        // The screen maps are read when the zip fires, so they reflect taps
                        // recorded up to that moment.
                        with(screenEventCount)
                        with(screenCustomProps)
                        with(map)

                        // The application is resolved here, only for diagnostics events, because
                        // the network checks need it.
                        val app = appLazy.get()
                        with(
                            mapOf(
                                "network_connected" to diagnosticsNetwork.isConnected(app),
                                "network_connected_fast" to diagnosticsNetwork.isConnectedFast(app),
                                "network_type" to diagnosticsNetwork.getCurrentNetworkType(app)
                            )
                        )
                    }
                }
            )
        } else {
            // Non-diagnostics events are returned as-is, with no lookups.
            Single.just(data)
        }
    }
}
