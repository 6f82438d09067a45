// Stand-in for the scanning SDK's wrapper of the pick view's data capture view.
package com.belritra.datacapture.barcode.internal.module.pick.ui.datacaptureview

import com.belritra.datacapture.core.ui.DataCaptureView

internal interface BarcodePickDataCaptureViewWrapper {
    val dataCaptureView: DataCaptureView?
}
