/*
 * Holds the screen's optional content and error specs; a fresh state has neither and has isLoading
 * set to true.
 */
package com.instacart.shopper.picking.partial.replacement.introduction

import com.instacart.shopper.core.errors.compose.ErrorContentSpec

data class UiState(
    val contentSpec: Content? = null,
    val errorContentSpec: ErrorContentSpec? = null,
    val isLoading: Boolean = true,
)
