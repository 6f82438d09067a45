// Stand-in for the scanning SDK's TrackedLabelComponent under the name its callers import; the sealed
// class itself sits beside its two kinds.
package com.belritra.datacapture.label.internal.module.capture.ui.overlay

typealias TrackedLabelComponent = com.belritra.datacapture.label.TrackedLabelComponent
