/*
 * Screen state starts as loading, with no content, error or sheet; each null field means that part
 * is absent.
 */
package com.instacart.shopper.picking.multiscan.weight.packages

import com.instacart.shopper.core.errors.compose.ErrorContentSpec
import com.instacart.shopper.ids.compose.sheet.SheetDelegate

data class MultiScanWeightPackagesState(
    val isLoading: Boolean = true,
    val content: MultiScanWeightPackagesContent? = null,
    val errorContentSpec: ErrorContentSpec? = null,
    val sheetDelegate: SheetDelegate? = null
)
