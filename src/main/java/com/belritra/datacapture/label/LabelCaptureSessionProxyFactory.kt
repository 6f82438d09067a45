/*
 * Each call invokes the wrapped function again, casts its result to NativeLabelCaptureSession and
 * wraps it in a new LabelCaptureSessionProxyAdapter; a null or differently typed result makes the
 * cast throw.
 */
package com.belritra.datacapture.label

import com.belritra.datacapture.label.capture.LabelCaptureSessionProxyAdapter
import com.belritra.datacapture.label.internal.module.capture.NativeLabelCaptureSession

internal class LabelCaptureSessionProxyFactory(
    private val function: () -> Any?
) : () -> LabelCaptureSessionProxyAdapter {

    override fun invoke(): LabelCaptureSessionProxyAdapter =
        LabelCaptureSessionProxyAdapter(function.invoke() as NativeLabelCaptureSession)
}
