/*
 * Holds the text sections to show, and the empty-list default lets a caller build it with no
 * sections.
 */
package com.instacart.shopper.empty_state_recommendations.impl

import com.instacart.shopper.empty_state_recommendations.impl.repository.EmptyStateTextContentSection

data class EmptyStateTextContentState(
    val textContentSections: List<EmptyStateTextContentSection> = emptyList(),
)
