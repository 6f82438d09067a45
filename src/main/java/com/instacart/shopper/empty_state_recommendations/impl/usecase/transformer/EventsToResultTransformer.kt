/*
 * Holds the dependencies and experiment-derived settings that EventToResultsTransformer reads
 * while building its streams. Each lazy property is computed on first access and then reused for
 * the instance's lifetime, so experiment results stay fixed once read.
 */
package com.instacart.shopper.empty_state_recommendations.impl.usecase.transformer

import com.instacart.roulette.Features
import com.instacart.shopper.common.AppLifecycle
import com.instacart.shopper.empty_state_recommendations.impl.INTERVAL_FOR_POLLING_30
import com.instacart.shopper.empty_state_recommendations.impl.INTERVAL_FOR_POLLING_60
import com.instacart.shopper.empty_state_recommendations.impl.repository.RecommendationsRepoImpl
import com.instacart.shopper.empty_state_recommendations.usecase.RecommendationsTriggers
import com.instacart.shopper.guarantee.offer.GuaranteeOfferRepositoryImpl
import com.instacart.shopper.lfw.LfwApiRouletteImpl
import com.instacart.shopper.lfw.LfwLogger
import com.instacart.shopper.lfw.logger.LfwLoggerImpl
import com.instacart.shopper.location.LocationClient
import com.instacart.shopper.map.filter.rule.api.MapStoreFilterRepositoryApi
import com.instacart.shopper.roulette.engagement.EngagementRouletteImpl
import com.jakewharton.rx3.replayingShare
import io.reactivex.rxjava3.core.Scheduler
import kotlin.time.DurationUnit
import kotlin.time.toDuration

internal class EventsToResultTransformer(
    val repository: RecommendationsRepoImpl,
    val mapStoreFilterRepositoryApi: MapStoreFilterRepositoryApi,
    val locationClient: LocationClient,
    val appLifecycle: AppLifecycle,
    val ioScheduler: Scheduler,
    val guaranteeRepository: GuaranteeOfferRepositoryImpl,
    val lfwLogger: LfwLoggerImpl,
    val roulette: EngagementRouletteImpl,
    val lfwApiRoulette: LfwApiRouletteImpl,
    val triggers: RecommendationsTriggers
) {

    /**
     * replayingShare shares one foreground subscription between the polling and Variant chains and
     * replays the latest value to each new subscriber, so take(1) resubscriptions see the current
     * state at once.
     */
    val isForegroundObservable by lazy { appLifecycle.isForeground().replayingShare() }

    /**
     * Any experiment variant other than "CONTROL" selects INTERVAL_FOR_POLLING_30; only "CONTROL"
     * selects INTERVAL_FOR_POLLING_60.
     */
    val pollingInterval by lazy {
        val shouldPoll30s = roulette.client.evaluate(
            Features.newExperiment("shopper_positioning_increase_get_esr_polling")
        ) != "CONTROL"
        if (shouldPoll30s) INTERVAL_FOR_POLLING_30 else INTERVAL_FOR_POLLING_60
    }

    val realTimeMethod by lazy { lfwApiRoulette.realTimeMethod() }

    /**
     * The polling interval, in milliseconds, is logged with every request, including RealTime ones
     * that do not poll.
     */
    fun logEndpointRequest(trigger: LfwLogger.Trigger) {
        lfwLogger.log(
            LfwLogger.EndpointRequest.FetchStoreRecommendations(
                pollingInterval.toDuration(DurationUnit.MILLISECONDS),
                trigger
            )
        )
    }
}
