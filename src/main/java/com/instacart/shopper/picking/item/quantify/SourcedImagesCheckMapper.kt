/*
 * Turns the Boolean answer to whether the sourced images prompt should show into the next result.
 * On true it logs that the prompt was displayed and returns the orientation result. On false it
 * returns the prepared Finish result.
 */
package com.instacart.shopper.picking.item.quantify

import com.instacart.shopper.analytics.structured.StructuredEventSourcedImagesStartFlowDisplayed
import com.instacart.shopper.data.orderitem.ISOrderItem

import io.reactivex.rxjava3.functions.Function

internal class SourcedImagesCheckMapper(
    private val vm: ItemQuantifyVM,
    private val orderItem: ISOrderItem,
    private val finishResult: QuantifyResult.Finish
) : Function<Boolean, QuantifyResult> {
  override fun apply(shouldShowPrompt: Boolean) =
      if (shouldShowPrompt) {
        // The tracking call is made while mapping, before the orientation result is returned, and
        // its return value is not used.
        vm.quantifyAnalytics.riseAnalyticsApi.trackEvent(
            StructuredEventSourcedImagesStartFlowDisplayed(
                vm.batchId.value,
                vm.deliveryId,
                orderItem.orderItemId,
                orderItem.id
            )
        )
        QuantifyResult.ShowSourcedImageOrientation
      } else finishResult
}
