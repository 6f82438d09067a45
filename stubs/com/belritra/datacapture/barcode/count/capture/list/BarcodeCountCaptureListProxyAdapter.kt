// Stand-in for the scanning SDK's generated adapter of BarcodeCountCaptureListProxy: holds the native list.
package com.belritra.datacapture.barcode.count.capture.list

import com.belritra.datacapture.barcode.count.internal.module.capture.NativeBarcodeCountCaptureList

internal class BarcodeCountCaptureListProxyAdapter(
    private val impl: NativeBarcodeCountCaptureList,
) : BarcodeCountCaptureListProxy {
    override fun _impl(): NativeBarcodeCountCaptureList = impl
}
