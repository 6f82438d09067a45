// Stand-in for the scanning SDK's size of the pick view's capture view, in pixels.
package com.belritra.datacapture.barcode.internal.module.pick.ui.pickviewfactories

import com.belritra.datacapture.barcode.internal.module.pick.ui.datacaptureview.DefaultDataCaptureViewWrapper
import com.belritra.datacapture.core.common.geometry.Size2

internal class ViewSizeProvider(private val wrapper: DefaultDataCaptureViewWrapper) : () -> Size2 {
    override fun invoke(): Size2 {
        val view = wrapper.dataCaptureView
        return Size2((view?.width ?: 0).toFloat(), (view?.height ?: 0).toFloat())
    }
}
