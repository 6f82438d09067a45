// Stand-in for the scanning SDK's shutter state step of the count view: enables or disables the holder's
// shutter button.
package com.belritra.datacapture.barcode.internal.module.count.ui.viewholders

internal fun updateShutterState(viewHolder: BarcodeCountViewHolder?, enabled: Boolean) {
    viewHolder?.shutterButton?.isEnabled = enabled
}
