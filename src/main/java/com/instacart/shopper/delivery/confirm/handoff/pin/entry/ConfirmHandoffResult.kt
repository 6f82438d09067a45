/*
 * Lists each result the handoff pin-entry flow can emit as a subtype of this sealed MviResult
 * class, so a `when` over it can be exhaustive. Several fields line up with ConfirmHandoffState,
 * such as customerPin, clearCurrentPinEntryKey, alert and sheetDelegate.
 */
package com.instacart.shopper.delivery.confirm.handoff.pin.entry

import com.instacart.design.compose.atoms.textField.spec.Validity
import com.instacart.design.compose.organisms.specs.AlertSpec
import com.instacart.shopper.ids.compose.sheet.SheetDelegate
import com.instacart.shopper.mvi.MviResult

sealed class ConfirmHandoffResult : MviResult() {
    data class ScreenLoad(val customerPin: String?, val hasReturns2dot1Flow: Boolean) : ConfirmHandoffResult()
    data class EffectResult(val effect: ConfirmHandoffEffect) : ConfirmHandoffResult()
    data class Error(val throwable: Throwable) : ConfirmHandoffResult()
    /**
     * The defaults describe a valid, enabled entry with no alert, so callers must always supply
     * the new invalid count and clear key.
     */
    data class UpdatePinNumberEntered(
        val newInvalidEntryCount: Int,
        val validity: Validity = Validity.Valid,
        val enabled: Boolean = true,
        val clearCurrentPinEntryKey: Int,
        val alert: AlertSpec? = null
    ) : ConfirmHandoffResult()
    data class ShowAlert(val alert: AlertSpec) : ConfirmHandoffResult()
    data class ShowSheet(val sheetDelegate: SheetDelegate) : ConfirmHandoffResult()
    /**
     * CloseSheet and DismissAlert carry no data and are plain classes, so any two instances
     * compare unequal by identity.
     */
    class CloseSheet() : ConfirmHandoffResult()
    class DismissAlert() : ConfirmHandoffResult()
}
