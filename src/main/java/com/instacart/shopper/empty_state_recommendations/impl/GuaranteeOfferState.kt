/*
 * Wraps a single guarantee offer spec in an immutable data class.
 */
package com.instacart.shopper.empty_state_recommendations.impl

import com.instacart.shopper.guarantee.offer.GuaranteeOfferSpec

data class GuaranteeOfferState(
    val offerSpec: GuaranteeOfferSpec,
)
