/*
 * Holds the replacement screen's state: it starts out loading, and has no body, modal sheet or
 * error until these are set.
 */
package com.instacart.shopper.picking.specific.replacement

import com.instacart.shopper.core.errors.compose.ErrorContentSpec
import com.instacart.shopper.ids.compose.sheet.SheetDelegate

data class SpecificReplacementUiState(
  val isLoading: Boolean = true,
  val bodyContentSpec: BodyContentSpec? = null,
  val modalSheetDelegate: SheetDelegate? = null,
  val errorContentSpec: ErrorContentSpec? = null
)
