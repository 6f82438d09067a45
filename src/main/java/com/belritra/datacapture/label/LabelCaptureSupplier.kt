/*
 * Always returns the LabelCapture instance it was constructed with when invoked as a function.
 */
package com.belritra.datacapture.label

import com.belritra.datacapture.label.capture.LabelCapture

internal class LabelCaptureSupplier(private val capture: LabelCapture) : () -> LabelCapture {

    override fun invoke() = capture
}
