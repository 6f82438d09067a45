/*
 * Screen state that starts loading with no content, error or sheet; sheetDelegate holds a
 * confirmation sheet built by the transformer.
 */
package com.instacart.shopper.picking.recommended.replacements

import com.instacart.shopper.core.errors.compose.ErrorContentSpec
import com.instacart.shopper.ids.compose.sheet.SheetDelegate

data class RecommendedReplacementsUiState(
    val isLoading: Boolean = true,
    val content: RecommendedReplacementsUiContent? = null,
    val errorContent: ErrorContentSpec? = null,
    val sheetDelegate: SheetDelegate? = null
)
