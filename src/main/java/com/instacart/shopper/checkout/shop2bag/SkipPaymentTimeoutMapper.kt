/*
 * Turns a timer tick into a bypass failure carrying the view model's bypassFailedAlertSpec and a
 * timeout analytics event; the tick value is ignored.
 */
package com.instacart.shopper.checkout.shop2bag

import io.reactivex.rxjava3.functions.Function

internal class SkipPaymentTimeoutMapper(
    private val vm: Shop2BagVM
) : Function<Long, Shop2BagResult.BypassUpdate.Failure> {

    @Throws(Exception::class)
    override fun apply(interval: Long): Shop2BagResult.BypassUpdate.Failure {
        return Shop2BagResult.BypassUpdate.Failure(
            vm.bypassFailedAlertSpec,
            Shop2BagAnalyticsEvent.SkipPayment.Timeout("timeout")
        )
    }
}
