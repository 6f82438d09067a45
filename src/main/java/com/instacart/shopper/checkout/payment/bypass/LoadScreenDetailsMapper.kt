/*
 * Shortens the service model's footer button delay by the seconds in the pair's second value; a
 * model with no delay passes through untouched.
 */
package com.instacart.shopper.checkout.payment.bypass

import kotlin.time.DurationUnit
import kotlin.time.toDuration

object LoadScreenDetailsMapper : io.reactivex.rxjava3.functions.Function<Pair<CheckoutPaymentBypassServiceModel, Long>, Pair<CheckoutPaymentBypassServiceModel, Long>> {

    override fun apply(
        pair: Pair<CheckoutPaymentBypassServiceModel, Long>
    ): Pair<CheckoutPaymentBypassServiceModel, Long> {
        val serviceModel = pair.first
        val remainingTime = pair.second
        serviceModel.footerButtonDelayDuration?.also { fullDelay ->
            val delayElapsed = remainingTime.toDuration(DurationUnit.SECONDS)
            val adjustedDelay = fullDelay - delayElapsed
            return Pair(
                serviceModel.copy(footerButtonDelayDuration = adjustedDelay),
                remainingTime
            )
        }
        return pair
    }
}
