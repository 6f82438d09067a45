/*
 * Maps a Recommendations to a new one whose header has gone through the optional transform. The
 * content is carried over as the same instance, so a null transform gives a result equal to the
 * input.
 */
package com.instacart.shopper.empty_state_recommendations.impl.usecase.transformer.state

import com.instacart.shopper.empty_state_recommendations.epoxy.EmptyStateViewHeaderState
import com.instacart.shopper.empty_state_recommendations.usecase.Recommendations

internal class HeaderModifier(
    private val headerTransform: ((EmptyStateViewHeaderState) -> EmptyStateViewHeaderState)?
) : Function1<Recommendations, Recommendations>{

    override fun invoke(recommendations: Recommendations): Recommendations {
        val newHeader = headerTransform?.invoke(recommendations.header) ?: recommendations.header
        val newContent = recommendations.content

        return Recommendations(newHeader, newContent)
    }

}
