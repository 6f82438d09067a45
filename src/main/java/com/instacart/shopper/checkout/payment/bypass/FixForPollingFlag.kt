/*
 * Reads the tracking-card polling experiment and treats every variant other than CONTROL as
 * enabled.
 */
package com.instacart.shopper.checkout.payment.bypass

import com.instacart.roulette.Features
import com.instacart.roulette.RouletteClient

internal class FixForPollingFlag(private val vm: CheckoutPaymentBypassVM) : Function0<Boolean> {

    override fun invoke(): Boolean {
        val roulette = vm.roulette
        val experiment = Features.newExperiment("ful_txn_payment_bypass_tracking_card_polling")
        // The cast throws if the client is not a RouletteClient.
        return (roulette.client as RouletteClient).evaluate(experiment) != "CONTROL"
    }
}
