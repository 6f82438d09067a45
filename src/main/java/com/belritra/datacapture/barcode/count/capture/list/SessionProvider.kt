/*
 * Gives the native session on demand: each invoke reads the list's current session property, and
 * nothing is cached here.
 */
package com.belritra.datacapture.barcode.count.capture.list

import com.belritra.datacapture.barcode.count.internal.module.capture.NativeBarcodeCountCaptureList
import com.belritra.datacapture.barcode.count.internal.module.capture.NativeBarcodeCountCaptureListSession

internal class SessionProvider(private val list: NativeBarcodeCountCaptureList) :
    Function0<NativeBarcodeCountCaptureListSession> {

    override fun invoke(): NativeBarcodeCountCaptureListSession = list.session
}
