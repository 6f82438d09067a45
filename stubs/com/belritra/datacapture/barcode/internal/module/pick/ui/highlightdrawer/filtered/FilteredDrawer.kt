// Stand-in for the scanning SDK's drawer of filtered barcodes (a renderer: it draws nothing).
package com.belritra.datacapture.barcode.internal.module.pick.ui.highlightdrawer.filtered

import com.belritra.datacapture.barcode.internal.module.pick.ui.BarcodePickBasicOverlay
import com.belritra.datacapture.barcode.internal.module.pick.ui.highlightdrawer.HighlightDrawer
import com.belritra.datacapture.core.ui.DataCaptureView

internal class FilteredDrawer(
    val basicOverlay: BarcodePickBasicOverlay,
    val captureView: () -> DataCaptureView?,
    val settings: FilteredDrawerSettings,
) : HighlightDrawer
