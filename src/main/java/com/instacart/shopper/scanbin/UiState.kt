/*
 * Holds the state of the bin-scanning screen: a loading flag, the loaded content, or an error
 * spec. The defaults make a fresh state show loading with no content and no error.
 */
package com.instacart.shopper.scanbin

import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.shopper.core.errors.compose.ErrorContentSpec
import com.instacart.shopper.ids.compose.sheet.SheetDelegate
import com.instacart.shopper.scan.BarcodeScanViewSpec

data class UiState(
    val isLoading: Boolean = true,
    val content: Content? = null,
    val errorContentSpec: ErrorContentSpec? = null,
) {
    /**
     * Bundles the spec for each section of the screen. Only the assigned-locations section and the
     * sheet delegate are nullable.
     */
    data class Content(
        val screenTitle: TextSpec,
        val screenSubtitleSpec: ScreenSubtitleSpec,
        val barcodeScanViewSpec: BarcodeScanViewSpec,
        val assignedCartLocationsSectionSpec: AssignedCartLocationsSectionSpec?,
        val availableCartLocationsSectionSpec: AvailableCartLocationsSectionSpec,
        val instructionsSectionSpec: InstructionsSectionSpec,
        val unableToScanSpec: UnableToScanSpec,
        val sheetDelegate: SheetDelegate?,
    )
}
