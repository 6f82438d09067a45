/*
 * Immutable snapshot of the weight input screen, whose defaults describe the initial loading state
 * with no content or error.
 */
package com.instacart.shopper.picking.multiscan.weight.input

import com.instacart.shopper.core.errors.compose.ErrorContentSpec

data class MultiScanWeightInputState(
    val isLoading: Boolean = true,
    val content: MultiScanWeightInputContent? = null,
    val errorContentSpec: ErrorContentSpec? = null,
    val throwable: Throwable? = null,
)
