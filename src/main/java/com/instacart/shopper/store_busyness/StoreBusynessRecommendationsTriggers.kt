/*
 * Turns each real-time message callback into one Unit emission on the relay that is exposed as
 * recommendations, so subscribers get one signal per message.
 */
package com.instacart.shopper.store_busyness

import com.instacart.shopper.empty_state_recommendations.usecase.RecommendationsTriggers
import com.jakewharton.rxrelay3.PublishRelay

class StoreBusynessRecommendationsTriggers : RecommendationsTriggers, OnRealTimeMessageReceived {

    val relay = PublishRelay.create<Unit>()
    override val recommendations: PublishRelay<Unit>
        get() = relay

    override fun onRealTimeMessageReceived() {
        relay.accept(Unit)
    }
}
