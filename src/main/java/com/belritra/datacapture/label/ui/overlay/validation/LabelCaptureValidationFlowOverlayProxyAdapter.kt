/*
 * Wraps a native validation flow overlay and hands it out both as itself and as a generic data
 * capture overlay.
 */
package com.belritra.datacapture.label.ui.overlay.validation

import com.belritra.datacapture.core.internal.sdk.ui.overlay.NativeDataCaptureOverlay
import com.belritra.datacapture.label.internal.module.ui.overlay.NativeValidationFlowOverlay
import com.belritra.datacapture.tools.internal.sdk.ProxyCache
import com.belritra.datacapture.tools.internal.sdk.globalProxyCache

internal class LabelCaptureValidationFlowOverlayProxyAdapter(
    private val nativeOverlay: NativeValidationFlowOverlay,
    internal val proxyCache: ProxyCache = globalProxyCache
) : LabelCaptureValidationFlowOverlayProxy {

    /**
     * Converted once at construction, so every call to _dataCaptureOverlayImpl returns this same
     * object.
     */
    private val dataCaptureOverlay: NativeDataCaptureOverlay = nativeOverlay.asDataCaptureOverlay()

    override fun _impl(): NativeValidationFlowOverlay {
        return nativeOverlay
    }

    override fun _dataCaptureOverlayImpl(): NativeDataCaptureOverlay {
        return dataCaptureOverlay
    }
}
