// Stand-in for the scanning SDK's factory of the filtered-barcode drawer.
package com.belritra.datacapture.barcode.internal.module.pick.ui.highlightdrawer.filtered

import com.belritra.datacapture.barcode.internal.module.pick.ui.BarcodePickBasicOverlay
import com.belritra.datacapture.barcode.internal.module.pick.ui.highlightdrawer.HighlightDrawer
import com.belritra.datacapture.core.ui.DataCaptureView

internal object FilteredDrawerFactory {
    fun create(
        basicOverlay: BarcodePickBasicOverlay,
        captureView: () -> DataCaptureView?,
        settings: FilteredDrawerSettings,
    ): HighlightDrawer = FilteredDrawer(basicOverlay, captureView, settings)
}
