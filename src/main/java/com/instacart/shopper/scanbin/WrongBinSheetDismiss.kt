/*
 * Each call sends DismissSheet to the event sink, like the confirm-sheet dismiss callbacks.
 */
package com.instacart.shopper.scanbin

internal class WrongBinSheetDismiss(
    private val events: (ScanBinEvent) -> Unit,
) : () -> Unit {
    override fun invoke() {
        events(ScanBinEvent.DismissSheet)
    }
}
