/*
 * Defines how the batch summary map row gets built. A null result from create means that no map
 * row is shown, and callers must handle that case.
 */
package com.instacart.shopper.earnings.batchsummary.ui.epoxy

import com.airbnb.epoxy.EpoxyModel
import com.instacart.shopper.earnings.batchsummary.data.DrivingRoute
import com.instacart.shopper.earnings.batchsummary.data.EarningsBatchSummary
import com.instacart.shopper.earnings.batchsummary.data.ResolvableMapMarker

/**
 * Builds the map row of a batch summary; GoogleMapEpoxyModelFactory implements it.
 */
interface MapEpoxyModelFactory {
    fun create(
        map: EarningsBatchSummary.Component.Map,
        route: DrivingRoute?,
        routeMarkers: List<ResolvableMapMarker>?
    ): EpoxyModel<*>?
}
