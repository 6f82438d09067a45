/*
 * Implements the basic overlay proxy on top of a native overlay, which holds all the state. Each
 * call converts Kotlin brushes to native ones, or back, with CoreNativeTypeFactory and forwards
 * the call to the native overlay. The per-label and per-field setters also record the Kotlin label
 * and field in the proxy cache. This lets the listener adapter map native callbacks back to those
 * objects.
 */
package com.belritra.datacapture.label.ui.overlay

import com.belritra.datacapture.core.internal.sdk.CoreNativeTypeFactory
import com.belritra.datacapture.core.internal.sdk.ui.overlay.NativeDataCaptureOverlay
import com.belritra.datacapture.core.ui.style.Brush
import com.belritra.datacapture.label.data.CapturedLabel
import com.belritra.datacapture.label.data.LabelField
import com.belritra.datacapture.label.data.LabelFieldState
import com.belritra.datacapture.label.internal.module.data.NativeCapturedLabel
import com.belritra.datacapture.label.internal.module.data.NativeLabelField
import com.belritra.datacapture.label.internal.module.ui.overlay.NativeLabelCaptureBasicOverlay
import com.belritra.datacapture.tools.internal.sdk.ProxyCache
import com.belritra.datacapture.tools.internal.sdk.globalProxyCache

internal class LabelCaptureBasicOverlayProxyAdapter(
    private val nativeOverlay: NativeLabelCaptureBasicOverlay,
    internal val proxyCache: ProxyCache = globalProxyCache
) : LabelCaptureBasicOverlayProxy {

    /**
     * Computed once, so the same NativeDataCaptureOverlay instance is returned on every call.
     */
    private val dataCaptureOverlayImpl: NativeDataCaptureOverlay =
        nativeOverlay.asDataCaptureOverlay()

    override fun _impl(): NativeLabelCaptureBasicOverlay = nativeOverlay

    override fun _dataCaptureOverlayImpl(): NativeDataCaptureOverlay = dataCaptureOverlayImpl

    override fun setFieldBrush(state: LabelFieldState, brush: Brush?) {
        // A null brush is not converted and reaches the native setter as null.
        val nativeBrush = brush?.let { CoreNativeTypeFactory.convert(it) }
        nativeOverlay.setDefaultFieldBrush(state, nativeBrush)
    }

    override fun getFieldBrush(state: LabelFieldState): Brush? =
        nativeOverlay.getDefaultFieldBrush(state)?.let { CoreNativeTypeFactory.convert(it) }

    override fun getLabelBrush(): Brush? =
        nativeOverlay.getDefaultLabelBrush()?.let { CoreNativeTypeFactory.convert(it) }

    override fun setLabelBrush(labelBrush: Brush?) {
        val nativeBrush = labelBrush?.let { CoreNativeTypeFactory.convert(it) }
        nativeOverlay.setDefaultLabelBrush(nativeBrush)
    }

    override fun setBrushForField(brush: Brush?, field: LabelField, label: CapturedLabel) {
        val nativeBrush = brush?.let { CoreNativeTypeFactory.convert(it) }
        val nativeField = field._impl()
        // Stored under the native field before the native call, so a later brushForField callback
        // for this field can find the caller's LabelField instead of building one.
        proxyCache.put(NativeLabelField::class, null, nativeField, field)
        val nativeLabel = label._impl()
        // Same for the label, keyed by its native CapturedLabel.
        proxyCache.put(NativeCapturedLabel::class, null, nativeLabel, label)
        nativeOverlay.setBrushForField(nativeBrush, nativeField, nativeLabel)
    }

    override fun setBrushForLabel(brush: Brush?, label: CapturedLabel) {
        val nativeBrush = brush?.let { CoreNativeTypeFactory.convert(it) }
        val nativeLabel = label._impl()
        // Only the label is cached here, since no field is involved.
        proxyCache.put(NativeCapturedLabel::class, null, nativeLabel, label)
        nativeOverlay.setBrushForLabel(nativeBrush, nativeLabel)
    }

    override fun getShouldShowScanAreaGuides(): Boolean = nativeOverlay.shouldShowScanAreaGuides

    override fun setShouldShowScanAreaGuides(shouldShow: Boolean) {
        // Written straight through, and getShouldShowScanAreaGuides reads it back from the native
        // overlay.
        nativeOverlay.shouldShowScanAreaGuides = shouldShow
    }
}
