/*
 * Holds the immutable model for the wait-in-car screen: raw call-button strings and a wait time in
 * seconds at the top level, and a nested UiState of ready-to-render text and button specs. Every
 * field has a default, so WaitInCarState() gives an empty, loading screen until a new state
 * replaces it through copy.
 */
package com.instacart.shopper.last_mile_delivery.store_arrival.runner_driver.waitInCar

import com.instacart.design.compose.atoms.text.RichTextSpec
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonType
import com.instacart.shopper.core.errors.compose.ErrorContentSpec
import com.instacart.shopper.ids.compose.sheet.SheetDelegate

/**
 * A null callingSheetData means the state carries no calling-sheet content, and
 * callWaitTimeSeconds starts at zero.
 */
data class WaitInCarState(
        val uiState: UiState = UiState(),
        val callStoreDisabledButtonText: String = "",
        val callStoreEnabledButtonText: String = "",
        val callWaitTimeSeconds: Long = 0L,
        val callingSheetData: CallingSheetData? = null,
) {

    /**
     * The defaults describe a loading placeholder: isLoading is true, the footer button shows
     * loading with a no-op click, and the call button starts disabled.
     */
    data class UiState(
            val title: TextSpec = "".toTextSpec(),
            val subtitle: TextSpec = "".toTextSpec(),
            val footerButton: ButtonSpec = ButtonSpec(
                    text = "".toTextSpec(),
                    onClick = { },
                    loading = true,
                    type = ButtonType.Primary,
            ),

            val callOnClick: () -> Unit = { },

            val callStoreButtonTextSpec: TextSpec = "".toTextSpec(),

            val instructionHeaderTextSpec: TextSpec = "".toTextSpec(),
            val instructionList: List<RichTextSpec> = listOf(),
            val orderList: List<OrderDetailSpecs> = listOf(),
            val callButtonEnabled: Boolean = false,
            val isLoading: Boolean = true,
            val error: ErrorContentSpec? = null,
            val sheetDelegate: SheetDelegate? = null
    ) {
        data class OrderDetailSpecs(val title: RichTextSpec,
                                    val subtitle: ValueText) {
            /**
             * Fills both fields with empty text, which gives a blank order row.
             */
            constructor() : this("".toTextSpec(), "".toTextSpec())
        }
    }

    /**
     * Lambdas in a data class compare by reference, so two copies that differ only in onDismiss
     * are unequal.
     */
    data class CallingSheetData(
            val description: String,
            val title: String,
            val buttonText: String,
            val onDismiss: () -> Unit
    )
}
