/*
 * Wraps a native ID capture overlay and exposes its settings through the IdCaptureOverlayProxy
 * interface, keeping no overlay state of its own. Every property read and write goes straight to
 * the native object, so values always reflect the current native settings. Brush properties pass
 * through CoreNativeTypeFactory.convert in both directions. Layout styles, the text hint position
 * and the hint flag pass through unchanged.
 */
package com.belritra.datacapture.id.ui.overlay

import com.belritra.datacapture.core.internal.sdk.CoreNativeTypeFactory
import com.belritra.datacapture.core.internal.sdk.ui.overlay.NativeDataCaptureOverlay
import com.belritra.datacapture.core.ui.style.Brush
import com.belritra.datacapture.id.internal.module.ui.NativeIdCaptureOverlay
import com.belritra.datacapture.id.ui.IdLayoutLineStyle
import com.belritra.datacapture.id.ui.IdLayoutStyle
import com.belritra.datacapture.id.ui.TextHintPosition
import com.belritra.datacapture.tools.internal.sdk.ProxyCache
import com.belritra.datacapture.tools.internal.sdk.getGlobalProxyCache

internal class IdCaptureOverlayProxyAdapter(
    private val _NativeIdCaptureOverlay: NativeIdCaptureOverlay,
    internal val proxyCache: ProxyCache = getGlobalProxyCache()
) : IdCaptureOverlayProxy {

    /**
     * Fetched once at construction, so each call to _dataCaptureOverlayImpl returns the same base
     * overlay object instead of asking the native side again.
     */
    private val dataCaptureOverlayImpl: NativeDataCaptureOverlay =
        _NativeIdCaptureOverlay.asDataCaptureOverlay()

    override fun _dataCaptureOverlayImpl(): NativeDataCaptureOverlay = dataCaptureOverlayImpl

    override fun _impl(): NativeIdCaptureOverlay = _NativeIdCaptureOverlay

    /**
     * The setter converts the Brush to its native form before storing it. The getter converts the
     * native brush back on every read. The localized and rejected brushes below follow the same
     * pattern.
     */
    override var capturedBrush: Brush
        get() =
            CoreNativeTypeFactory.convert(_NativeIdCaptureOverlay.capturedBrush)
        set(value) =
            _NativeIdCaptureOverlay.setCapturedBrush(CoreNativeTypeFactory.convert(value))

    override var idLayoutLineStyle: IdLayoutLineStyle
        get() =
            _NativeIdCaptureOverlay.idLayoutLineStyle
        set(value) =
            _NativeIdCaptureOverlay.setIdLayoutLineStyle(value)

    override var idLayoutStyle: IdLayoutStyle
        get() =
            _NativeIdCaptureOverlay.idLayoutStyle
        set(value) =
            _NativeIdCaptureOverlay.setIdLayoutStyle(value)

    override var localizedBrush: Brush
        get() =
            CoreNativeTypeFactory.convert(_NativeIdCaptureOverlay.localizedBrush)
        set(value) =
            _NativeIdCaptureOverlay.setLocalizedBrush(CoreNativeTypeFactory.convert(value))

    override var rejectedBrush: Brush
        get() =
            CoreNativeTypeFactory.convert(_NativeIdCaptureOverlay.rejectedBrush)
        set(value) =
            _NativeIdCaptureOverlay.setRejectedBrush(CoreNativeTypeFactory.convert(value))

    override var showTextHints: Boolean
        get() =
            _NativeIdCaptureOverlay.showTextHints
        set(value) =
            _NativeIdCaptureOverlay.setShowTextHints(value)

    override var textHintPosition: TextHintPosition
        get() =
            _NativeIdCaptureOverlay.textHintPosition
        set(value) =
            _NativeIdCaptureOverlay.setTextHintPosition(value)

    /**
     * The text is passed on without a matching getter, so this adapter cannot read the current
     * hint back. The front-side setter below works the same way.
     */
    override fun setBackSideTextHint(text: String) {
        _NativeIdCaptureOverlay.setBackSideTextHint(text)
    }

    override fun setFrontSideTextHint(text: String) {
        _NativeIdCaptureOverlay.setFrontSideTextHint(text)
    }
}
