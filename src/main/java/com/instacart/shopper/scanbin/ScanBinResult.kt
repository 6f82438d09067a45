/*
 * Lists the MviResult cases for the scan-bin screen; because the class is sealed, an exhaustive
 * when must handle each one.
 */
package com.instacart.shopper.scanbin

import com.instacart.shopper.ids.compose.sheet.SheetDelegate
import com.instacart.shopper.mvi.MviResult

sealed class ScanBinResult : MviResult() {
    data class ScreenLoad(val content: UiState.Content) : ScanBinResult()
    data class ToggleInstructions(val expanded: Boolean) : ScanBinResult()
    data class BinScanned(val sheetDelegate: SheetDelegate) : ScanBinResult()
    /**
     * The cause is nullable, so handlers can't assume a throwable is present.
     */
    data class Error(val throwable: Throwable?) : ScanBinResult()
    data object DismissSheet : ScanBinResult()

    data class Effect(val effect: ScanBinEffect.ForwardFlowNavigationEvent) : ScanBinResult()
}
