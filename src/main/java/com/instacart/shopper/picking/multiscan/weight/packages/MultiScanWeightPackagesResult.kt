/*
 * Sealed set of outcomes fed back into the MVI pipeline: loaded content, a sheet, an error or a
 * one-off effect.
 */
package com.instacart.shopper.picking.multiscan.weight.packages

import com.instacart.shopper.ids.compose.sheet.SheetDelegate
import com.instacart.shopper.mvi.MviResult

sealed class MultiScanWeightPackagesResult : MviResult() {
    data class ScreenLoad(val content: MultiScanWeightPackagesContent) : MultiScanWeightPackagesResult()
    /**
     * The delegate is nullable, so this result can also carry no sheet at all.
     */
    data class ShowSheet(val sheetDelegate: SheetDelegate?) : MultiScanWeightPackagesResult()
    data class Error(val throwable: Throwable?) : MultiScanWeightPackagesResult()
    data class Effect(val effect: MultiScanWeightPackagesEffect): MultiScanWeightPackagesResult()

}
