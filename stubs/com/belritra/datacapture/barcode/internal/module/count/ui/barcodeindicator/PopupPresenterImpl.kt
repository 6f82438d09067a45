// Stand-in for the scanning SDK's presenter of the popup over a selected barcode that is not in the
// list: the selected barcode and its not-in-list status, the popover, and the layers it draws in.
package com.belritra.datacapture.barcode.internal.module.count.ui.barcodeindicator

import com.belritra.datacapture.barcode.batch.data.TrackedBarcode
import com.belritra.datacapture.barcode.count.internal.module.capture.NativeBarcodeCountNotInListStatus
import com.belritra.datacapture.barcode.internal.module.count.ui.BarcodeCountViewLayerManagerImpl
import com.belritra.datacapture.barcode.internal.module.count.ui.popover.Popover

internal class PopupPresenterImpl(
    val layerManager: BarcodeCountViewLayerManagerImpl,
    val popover: Popover,
) {
    var notInListStatus: NativeBarcodeCountNotInListStatus = NativeBarcodeCountNotInListStatus.NONE

    var selectedBarcode: TrackedBarcode? = null
}
