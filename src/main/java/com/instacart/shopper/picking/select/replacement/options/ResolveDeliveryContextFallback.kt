/*
 * Recovers from a failure to resolve the delivery context by logging a warning with the order
 * item, batch and delivery ids, then returning a context with digital-scale scanning disabled so
 * the stream continues instead of erroring.
 */
package com.instacart.shopper.picking.select.replacement.options

import com.instacart.shopper.log.Logger
import com.instacart.shopper.picking.flows.navigation.core.DeliveryContext

import io.reactivex.rxjava3.functions.Function

internal class ResolveDeliveryContextFallback(
    private val vm: SelectReplacementOptionsVM
) : Function<Throwable, DeliveryContext> {
    override fun apply(error: Throwable): DeliveryContext {
        vm.errorLogger.log(
            priority = Logger.Level.WARNING.priority,
            orderItemId = vm.originalOrderItemId,
            batchId = vm.batchIdObj.value,
            deliveryId = vm.deliveryId,
            message = "In-store: Failed to resolve delivery context in scan options screen; defaulting digital scale scan to disabled",
            throwable = error
        )
        return DeliveryContext(enablesDigitalScaleScan = false)
    }
}
