/*
 * A public session whose members all delegate to an adapter. The adapter is created from the
 * supplied function only on the first member access and is then reused.
 */
package com.belritra.datacapture.label.capture

import com.belritra.datacapture.core.internal.sdk.annotations.Mockable
import com.belritra.datacapture.label.LabelCaptureSessionProxyFactory
import com.belritra.datacapture.label.data.CapturedLabel
import com.belritra.datacapture.label.internal.module.capture.NativeLabelCaptureSession

/**
 * Holds the tracking information for the labels.
 */
@Mockable
class LabelCaptureSession(getImpl: () -> NativeLabelCaptureSession) : LabelCaptureSessionProxy {

    /**
     * Kotlin's default lazy mode is synchronized, so concurrent first accesses still create a
     * single adapter.
     */
    private val proxy: Lazy<LabelCaptureSessionProxyAdapter> = lazy(LabelCaptureSessionProxyFactory(getImpl))

    override val capturedLabels: List<CapturedLabel>
        get() = proxy.value.capturedLabels

    override val frameSequenceId: Long
        get() = proxy.value.frameSequenceId

    override val lastProcessedFrameId: Int
        get() = proxy.value.lastProcessedFrameId

    override fun toJson(): String = proxy.value.toJson()
}
