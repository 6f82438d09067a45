/*
 * Implements the recommendations Epoxy model factory interface and holds a guarantee offer slot
 * factory.
 */
package com.instacart.shopper.empty_state_recommendations.impl.epoxy

import com.instacart.shopper.empty_state_recommendations.epoxy.EmptyStateRecommendationsEpoxyModelFactory
import com.instacart.shopper.guarantee.offer.GuaranteeOfferSlotFactoryImpl

/**
 * The class adds no members of its own and exposes the injected slot factory as a public property.
 */
internal class EpoxyModelFactoryImpl(
    val guaranteeOfferSlotFactory: GuaranteeOfferSlotFactoryImpl,
) : EmptyStateRecommendationsEpoxyModelFactory
