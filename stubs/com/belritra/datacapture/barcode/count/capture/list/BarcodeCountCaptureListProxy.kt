// Stand-in for the scanning SDK's generated BarcodeCountCaptureListProxy: the native list behind a
// barcode-count capture list.
package com.belritra.datacapture.barcode.count.capture.list

import com.belritra.datacapture.barcode.count.internal.module.capture.NativeBarcodeCountCaptureList

interface BarcodeCountCaptureListProxy {
    fun _impl(): NativeBarcodeCountCaptureList
}
