package com.instacart.shopper.checkout.bypass.completion.instructions

import com.instacart.design.compose.molecules.specs.SectionTitleSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.design.compose.organisms.specs.SheetSpec.StandardSheet.InformationSheet
import com.instacart.shopper.core.errors.compose.ErrorContentSpec
import com.instacart.shopper.ids.compose.sheet.SheetDelegate
import com.instacart.shopper.ids.shopper.image.NetworkImage

/**
 * UI state for the Bypass Checkout Completion Instructions screen.
 *
 * This state holds all the data needed to render the UI,
 * including loading states, error states, sheet state, and instructions list.
 */

data class BypassCheckoutCompletionInstructionState(
    val title: SectionTitleSpec? = null,
    val errorContentSpec: ErrorContentSpec? = null,
    val sheetSpec: SheetDelegate? = null,
    val isLoading: Boolean = true,
    val instructions: List<InstructionItem> = emptyList(),
    val currentIndex: Int = 0
) {
    /**
     * One instruction step; option is null when the step has no secondary row to show.
     */
    data class InstructionItem(
        val message: DsRowSpec,
        val image: NetworkImage,
        val primaryButton: ButtonSpec,
        val option: Option?
    ) {
        /**
         * Secondary row of a step; tapping it is meant to open onClickSheetSpec, with analyticsKey
         * carried alongside.
         */
        data class Option(
            val text: DsRowSpec,
            val onClickSheetSpec: InformationSheet,
            val analyticsKey: String,
        )
    }
}
