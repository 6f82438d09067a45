/*
 * Holds the replacement-list screen state as an immutable value, with every field defaulted so an
 * empty state can be built. customerPreferRefund is derived from the replacements payload and the
 * order item rather than stored. The nested UiState keeps the translation spec apart from the
 * order and batch data.
 */
package com.instacart.shopper.picking.replacement.list

import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.data.orderitem.ISOrderItemReplacementsPayload
import com.instacart.shopper.delivery.translation.TranslatedTextSpec
import com.instacart.shopper.ids.compose.sheet.SheetDelegate

data class ReplacementListState(
    val batchId: Long? = null,
    val analyticsProperties: Map<String, Any> = mapOf(),
    val orderItem: ISOrderItem? = null,
    val replacements: ISOrderItemReplacementsPayload? = null,
    val isCustomerChoice: Boolean = false,
    val batchRank: Int? = null,
    val error: Throwable? = null,
    val hideRefundSection: Boolean = false,
    val onItemNotFoundPickLater: Boolean = false,
    val noReplacementButtonSpec: ButtonSpec? = null,
    val customerFirstNameString: String? = null,
    val modalSheetDelegate: SheetDelegate? = null,
    val customerFirstNameTextSpec: TextSpec? = null,
    val ratingProtectionEnabled: Boolean = false,
    val isRefundPreferred: Boolean = false,
    val uiState: UiState = UiState(),
) {
    /**
     * Recomputed on every read. It is true if the payload recommends a refund, the item's policy
     * is "no_replacements", or isReplaceable() returns false. A null orderItem or replacements
     * makes its checks false, so with orderItem null and recommendRefund null the result is false.
     */
    val customerPreferRefund: Boolean
        get() {
            return replacements?.recommendRefund == true
                    || orderItem?.replacementPolicy == "no_replacements"
                    || orderItem?.isReplaceable() == false
        }

    data class UiState(
        val translationSpec: TranslatedTextSpec? = null,
    )
}
