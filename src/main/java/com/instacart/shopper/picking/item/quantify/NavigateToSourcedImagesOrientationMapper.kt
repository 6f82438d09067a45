/*
 * Builds the effect that opens the sourced-images orientation screen from an optional loaded order
 * item. It first records an analytics event, then builds the route from vm's ids. A missing item
 * is tolerated, with 0 substituted for its ids in both the event and the route.
 */
package com.instacart.shopper.picking.item.quantify

import com.instacart.shopper.analytics.structured.StructuredEventSourcedImagesStartFlowActionClicked
import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.sourced.images.orientation.SourcedImagesOrientationRoute
import io.reactivex.rxjava3.functions.Function

internal class NavigateToSourcedImagesOrientationMapper(
    private val vm: ItemQuantifyVM
) : Function<ISOptional<ISOrderItem>, QuantifyResult.Effect> {

    override fun apply(payload: ISOptional<ISOrderItem>): QuantifyResult.Effect {
        val orderItem = payload.value
        // Tracking happens as a side effect inside the mapper, so it fires each time apply runs,
        // before the navigation effect is returned.
        vm.quantifyAnalytics.riseAnalyticsApi.trackEvent(
            StructuredEventSourcedImagesStartFlowActionClicked(
                vm.batchId.value,
                vm.deliveryId,
                orderItem?.orderItemId ?: 0,
                orderItem?.id ?: 0,
            )
        )
        // orderItemId comes from the vm, while customerOrderItemId is the loaded item's orderItemId.
        val route = SourcedImagesOrientationRoute(
            batchId = vm.batchId.value,
            deliveryId = vm.deliveryId,
            orderItemId = vm.orderItemId,
            customerOrderItemId = orderItem?.orderItemId ?: 0
        )
        return QuantifyResult.Effect(QuantifyEffect.NavigateToSourcedImageOrientation(route))
    }
}
