/*
 * Combines a loaded route with the active batch's markers, and serves as the success mapper in
 * toDrivingRouteDetails. The markers always pass through unchanged. A non-empty point list becomes
 * one gray MapRoute with no third argument, while an empty list gives no routes.
 */
package com.instacart.shopper.batch.evaluation.batch_reentry.data

import com.instacart.shopper.location.LatLng
import com.instacart.design.R
import com.instacart.shopper.batch.evaluation.map.MapRoute
import io.reactivex.rxjava3.functions.Function

internal class DrivingRouteDetailsMapper(
    private val content: ActiveBatchDetails.ActiveBatchContent
) : Function<List<LatLng>, DrivingRoute> {
    override fun apply(t: List<LatLng>): DrivingRoute {
        return if (t.isNullOrEmpty()) {
            DrivingRoute(pathMarkers = content.pathMarkers, routes = listOf())
        } else {
            val routes = listOf(
                MapRoute(
                    t,
                    R.color.ds_system_grayscale_60,
                    null,
                )
            )
            DrivingRoute(pathMarkers = content.pathMarkers, routes = routes)
        }
    }
}
