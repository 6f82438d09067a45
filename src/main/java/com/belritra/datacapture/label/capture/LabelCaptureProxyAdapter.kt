/*
 * Forwards the enabled flag to and from a native label capture. It keeps the data-capture-mode
 * view that was taken once at construction. LabelCapture delegates isEnabled and its native
 * accessors to this adapter.
 */
package com.belritra.datacapture.label.capture

import com.belritra.datacapture.core.internal.sdk.capture.NativeDataCaptureMode
import com.belritra.datacapture.label.internal.module.capture.NativeLabelCapture
import com.belritra.datacapture.tools.internal.sdk.ProxyCache
import com.belritra.datacapture.tools.internal.sdk.getGlobalProxyCache

internal class LabelCaptureProxyAdapter(
    _NativeLabelCapture: NativeLabelCapture,
    /**
     * The proxy cache.
     */
    internal val proxyCache: ProxyCache = getGlobalProxyCache()
) : LabelCaptureProxy {

    private val impl: NativeLabelCapture = _NativeLabelCapture

    /**
     * The data capture mode.
     */
    private val dataCaptureMode: NativeDataCaptureMode = impl.asDataCaptureMode()

    /**
     * Gives the same view object on every call.
     */
    override fun _dataCaptureModeImpl(): NativeDataCaptureMode = dataCaptureMode

    override fun _impl(): NativeLabelCapture = impl

    override var isEnabled: Boolean
        get() = impl.isEnabled()
        set(value) {
            impl.setEnabled(value)
        }
}
