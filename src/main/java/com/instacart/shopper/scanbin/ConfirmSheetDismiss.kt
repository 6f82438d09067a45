/*
 * Adapts a no-argument callback so each call sends DismissSheet to the event sink.
 */
package com.instacart.shopper.scanbin

internal class ConfirmSheetDismiss(
    private val events: (ScanBinEvent) -> Unit,
) : () -> Unit {
    override fun invoke() {
        events(ScanBinEvent.DismissSheet)
    }
}
