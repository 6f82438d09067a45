// Stand-in for the scanning SDK's count-view layout helper: the sizes its overlays lay out against.
package com.belritra.datacapture.barcode.internal.module.count.ui.viewholders

import android.util.Size

internal interface BarcodeCountViewUiLayoutHelper {
    fun rotationWarningHeight(): Int

    fun previewSize(): Size
}
