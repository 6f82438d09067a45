/*
 * Maps batch data to at most one returns orientation route. It takes the batch id of the first
 * offer in the first "returns" section that has offers. It asks the delivery orientation
 * preference whether the return policy orientation may be shown for that id.
 * ReturnsOrientationRouteMapper then turns the answer into one route or an empty stream.
 */
package com.instacart.shopper.batch.evaluation.batch_list_map.batch_list_sheet

import com.instacart.shopper.batch.evaluation.batch_list_map.repo.BatchesData
import com.instacart.shopper.delivery.orientation.DeliveryOrientationRoute

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class ReturnsOrientationMapper(private val impl: GetReturnsOrientationImpl) : Function<BatchesData, Observable<DeliveryOrientationRoute>> {
    override fun apply(data: BatchesData): Observable<DeliveryOrientationRoute> {
        // -1 when no returns section has any offers
        val batchId = data.sections.firstOrNull { section ->
            section.type == "returns" && section.offers.isNotEmpty()
        }?.offers?.firstOrNull()?.batchId ?: -1L

        // The preference is still queried with -1 when there is no returns offer.
        return impl.deliveryOrientationPref
            .canShowReturnPolicyOrientation(batchId)
            .flatMapObservable(ReturnsOrientationRouteMapper(batchId))
    }
}
