package com.instacart.shopper.empty_state_recommendations.impl.usecase

import com.instacart.shopper.empty_state_recommendations.impl.usecase.state.InternalEvent
import com.instacart.shopper.roulette.engagement.EngagementRouletteImpl
import com.instacart.telvaren.v2.DaggerISAppComponent
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.core.Scheduler

/**
 * The batch list sheet's recommendations use case. The sheet asks for a fresh fetch each time it
 * resumes; the request goes to the use case's own event stream.
 */
class GetRecommendationsImpl(
    private val scheduler: Scheduler,
    private val recommendationComponentBuilder: DaggerISAppComponent.RecommendationsComponent_398b615aFactory,
    private val recommendationsRoulette: EngagementRouletteImpl,
) {

    private val internalEvents: PublishRelay<InternalEvent> = PublishRelay.create()

    /**
     * A fetch the screen starts itself, logged as Foregrounded.
     */
    fun trigger() {
        internalEvents.accept(InternalEvent.FetchRecommendations())
    }
}
