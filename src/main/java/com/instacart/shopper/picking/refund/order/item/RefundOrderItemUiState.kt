/*
 * Holds the screen state, which starts loading with no content, sheet delegate or error spec. Each
 * of these can be set on its own.
 */
package com.instacart.shopper.picking.refund.order.item

import com.instacart.shopper.core.errors.compose.ErrorContentSpec
import com.instacart.shopper.ids.compose.sheet.SheetDelegate

data class RefundOrderItemUiState(
	val isLoading: Boolean = true,
	val uiContent: RefundOrderItemUiContent? = null,
	val sheetDelegate: SheetDelegate? = null,
	val errorContentSpec: ErrorContentSpec? = null
)
