// Stand-in for the scanning SDK's LabelCaptureValidationFlowOverlayProxy: the members of
// LabelCaptureValidationFlowOverlay that forward to its native overlay.
package com.belritra.datacapture.label.ui.overlay.validation

import com.belritra.datacapture.core.internal.sdk.ui.overlay.NativeDataCaptureOverlay
import com.belritra.datacapture.label.internal.module.ui.overlay.NativeValidationFlowOverlay

interface LabelCaptureValidationFlowOverlayProxy {
    fun _impl(): NativeValidationFlowOverlay

    fun _dataCaptureOverlayImpl(): NativeDataCaptureOverlay
}
