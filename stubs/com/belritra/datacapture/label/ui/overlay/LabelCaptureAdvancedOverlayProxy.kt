// Stand-in for the scanning SDK's LabelCaptureAdvancedOverlayProxy: the members of
// LabelCaptureAdvancedOverlay that forward to its native overlay.
package com.belritra.datacapture.label.ui.overlay

import com.belritra.datacapture.core.internal.sdk.ui.overlay.NativeDataCaptureOverlay
import com.belritra.datacapture.label.internal.module.ui.overlay.NativeLabelCaptureAdvancedOverlay

interface LabelCaptureAdvancedOverlayProxy {
    fun _impl(): NativeLabelCaptureAdvancedOverlay

    fun _dataCaptureOverlayImpl(): NativeDataCaptureOverlay

    var shouldShowScanAreaGuides: Boolean
}
