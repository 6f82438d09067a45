/*
 * Decides the logging interceptor flag by evaluating an experiment through the injected client.
 */
package com.instacart.shopper.roulette

import com.instacart.roulette.Features
import com.instacart.roulette.RouletteClient
import javax.inject.Inject

class RouletteRouletteImpl @Inject internal constructor(
        private val client: RouletteClient) :
    RouletteRoulette {
    override fun useLoggingInterceptor(): Boolean {
        // Any variant other than CONTROL, including an unexpected value, turns logging on.
        return client.evaluate(
            Features.newExperiment("ful_mf_android_use_roulette_logging_interceptor")
        ) != "CONTROL"
    }
}
