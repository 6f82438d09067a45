/*
 * Carries one bottom padding, in Dp, as an immutable value.
 */
package com.instacart.shopper.empty_state_recommendations.impl

import androidx.compose.ui.unit.Dp

data class EmptyStateBottomPaddingState(
    val bottomPadding: Dp,
)
