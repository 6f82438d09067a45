/*
 * Wraps a native advanced label overlay behind LabelCaptureAdvancedOverlayProxy. It hands out the
 * native object and forwards the scan-area-guides flag straight to it, keeping no copy of its own.
 */
package com.belritra.datacapture.label.ui.overlay

import com.belritra.datacapture.core.internal.sdk.ui.overlay.NativeDataCaptureOverlay
import com.belritra.datacapture.label.internal.module.ui.overlay.NativeLabelCaptureAdvancedOverlay
import com.belritra.datacapture.tools.internal.sdk.ProxyCache
import com.belritra.datacapture.tools.internal.sdk.globalProxyCache

internal class LabelCaptureAdvancedOverlayProxyAdapter(
    private val nativeOverlay: NativeLabelCaptureAdvancedOverlay,
    internal val proxyCache: ProxyCache = globalProxyCache
) : LabelCaptureAdvancedOverlayProxy {

    /**
     * Obtained once at construction, so every _dataCaptureOverlayImpl call returns this same
     * instance.
     */
    private val dataCaptureOverlayImpl: NativeDataCaptureOverlay =
        nativeOverlay.asDataCaptureOverlay()

    override fun _impl(): NativeLabelCaptureAdvancedOverlay = nativeOverlay

    override var shouldShowScanAreaGuides: Boolean
        /** @suppress */
        get() = nativeOverlay.shouldShowScanAreaGuides
        /** @suppress */
        set(value) {
            // Writes through at once, and the getter re-reads the native value on each access.
            nativeOverlay.shouldShowScanAreaGuides = value
        }

    override fun _dataCaptureOverlayImpl(): NativeDataCaptureOverlay = dataCaptureOverlayImpl
}
