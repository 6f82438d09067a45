/*
 * Reads session state from the native session on every access and keeps no copies, so each read
 * shows the native state at that moment.
 */
package com.belritra.datacapture.label.capture

import com.belritra.datacapture.label.data.CapturedLabel
import com.belritra.datacapture.label.internal.module.capture.NativeLabelCaptureSession
import com.belritra.datacapture.label.internal.sdk.LabelNativeTypeFactory
import com.belritra.datacapture.tools.internal.sdk.ProxyCache
import com.belritra.datacapture.tools.internal.sdk.getGlobalProxyCache

internal class LabelCaptureSessionProxyAdapter(
    _NativeLabelCaptureSession: NativeLabelCaptureSession,
    /**
     * The proxy cache.
     */
    internal val proxyCache: ProxyCache = getGlobalProxyCache()
) :
    LabelCaptureSessionProxy {

    private val impl: NativeLabelCaptureSession = _NativeLabelCaptureSession

    /**
     * The labels are converted to public CapturedLabel values each time this property is read.
     */
    override val capturedLabels: List<CapturedLabel>
        get() = LabelNativeTypeFactory.convertCapturedLabels(impl.getLabels())

    /**
     * Read from an Android-specific native getter as a Long, while lastProcessedFrameId is an Int.
     */
    override val frameSequenceId: Long
        get() = impl.getFrameSeqIdAndroid()

    /**
     * The id of the last processed frame.
     */
    override val lastProcessedFrameId: Int
        get() = impl.getLastFrameId()

    override fun toJson(): String = impl.toJson()
}
