/*
 * Evaluates one engagement experiment on each call and maps its value to a real-time method.
 */
package com.instacart.shopper.lfw

import com.instacart.roulette.Features
import com.instacart.shopper.roulette.engagement.EngagementRouletteImpl

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LfwApiRouletteImpl @Inject constructor(
    val roulette: EngagementRouletteImpl,
) {
    fun realTimeMethod(): LfwApiRoulette.RealTimeMethod {
        val experiment = Features.newExperiment("mp_shopper_engagement_sftp_xp")
        // Matching is exact and case-sensitive. Only "DRYRUN" and "VARIANT" select those methods,
        // and every other result falls back to Control.
        return when (roulette.client.evaluate(experiment)) {
            "DRYRUN" -> LfwApiRoulette.RealTimeMethod.DryRun
            "VARIANT" -> LfwApiRoulette.RealTimeMethod.Variant
            else -> LfwApiRoulette.RealTimeMethod.Control
        }
    }
}
