// Stand-in for the scanning SDK's default wrapper of the pick view's data capture view.
package com.belritra.datacapture.barcode.internal.module.pick.ui.datacaptureview

import com.belritra.datacapture.core.ui.DataCaptureView

internal class DefaultDataCaptureViewWrapper(
    override val dataCaptureView: DataCaptureView?,
) : BarcodePickDataCaptureViewWrapper
