/*
 * Holds the immutable screen state the scaffold reads; it starts out loading, with no content and
 * no error.
 */
package com.instacart.shopper.shopping.sequential.batches

import com.instacart.shopper.core.errors.compose.ErrorContentSpec

data class SequentialBatchesIntroState(
    val isLoading: Boolean = true,
    val content: Content? = null,
    val errorContentSpec: ErrorContentSpec? = null,
)
