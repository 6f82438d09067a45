/*
 * Error fallback for the route load: keeps the batch's markers and drops the route. The cast
 * expects ActiveBatchContent, which is the only case toDrivingRouteDetails builds it for.
 */
package com.instacart.shopper.batch.evaluation.batch_reentry.data

import io.reactivex.rxjava3.functions.Function

internal class DrivingRouteOnError(
    private val details: ActiveBatchDetails
) : Function<Throwable, DrivingRoute> {
    override fun apply(t: Throwable): DrivingRoute {
        return DrivingRoute((details as ActiveBatchDetails.ActiveBatchContent).pathMarkers, listOf())
    }
}
