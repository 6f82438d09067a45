/*
 * Events the product verification screen sends in: navigation icon and back presses, error
 * dismissal, screen load, and a modal sheet change.
 */
package com.instacart.shopper.picking.product.verification

import com.instacart.shopper.ids.compose.sheet.SheetDelegate
import com.instacart.shopper.mvi.MviEvent

sealed class ProductVerificationEvent : MviEvent() {
    object NavIconClicked : ProductVerificationEvent()
    object DismissError: ProductVerificationEvent()
    object GoBack : ProductVerificationEvent()
    object ScreenLoad : ProductVerificationEvent()
    /**
     * sheetDelegate defaults to null, so this event can be sent without a delegate.
     */
    data class ModalSheet(val sheetDelegate: SheetDelegate? = null) : ProductVerificationEvent()
}
