// Stand-in for the scanning SDK's generated reversed adapter: the native list's listener that passes its
// calls on to the app's listener of the given list.
package com.belritra.datacapture.barcode.count.capture.list

import com.belritra.datacapture.barcode.count.internal.module.capture.NativeBarcodeCountCaptureListListener

internal class BarcodeCountCaptureListListenerReversedAdapter(
    val listener: BarcodeCountCaptureListListener,
    val list: BarcodeCountCaptureList,
) : NativeBarcodeCountCaptureListListener()
