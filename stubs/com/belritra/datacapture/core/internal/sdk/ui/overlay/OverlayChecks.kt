// Stand-in for the scanning SDK's check that a mode and a view belong to the same capture context.
@file:JvmName("OverlayChecks")

package com.belritra.datacapture.core.internal.sdk.ui.overlay

import com.belritra.datacapture.core.capture.DataCaptureMode
import com.belritra.datacapture.core.ui.DataCaptureView

fun checkAttachedToSameDataCaptureContext(mode: DataCaptureMode, view: DataCaptureView?, overlayName: () -> String) {
    val viewContext = view?.dataCaptureContext ?: return
    val modeContext = mode.dataCaptureContext ?: return
    require(viewContext === modeContext) {
        "${overlayName()}: the mode and the view are attached to different data capture contexts."
    }
}

@JvmName("checkModeAttachedToSameDataCaptureContext")
fun DataCaptureMode.checkAttachedToSameDataCaptureContext(view: DataCaptureView?, overlayName: () -> String) =
    checkAttachedToSameDataCaptureContext(this, view, overlayName)
