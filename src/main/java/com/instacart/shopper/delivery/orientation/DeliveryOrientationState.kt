/*
 * Screen state defaults to loading, with no content and no error spec.
 */
package com.instacart.shopper.delivery.orientation

import com.instacart.shopper.core.errors.compose.ErrorContentSpec

data class DeliveryOrientationState(
    val isLoading: Boolean = true,
    val content: Content? = null,
    val errorContentSpec: ErrorContentSpec? = null,
)
