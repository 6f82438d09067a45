// Stand-in for the scanning SDK's position of the pick view's capture view on screen, in pixels.
package com.belritra.datacapture.barcode.internal.module.pick.ui.pickviewfactories

import android.graphics.PointF
import com.belritra.datacapture.barcode.internal.module.pick.ui.datacaptureview.DefaultDataCaptureViewWrapper

internal class ViewPositionProvider(private val wrapper: DefaultDataCaptureViewWrapper) : () -> PointF {
    override fun invoke(): PointF {
        val view = wrapper.dataCaptureView ?: return PointF(0f, 0f)
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        return PointF(location[0].toFloat(), location[1].toFloat())
    }
}
