/*
 * Copies the device from a SelectDevice event into a SelectDeviceResult, with no lookup or check
 * on the device.
 */
package com.instacart.shopper.store_status.order_details

import io.reactivex.rxjava3.functions.Function

object SelectDeviceToResult : Function<OrderDetailsEvent.SelectDevice, OrderDetailsResult> {
    override fun apply(t: OrderDetailsEvent.SelectDevice): OrderDetailsResult {
        return OrderDetailsResult.SelectDeviceResult(t.device)
    }
}
