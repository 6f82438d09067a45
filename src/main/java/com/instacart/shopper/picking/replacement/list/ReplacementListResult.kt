/*
 * Defines the closed set of MVI results for the replacement list, covering sheet display, errors,
 * one-off effects, the initial load of the item with its display settings, and later UI changes.
 * Being sealed, it lets a handler match every case exhaustively.
 */
package com.instacart.shopper.picking.replacement.list

import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.shopper.delivery.translation.TranslatedTextSpec
import com.instacart.shopper.ids.compose.sheet.SheetDelegate
import com.instacart.shopper.mvi.MviResult
import com.instacart.shopper.picking.orderitem.OrderItemWithReplacements

sealed class ReplacementListResult : MviResult() {
    data class ModalSheet(val sheet: SheetDelegate?) : ReplacementListResult()
    data class Error(val throwable: Throwable) : ReplacementListResult()
    data class Effect(val effect: ReplacementListEffect) : ReplacementListResult()
    data class Load(
        val orderItemWithReplacements: OrderItemWithReplacements,
        val batchId: Long,
        val customerFirstNameString: String?,
        val batchRank: Int?,
        val onItemNotFoundPickLater: Boolean,
        val noReplacementButtonSpec: ButtonSpec,
        val isRefundPreferred: Boolean,
        val translationSpec: TranslatedTextSpec?
    ) : ReplacementListResult()

    /**
     * A plain class rather than a data class, so equality is by identity and two dismissals never
     * compare equal.
     */
    class DismissError() : ReplacementListResult()

    data class UpdateHideRefundSection(
        val hideRefundSection: Boolean
    ) : ReplacementListResult()

    data class TranslationTextClicked(val spec: TranslatedTextSpec) : ReplacementListResult()
}
