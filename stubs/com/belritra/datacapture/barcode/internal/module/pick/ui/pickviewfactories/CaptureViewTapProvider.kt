// Stand-in for the scanning SDK's tap position of the pick view's capture view (no tap is tracked here).
package com.belritra.datacapture.barcode.internal.module.pick.ui.pickviewfactories

import android.graphics.PointF
import com.belritra.datacapture.barcode.internal.module.pick.ui.datacaptureview.DefaultDataCaptureViewWrapper

internal class CaptureViewTapProvider(private val wrapper: DefaultDataCaptureViewWrapper) : () -> PointF? {
    override fun invoke(): PointF? = null
}
