/*
 * Behaves like ConfirmSheetDismiss: each call emits DismissSheet to the event sink.
 */
package com.instacart.shopper.scanbin

internal class ConfirmSheetDismissAgain(
    private val events: (ScanBinEvent) -> Unit,
) : () -> Unit {
    override fun invoke() {
        events(ScanBinEvent.DismissSheet)
    }
}
