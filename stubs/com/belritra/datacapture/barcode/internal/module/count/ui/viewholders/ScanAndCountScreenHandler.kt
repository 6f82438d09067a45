// Stand-in for the scanning SDK's scan-and-count screen holder: whether scan mode is on and an update is
// pending, and the step that applies the update to the screen.
package com.belritra.datacapture.barcode.internal.module.count.ui.viewholders

internal abstract class ScanAndCountScreenHandler : BarcodeCountViewHolder() {
    var isUpdatePending: Boolean = false

    var isScanModeEnabled: Boolean = false

    abstract fun applyUpdate()
}
