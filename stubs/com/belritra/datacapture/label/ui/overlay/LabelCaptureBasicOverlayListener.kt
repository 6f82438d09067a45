// Stand-in for the scanning SDK's LabelCaptureBasicOverlayListener: brushes per label and field, and
// label taps.
package com.belritra.datacapture.label.ui.overlay

import com.belritra.datacapture.core.ui.style.Brush
import com.belritra.datacapture.label.data.CapturedLabel
import com.belritra.datacapture.label.data.LabelField

interface LabelCaptureBasicOverlayListener {
    fun brushForField(overlay: LabelCaptureBasicOverlay, field: LabelField, label: CapturedLabel): Brush? = null

    fun brushForLabel(overlay: LabelCaptureBasicOverlay, label: CapturedLabel): Brush? = null

    fun onLabelTapped(overlay: LabelCaptureBasicOverlay, label: CapturedLabel) {}
}
