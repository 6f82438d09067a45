/*
 * Fallback for one delivery's failed tracking-card lookup: it logs the error with the delivery id
 * and returns a no-card entry instead of rethrowing, so the caller gets a value rather than an
 * error.
 */
package com.instacart.shopper.checkout.intro

import com.instacart.shopper.log.Codeowner_sharedshopper_checkout_introimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import io.reactivex.rxjava3.functions.Function

class CheckoutIntroVMFetchTrackingCardsError(
    private val delivery: CheckoutIntroDelivery
) : Function<Throwable, Pair<Long, Boolean>> {

    override fun apply(error: Throwable): Pair<Long, Boolean> {
        // Log through the code owner's team logger when one is registered
        val team: Team? = Codeowner_sharedshopper_checkout_introimpl.CODEOWNER
        val logger: Logger = if (team != null) {
            // Requires a logger registered for this team; if none exists, the non-null assertion
            // throws inside the error handler.
            teamTimberLoggers[team]!!
        } else {
            TimberLogger.Companion
        }
        logger.e(error, "Error fetching tracking cards via rpc for delivery ${delivery.id}")
        // Same (id, flag) shape as the entries CheckoutIntroVMFetchTrackingCards takes; false
        // records no tracking card.
        return delivery.id to false
    }
}
