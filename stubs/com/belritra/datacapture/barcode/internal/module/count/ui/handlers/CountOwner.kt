// Stand-in for the scanning SDK's owner of the count view's handlers: the UI listener, view holder, view
// reference and overlay they act on.
package com.belritra.datacapture.barcode.internal.module.count.ui.handlers

import com.belritra.datacapture.barcode.count.ui.overlay.BarcodeCountBasicOverlay
import com.belritra.datacapture.barcode.count.ui.view.BarcodeCountViewUiListener
import com.belritra.datacapture.barcode.internal.module.count.ui.viewholders.BarcodeCountViewHolder

internal interface CountOwner {
    val uiListener: BarcodeCountViewUiListener?

    val viewHolder: BarcodeCountViewHolder?

    val viewRef: Any?

    val overlay: BarcodeCountBasicOverlay

    fun refreshAfterShutterTap()
}
