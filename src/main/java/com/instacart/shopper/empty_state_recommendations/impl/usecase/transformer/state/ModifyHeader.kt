package com.instacart.shopper.empty_state_recommendations.impl.usecase.transformer.state

import com.instacart.shopper.empty_state_recommendations.epoxy.EmptyStateViewHeaderState
import com.instacart.shopper.empty_state_recommendations.usecase.Recommendations

/**
 * Applies [modify] to the header of the recommendations; the content is kept as it is.
 */
internal fun modifyHeader(
    modify: (EmptyStateViewHeaderState) -> EmptyStateViewHeaderState
): (Recommendations) -> Recommendations = { recommendations ->
    recommendations.copy(header = modify(recommendations.header))
}
