/*
 * Immutable screen state for BlockCustomerScaffold; defaults mean loading, no customer meta and no
 * alert shown.
 */
package com.instacart.shopper.delivery.feedback.block

import com.instacart.design.compose.organisms.specs.AlertSpec
import com.instacart.shopper.omega.state.OmegaStateDeliveryFeedback

data class BlockCustomerState(
    val isLoading: Boolean = true,
    val meta: OmegaStateDeliveryFeedback.MetaFeedback? = null,
    val alertSpec: AlertSpec? = null,
)
