/*
 * Screen state for the barcode-not-found view; it starts loading, with no content and no error
 * spec yet.
 */
package com.instacart.shopper.picking.barcode.not.found

import com.instacart.shopper.core.errors.compose.ErrorContentSpec

data class BarcodeNotFoundState(
    val isLoading: Boolean = true,
    val content: BarcodeNotFoundContent? = null,
    val errorContentSpec: ErrorContentSpec? = null,
)
