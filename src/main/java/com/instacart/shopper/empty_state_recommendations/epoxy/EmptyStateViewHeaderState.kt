/*
 * Holds header data: a required title, an optional top icon, subtitle and trailing action, and
 * divider visibility.
 */
package com.instacart.shopper.empty_state_recommendations.epoxy

import com.instacart.shopper.ids.shopper.sheet.expanding.IconSpec

data class EmptyStateViewHeaderState(
    val topIconSpec: IconSpec?,
    val title: String,
    val subtitle: String?,
    val isDividerVisible: Boolean,
    val trailIconAction: TrailingIconAction?
)
