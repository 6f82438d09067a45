package com.belritra.datacapture.id.ui.overlay

import com.belritra.datacapture.core.internal.sdk.ui.overlay.NativeDataCaptureOverlay
import com.belritra.datacapture.core.ui.style.Brush
import com.belritra.datacapture.id.internal.module.ui.NativeIdCaptureOverlay
import com.belritra.datacapture.id.ui.IdLayoutLineStyle
import com.belritra.datacapture.id.ui.IdLayoutStyle
import com.belritra.datacapture.id.ui.TextHintPosition
import com.belritra.datacapture.tools.internal.sdk.NativeImpl
import com.belritra.datacapture.tools.internal.sdk.ProxyAdapter

/**
 * Contract mirrored by the adapter: the ID-capture overlay's brushes, layout styles and text hints,
 * each kept by the native overlay.
 */
@ProxyAdapter(NativeIdCaptureOverlay::class)
interface IdCaptureOverlayProxy {

    fun _dataCaptureOverlayImpl(): NativeDataCaptureOverlay

    @NativeImpl
    fun _impl(): NativeIdCaptureOverlay

    var capturedBrush: Brush

    var idLayoutLineStyle: IdLayoutLineStyle

    var idLayoutStyle: IdLayoutStyle

    var localizedBrush: Brush

    var rejectedBrush: Brush

    var showTextHints: Boolean

    var textHintPosition: TextHintPosition

    fun setBackSideTextHint(text: String)

    fun setFrontSideTextHint(text: String)
}
