/*
 * Adapts a no-argument click callback to emit UnableToScanClick to the event sink.
 */
package com.instacart.shopper.scanbin

internal class ScreenLoadUnableToScanClick(
    private val events: (ScanBinEvent) -> Unit,
) : () -> Unit {
    override fun invoke() {
        events(ScanBinEvent.UnableToScanClick)
    }
}
