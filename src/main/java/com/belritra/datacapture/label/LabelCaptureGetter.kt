/*
 * Returns the LabelCapture given at construction every time it is invoked.
 */
package com.belritra.datacapture.label

import com.belritra.datacapture.label.capture.LabelCapture

internal class LabelCaptureGetter(private val capture: LabelCapture) : () -> LabelCapture {

    override fun invoke() = capture
}
