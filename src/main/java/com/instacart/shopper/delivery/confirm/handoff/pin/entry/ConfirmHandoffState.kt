/*
 * Holds the whole pin-entry screen state as one immutable data class. Every field has a default,
 * so a no-argument instance is the starting state: no pin, zero invalid entries, and valid,
 * enabled input.
 */
package com.instacart.shopper.delivery.confirm.handoff.pin.entry

import com.instacart.design.compose.atoms.textField.spec.Validity
import com.instacart.design.compose.organisms.specs.AlertSpec
import com.instacart.shopper.ids.compose.sheet.SheetDelegate

/**
 * A null alert, throwable or sheetDelegate means that nothing of that kind is currently set.
 */
data class ConfirmHandoffState(
    val customerPinValue: String? = null,
    val currentInvalidEntryCount: Int = 0,
    val validity: Validity = Validity.Valid,
    val inputEnabled: Boolean = true,
    val clearCurrentPinEntryKey: Int = 0,
    val alert: AlertSpec? = null,
    val throwable: Throwable? = null,
    val sheetDelegate: SheetDelegate? = null,
    val hasReturns2dot1Flow: Boolean = false,
)
