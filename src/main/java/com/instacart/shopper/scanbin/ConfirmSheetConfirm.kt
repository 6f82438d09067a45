/*
 * Turns a no-argument callback into a bin-assignment confirmation event for the event sink.
 */
package com.instacart.shopper.scanbin

internal class ConfirmSheetConfirm(
    private val events: (ScanBinEvent) -> Unit,
    private val confirmation: BinScanSheet.Confirmation,
) : () -> Unit {
    override fun invoke() {
        // Both values come from the confirmation captured at construction, not from the moment of
        // the call.
        events(ScanBinEvent.ConfirmBinAssignment(
            confirmation.scannedBinId,
            confirmation.scannedCartPosition,
        ))
    }
}
