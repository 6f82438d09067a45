/*
 * Lists the partial updates that the PLU verification screen's MVI flow emits. Each one carries
 * only the data for a single change to the screen state, or for a one-off effect.
 */
package com.instacart.shopper.picking.plu.verify

import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.shopper.ids.compose.sheet.SheetDelegate
import com.instacart.shopper.ids.shopper.item.FulfillmentItemSpec
import com.instacart.shopper.mvi.MviResult

sealed class PluVerifyResult : MviResult() {
    data class ScreenLoad(val itemSpec: FulfillmentItemSpec) : PluVerifyResult()
    data class UpdateWarningMessage(val warningMessage: ResourceText?) : PluVerifyResult()
    data class UpdateSubmitButtonLoading(val loading: Boolean) : PluVerifyResult()
    data class Error(val throwable: Throwable?) : PluVerifyResult()
    data class ModalSheet(val modalSheet: SheetDelegate?) : PluVerifyResult()
    /**
     * The submit-enabled flag travels with the PLU, so both change in one update.
     */
    data class UpdateInputtedPlu(val plu: String?, val isBtnSubmitEnabled: Boolean) : PluVerifyResult()
    /**
     * Effect is a plain class rather than a data class, so it uses identity equality: two Effects
     * with the same payload are never equal.
     */
    class Effect(val effect: PluVerifyEffect) : PluVerifyResult()
}
