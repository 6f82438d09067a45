/*
 * Error handler for deleting one replacement option, created per delete event. It logs the failure
 * with the event's order item and product ids and the view model's batch and delivery ids.
 */
package com.instacart.shopper.picking.select.replacement.options

import com.instacart.shopper.log.LogValue

import io.reactivex.rxjava3.functions.Function

class DeleteReplacementOptionErrorFunction(
    private val vm: SelectReplacementOptionsVM,
    private val event: SelectReplacementOptionsEvent.DeleteReplacementOption
) : Function<Throwable, SelectReplacementOptionsResult>{

    override fun apply(throwable: Throwable): SelectReplacementOptionsResult {
        vm.errorLogger.log(
            orderItemId = event.originalOrderItemId,
            batchId = vm.batchIdObj.value,
            deliveryId = vm.deliveryId,
            message = "In-store: Error deleting replacement option in scan options screen",
            throwable = throwable,
            values = *arrayOf(LogValue("replacement_product_id", event.productId))
        )
        // The throwable is wrapped in DeleteReplacementException before errorResult turns it into
        // the screen's error result.
        return vm.errorResult(DeleteReplacementException(throwable))
    }

}
