/*
 * Handles the request to open the sourced-images orientation flow. It loads the current order item
 * once, records an analytics event and emits a navigation effect carrying the batch, delivery and
 * item ids.
 */
package com.instacart.shopper.picking.item.scan

import com.instacart.shopper.analytics.structured.StructuredEventSourcedImagesStartFlowActionClicked
import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.sourced.images.orientation.SourcedImagesOrientationRoute
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class SourcedImagesOrientationFetcher(private val vm: ItemScanActivityVM) : Function<
    ItemScanEvent.NavigateToSourcedImagesOrientation,
    Observable<out ItemScanResult>> {

    /**
     * The lookup, tracking and mapping run when the returned Observable is subscribed, so the
     * event is tracked once per subscription and each loaded result becomes one effect.
     */
    override fun apply(event: ItemScanEvent.NavigateToSourcedImagesOrientation): Observable<out ItemScanResult> {
        return vm.orderItemsRepo
            .orderItemOnce(vm.orderItemId)
            .map { optional: ISOptional<ISOrderItem> ->
                val orderItem = optional.value
                // A missing order item still leads to navigation, and its ids are sent as 0 in
                // both the event and the route.
                vm.analytics.analyticsApi.trackEvent(
                    StructuredEventSourcedImagesStartFlowActionClicked(
                        batchId = vm.batchId.value,
                        orderDeliveryId = vm.deliveryId,
                        orderItemId = orderItem?.orderItemId ?: 0,
                        shopperOrderItemId = orderItem?.id ?: 0
                    )
                )
                // orderItemId in the route comes from the view model, while customerOrderItemId
                // comes from the loaded order item.
                ItemScanResult.Effect(
                    ItemScanViewEffect.NavigateToSourcedImageOrientation(
                        route = SourcedImagesOrientationRoute(
                            batchId = vm.batchId.value,
                            deliveryId = vm.deliveryId,
                            orderItemId = vm.orderItemId,
                            customerOrderItemId = orderItem?.orderItemId ?: 0
                        )
                    )
                )
            }
            .toObservable()
    }
}
