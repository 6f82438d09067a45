/*
 * Presents a CapturedLabel as a TrackedLabelComponent whose identifier is the label's tracking ID
 * converted to a string.
 */
package com.belritra.datacapture.label

import com.belritra.datacapture.label.data.CapturedLabel
import com.belritra.datacapture.label.internal.module.capture.ui.overlay.TrackedLabelComponent

internal class CapturedLabelComponent(
    val label: CapturedLabel
) : TrackedLabelComponent(label.trackingId.toString())
