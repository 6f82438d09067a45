/*
 * Immutable state for the call-store screen. It holds a UI part with a loading flag, an error and
 * optional content, the wait before the bottom button, and optional text for the calling sheet.
 * The defaults describe a loading screen with no content, no error, zero wait and no calling
 * sheet.
 */
package com.instacart.shopper.last_mile_delivery.store_arrival.deliveryonly.callstore

import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.design.shopper.atoms.icons.IdentifierIcons
import com.instacart.shopper.core.errors.compose.ErrorContentSpec
import com.instacart.shopper.ids.compose.sheet.SheetDelegate

data class CallStoreState(
    val uiState: UiState = UiState(),
    val bottomButtonWaitTimeSeconds: Long = 0,
    val callingSheetData: CallingSheetData? = null
) {

    data class UiState(
        val contentState: ContentState? = null,
        val isLoading: Boolean = true,
        val error: ErrorContentSpec? = null
    )
    /**
     * Holds function and delegate fields, so data-class equality compares them through their own
     * equals. Two instances with the same texts can still be unequal.
     */
    data class ContentState(
        val title: ValueText,
        val subtitle: ValueText?,
        val footerButton: ButtonSpec,
        val callOnClick: () -> Unit,
        val callStoreButtonText: ValueText,
        val ordersSectionTitle: ValueText?,
        val orderItemList: List<OrderItemSpec>,
        val bottomButtonVisible: Boolean,
        val sheetDelegate: SheetDelegate?
    ) {
        data class OrderItemSpec(
            val title: ValueText,
            val subtitle: ValueText?,
            val tertiary: ValueText?,
            val batchRankIcon: IdentifierIcons?,
        )
    }

    data class CallingSheetData(
        val description: String,
        val title: String,
        val buttonText: String
    )

}
