// Stand-in for the scanning SDK's access to the pick view's data capture view.
package com.belritra.datacapture.barcode.internal.module.pick.ui.pickviewfactories

import com.belritra.datacapture.core.ui.DataCaptureView

internal class CaptureViewAccessor(private val dataCaptureView: DataCaptureView) : () -> DataCaptureView? {
    override fun invoke(): DataCaptureView? = dataCaptureView
}
