// Stand-in for the scanning SDK's LabelCaptureAdvancedOverlayListener: the view, anchor and offset shown
// for each captured label and label field.
package com.belritra.datacapture.label.ui.overlay

import android.view.View
import com.belritra.datacapture.core.common.geometry.Anchor
import com.belritra.datacapture.core.common.geometry.PointWithUnit
import com.belritra.datacapture.label.data.CapturedLabel
import com.belritra.datacapture.label.data.LabelField

interface LabelCaptureAdvancedOverlayListener {
    fun viewForCapturedLabel(overlay: LabelCaptureAdvancedOverlay, capturedLabel: CapturedLabel): View?

    fun anchorForCapturedLabel(overlay: LabelCaptureAdvancedOverlay, capturedLabel: CapturedLabel): Anchor

    fun offsetForCapturedLabel(overlay: LabelCaptureAdvancedOverlay, capturedLabel: CapturedLabel, view: View): PointWithUnit

    fun viewForCapturedLabelField(overlay: LabelCaptureAdvancedOverlay, labelField: LabelField): View?

    fun anchorForCapturedLabelField(overlay: LabelCaptureAdvancedOverlay, labelField: LabelField): Anchor

    fun offsetForCapturedLabelField(overlay: LabelCaptureAdvancedOverlay, labelField: LabelField, view: View): PointWithUnit
}
