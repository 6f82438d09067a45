/*
 * Hands back the same LabelCapture passed to the constructor on each invocation.
 */
package com.belritra.datacapture.label

import com.belritra.datacapture.label.capture.LabelCapture

internal class LabelCaptureProvider(private val capture: LabelCapture) : () -> LabelCapture {

    override fun invoke() = capture
}
