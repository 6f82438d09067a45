/*
 * Handles an overflow menu selection by sending an analytics event for the batch info, dashboard
 * and help center items. Each of these events is tagged with the batch and delivery ids from the
 * view model. The mapper neither navigates nor changes state itself, so tracking is its only side
 * effect.
 */
package com.instacart.shopper.picking.bagstaging

import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.navigation.helper.OverFlowMenuItemType

internal class OverflowMenuMapper(private val vm: BagStagingVM) :
    io.reactivex.rxjava3.functions.Function<Any, Any> {
    override fun apply(it: Any): Any {
        val type = (it as Event.OverflowMenuItemSelected).type
        // The when is a statement, not an expression, so a type without its own branch falls into
        // the empty else and sends nothing.
        when (type) {
            OverFlowMenuItemType.BatchInfo ->
                vm.analytics.analyticsApi.track(
                    AnalyticsEvent(
                        "batch.picking.bag_staging.go_to_batch_info", properties = mapOf(
                            "batch_id" to vm.batchId,
                            "order_delivery_id" to vm.deliveryId,
                        )
                    )
                )

            OverFlowMenuItemType.Dashboard ->
                vm.analytics.analyticsApi.track(
                    AnalyticsEvent(
                        "batch.picking.bag_staging.go_to_dashboard", properties = mapOf(
                            "batch_id" to vm.batchId,
                            "order_delivery_id" to vm.deliveryId,
                        )
                    )
                )

            OverFlowMenuItemType.HelpCenter ->
                vm.analytics.analyticsApi.track(
                    AnalyticsEvent(
                        "batch.picking.bag_staging.go_to_help", properties = mapOf(
                            "batch_id" to vm.batchId,
                            "order_delivery_id" to vm.deliveryId,
                        )
                    )
                )

            // Other items are not tracked
            else -> {}
        }
        // Returned for every item type, tracked or not, so this mapper never emits anything but
        // Result.NoOp.
        return Result.NoOp
    }
}
