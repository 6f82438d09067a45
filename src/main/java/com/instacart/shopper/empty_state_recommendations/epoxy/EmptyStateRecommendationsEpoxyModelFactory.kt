/*
 * Declares an interface with no members; implementing it requires nothing and adds only the type.
 */
package com.instacart.shopper.empty_state_recommendations.epoxy

interface EmptyStateRecommendationsEpoxyModelFactory {
}
