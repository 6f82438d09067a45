// Stand-in for the scanning SDK's LabelCaptureBasicOverlayProxy: the members of LabelCaptureBasicOverlay
// that forward to its native overlay.
package com.belritra.datacapture.label.ui.overlay

import com.belritra.datacapture.core.internal.sdk.ui.overlay.NativeDataCaptureOverlay
import com.belritra.datacapture.core.ui.style.Brush
import com.belritra.datacapture.label.data.CapturedLabel
import com.belritra.datacapture.label.data.LabelField
import com.belritra.datacapture.label.data.LabelFieldState
import com.belritra.datacapture.label.internal.module.ui.overlay.NativeLabelCaptureBasicOverlay

interface LabelCaptureBasicOverlayProxy {
    fun _impl(): NativeLabelCaptureBasicOverlay

    fun _dataCaptureOverlayImpl(): NativeDataCaptureOverlay

    fun setFieldBrush(state: LabelFieldState, brush: Brush?)

    fun getFieldBrush(state: LabelFieldState): Brush?

    fun getLabelBrush(): Brush?

    fun setLabelBrush(labelBrush: Brush?)

    fun setBrushForField(brush: Brush?, field: LabelField, label: CapturedLabel)

    fun setBrushForLabel(brush: Brush?, label: CapturedLabel)

    fun getShouldShowScanAreaGuides(): Boolean

    fun setShouldShowScanAreaGuides(shouldShow: Boolean)
}
