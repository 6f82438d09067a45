// Stand-in for the scanning SDK's tap position of the pick view's data capture view (no tap is tracked here).
package com.belritra.datacapture.barcode.internal.module.pick.ui.pickviewfactories

import android.graphics.PointF
import com.belritra.datacapture.core.ui.DataCaptureView

internal class CaptureViewProvider(private val dataCaptureView: DataCaptureView) : () -> PointF? {
    override fun invoke(): PointF? = null
}
