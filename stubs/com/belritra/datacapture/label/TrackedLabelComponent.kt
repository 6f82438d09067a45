// Stand-in for the scanning SDK's TrackedLabelComponent: a label or label field tracked on screen, known
// by its tracking id. Sealed, so its two kinds (CapturedLabelComponent, LabelFieldComponent, which sit
// in this package) are all there is.
package com.belritra.datacapture.label

sealed class TrackedLabelComponent(private val trackingId: String) {
    fun trackingId(): String = trackingId

    fun identifier(): String = trackingId
}
