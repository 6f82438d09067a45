/*
 * Gates the incident outage experience on a remote feature toggle. It waits for the roulette
 * client's first poll, then reads the toggle once, and either completes or stays pending with no
 * error.
 */
package com.instacart.shopper.incident.outage

import com.instacart.roulette.FeatureToggle
import com.instacart.shopper.roulette.RouletteApi
import com.instacart.shopper.roulette.engagement.EngagementRouletteImpl
import io.reactivex.rxjava3.core.Completable

class IncidentOutageRouletteReaderImpl(
    private val rouletteApi: RouletteApi,
    private val engagementRoulette: EngagementRouletteImpl
) : IncidentOutageRouletteReader {
    // Completes once the initial poll is done and the toggle is on; otherwise never completes.
    override fun completeIfEnabled(): Completable {
        return rouletteApi.awaitInitialPollComplete(false)
            .andThen(
                Completable.defer {
                    // The deferred block runs only after the initial poll completes, so the toggle
                    // is read on fresh data. Each new subscription reads the toggle again.
                    val isEnabled = engagementRoulette.client.evaluate(
                        FeatureToggle(INCIDENT_EXPERIENCE_ENABLED_KEY)
                    )
                    // never() holds back any work chained after this Completable while the toggle
                    // is off, and it signals no error.
                    if (isEnabled) Completable.complete() else Completable.never()
                }
            )
    }

    companion object {
        internal const val INCIDENT_EXPERIENCE_ENABLED_KEY = "shopper_evaluate_earn_incident_experience_improvement"
    }
}
