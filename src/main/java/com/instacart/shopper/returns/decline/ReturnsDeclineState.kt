package com.instacart.shopper.returns.decline

import com.instacart.shopper.core.errors.compose.ErrorContentSpec

/**
 * Defaults to loading, with no content and no error.
 */
data class ReturnsDeclineState(
    val isLoading: Boolean = true,
    val content: Content? = null,
    val errorContentSpec: ErrorContentSpec? = null
)
