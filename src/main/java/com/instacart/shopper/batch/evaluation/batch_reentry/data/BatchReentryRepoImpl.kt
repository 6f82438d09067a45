/*
 * Loads the shopper's active batch over a coroutine RPC, turns its path icons into map markers,
 * and can then attach a driving route. fetchActiveBatchContent picks a retry spec from an
 * experiment variant, then runs GetActiveBatches on the repo's IO dispatcher through rxSingle. It
 * maps the first batch into ActiveBatchContent and retries the whole chain exponentially on the
 * injected scheduler. toDrivingRouteDetails takes that result and asks batchRepo for the batch's
 * route. It folds the route in with DrivingRouteDetailsMapper and falls back to
 * DrivingRouteOnError on failure.
 */
package com.instacart.shopper.batch.evaluation.batch_reentry.data

import com.instacart.design.atoms.SemanticColor
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.roulette.Features
import com.instacart.shopper.api.batch.ISBatchRepoApi
import com.instacart.shopper.api.ext.retryExponential
import com.instacart.shopper.batch.evaluation.map.MapMarker
import com.instacart.shopper.batch.evaluation.map.MarkerLocation
import com.instacart.shopper.batch.evaluation.map.Tooltip
import com.instacart.shopper.log.Codeowner_sharedshopper_batch_evaluationimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.location.LatLng
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.maps.utilities.models.DEFAULT_BADGE_TINT
import instacart.fulfillment.public_apis.work_details.active_batches.v1.Batch
import instacart.fulfillment.public_apis.work_details.active_batches.v1.GetActiveBatchesRequest
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.rx3.rxSingle

class BatchReentryRepoImpl(
    private val batchRepo: ISBatchRepoApi,
    private val activeBatchesRepo: WorkDetailsActiveBatchesRepo,
    private val scheduler: Scheduler,
    private val retrying: GetActiveBatchesRetryingImpl,
) {

    /**
     * Builds a cold Single whose retry spec is read from the experiment on each call of this
     * method. Retries use spec.count and spec.upperBound in whole seconds, for example 6 for the
     * default or 60 for a numeric variant.
     */
    fun fetchActiveBatchContent(): Single<ActiveBatchDetails> {
        // The experiment variant is the retry count; CONTROL keeps the default spec.
        val variant = (retrying.roulette.client.evaluate(
            Features.newExperiment("eval_and_earn_get_active_batches_exponential_retrying")
        ) as String).takeIf { it != "CONTROL" }
        // Example: variant "5" gives RetrySpec(5, 1 minute), while CONTROL gives DefaultRetrySpec
        // with 3 retries and a 6 second bound.
        val spec = if (variant != null) {
            val count = variant.toIntOrNull()
            // A non-numeric variant is logged as an error and falls back to DefaultRetrySpec
            // below.
            if (count == null) {
                val team = Codeowner_sharedshopper_batch_evaluationimpl.CODEOWNER
                // Uses the team's logger when the codeowner is set, otherwise the plain
                // TimberLogger.
                val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                logger.e("Unparsable eval_and_earn_get_active_batches_exponential_retrying variant: $variant")
            }
            count?.let { RetrySpec(it, VariantUpperBound) } ?: DefaultRetrySpec
        } else {
            DefaultRetrySpec
        }
        // The suspend RPC runs on the repo's IO dispatcher; since rxSingle is cold, each retry
        // re-subscribes and re-issues the request.
        return rxSingle(activeBatchesRepo.ioDispatcher) {
            activeBatchesRepo.api.GetActiveBatches(GetActiveBatchesRequest())
        }.map {
            // An empty batch list becomes NoActiveBatch as a success value rather than an error.
            if (it.batches.isEmpty()) {
                ActiveBatchDetails.NoActiveBatch()
            } else {
                // Only the first batch is shown; any further batches are ignored.
                val batch = it.batches.first()
                val pathMarkers = batch
                    .path_icons
                    .mapNotNull {
                        // Icons without a path_location yield null and are dropped by mapNotNull,
                        // so the marker list can be shorter than path_icons, or empty.
                        when {
                            it.path_location != null -> MapMarker(
                                when {
                                    // Only warehouse stops carry a logo; other stops get none.
                                    it.warehouse != null -> it.warehouse?.logo_url
                                    else -> null
                                },
                                when {
                                    // Warehouse stops always use the cart icon; otherwise
                                    // residential maps to home, business to office, and any other
                                    // type to cart.
                                    it.warehouse != null -> Icons.Cart
                                    else -> when (it.type) {
                                        Batch.PathIcon.Type.TYPE_RESIDENTIAL -> Icons.Home
                                        Batch.PathIcon.Type.TYPE_BUSINESS -> Icons.Office
                                        else -> Icons.Cart
                                    }
                                },
                                DEFAULT_BADGE_TINT,
                                when {
                                    // Warehouse stops get a tooltip whose first two fields both
                                    // hold the address, with a missing address as an empty string;
                                    // other stops get no tooltip.
                                    it.warehouse != null -> Tooltip(
                                        it.address ?: "",
                                        it.address ?: "",
                                        null,
                                        null,
                                    )
                                    else -> null
                                },
                                MarkerLocation(it.path_location?.latitude ?: 0.0, it.path_location?.longitude ?: 0.0),
                                SemanticColor.SYSTEM_GRAYSCALE_00,
                                null,
                                false,
                                null,
                            )
                            else -> null
                        }
                    }
                // The marker list keeps the order of path_icons.
                ActiveBatchDetails.ActiveBatchContent(batch.batch_id, pathMarkers)
            }
        }.retryExponential(
            retryCount = spec.count,
            upperBoundForBackOffInSeconds = spec.upperBound.inWholeSeconds.toInt(),
            scheduler = scheduler,
        )
    }

    /**
     * The active batch's markers with its driving route; with no active batch, nothing to draw.
     * A failed route load keeps the markers without a route.
     */
    @Suppress("UNCHECKED_CAST")
    internal fun toDrivingRouteDetails(details: ActiveBatchDetails): Single<DrivingRoute> = when (details) {
        is ActiveBatchDetails.NoActiveBatch -> Single.just(DrivingRoute())
        is ActiveBatchDetails.ActiveBatchContent -> batchRepo.drivingRoute(details.id)
            .map { it as List<LatLng> }
            .map(DrivingRouteDetailsMapper(details))
            .onErrorReturn(DrivingRouteOnError(details))
    }
}
