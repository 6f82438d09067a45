package com.instacart.shopper.runner.order.retrieval

import com.instacart.shopper.core.errors.compose.ErrorContentSpec

/**
 * UI state for the Runner Order Retrieval screen
 */
data class RunnerOrderRetrievalState(
    val isLoading: Boolean = true,
    val content: Content? = null,
    val errorContentSpec: ErrorContentSpec? = null,
)
