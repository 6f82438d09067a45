/*
 * Holds screen state: a nested UiState the scaffold reads for loading, error and sheet display,
 * plus a warehouse location id defaulting to -1.
 */
package com.instacart.shopper.picking.product.verification

import com.instacart.design.compose.atoms.icons.spec.NavigationIconSpec
import com.instacart.shopper.core.errors.compose.ErrorContentSpec
import com.instacart.shopper.ids.compose.sheet.SheetDelegate

data class ProductVerificationState(
    val uiState: UiState = UiState(),
    val warehouseLocationId: Long = -1L,
) {

    data class UiState(
        val navigationIcon: NavigationIconSpec? = null,
        val isLoading: Boolean = true,
        val sheetDelegate: SheetDelegate? = null,
        val errorContentSpec: ErrorContentSpec? = null,
    )
}
