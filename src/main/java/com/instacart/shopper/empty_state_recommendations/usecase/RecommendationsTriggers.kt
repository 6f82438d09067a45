package com.instacart.shopper.empty_state_recommendations.usecase

import com.jakewharton.rxrelay3.PublishRelay

interface RecommendationsTriggers {

    /**
     * A PublishRelay reaches only current subscribers, so triggers sent before subscribing are
     * lost.
     */
    val recommendations: PublishRelay<Unit>

}
