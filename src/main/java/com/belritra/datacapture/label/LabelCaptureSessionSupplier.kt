/*
 * Each invocation calls _session() on the held LabelCapture, so the value is fetched fresh every
 * time.
 */
package com.belritra.datacapture.label

import com.belritra.datacapture.label.capture.LabelCapture

internal class LabelCaptureSessionSupplier(private val capture: LabelCapture) : () -> Any? {

    override fun invoke() = capture._session()
}
