/*
 * Decides once per instance whether debug logs are kept. It maps a roulette experiment variant to
 * a sample rate and draws one random float to compare against it.
 */
package com.instacart.shopper.datadog

import com.instacart.roulette.Features
import java.security.SecureRandom
import javax.inject.Inject
import javax.inject.Named

class DatadogSamplerImpl @Inject constructor(
    private val roulette: DatadogSamplerRouletteImpl,
    @Named("data_dog_sampler_random") private val random: SecureRandom,

    ) {

    /**
     * PUBLICATION mode lets concurrent first readers each compute a value, but only one value is
     * kept. After that, every read returns the same result.
     */
    val logDebug by lazy(LazyThreadSafetyMode.PUBLICATION) {
        val experiment = Features.newExperiment("datadog_client_side_sampling")
        val sampleRate = when (roulette.client.evaluate(experiment)) {
            "VARIANT_10" -> 0.1f
            "VARIANT_25" -> 0.25f
            "VARIANT_50" -> 0.5f
            "VARIANT_90" -> 0.9f
            else -> 1.0f
        }
        // A rate of 1.0 skips the random draw. With VARIANT_25, nextFloat returns a value in [0,
        // 1), so the result is true about 25% of the time, for example for a draw of 0.2 but not
        // 0.3.
        sampleRate == 1.0f || random.nextFloat() <= sampleRate
    }
}
