/*
 * Receives callbacks from the native basic overlay and forwards them to a Kotlin
 * LabelCaptureBasicOverlayListener. Each callback first resolves the Kotlin overlay from a weak
 * reference. It then maps the native overlay, label and field to Kotlin objects through the proxy
 * cache and calls the listener. Any brush the listener returns is converted back to a native
 * brush. Once the Kotlin overlay has been garbage collected, brush callbacks return null and taps
 * reach no listener.
 */
package com.belritra.datacapture.label.ui.overlay

import com.belritra.datacapture.core.internal.sdk.CoreNativeTypeFactory
import com.belritra.datacapture.core.internal.sdk.ui.style.NativeBrush
import com.belritra.datacapture.label.BasicOverlayGetter
import com.belritra.datacapture.label.BasicOverlayProvider
import com.belritra.datacapture.label.BasicOverlaySupplier
import com.belritra.datacapture.label.CapturedLabelConverter
import com.belritra.datacapture.label.CapturedLabelConverter2
import com.belritra.datacapture.label.CapturedLabelConverter3
import com.belritra.datacapture.label.FieldConverter
import com.belritra.datacapture.label.data.CapturedLabel
import com.belritra.datacapture.label.data.LabelField
import com.belritra.datacapture.label.internal.module.data.NativeCapturedLabel
import com.belritra.datacapture.label.internal.module.data.NativeLabelField
import com.belritra.datacapture.label.internal.module.ui.overlay.NativeLabelCaptureBasicOverlay
import com.belritra.datacapture.label.internal.module.ui.overlay.NativeLabelCaptureBasicOverlayListener
import com.belritra.datacapture.tools.internal.sdk.ProxyCache
import com.belritra.datacapture.tools.internal.sdk.globalProxyCache

import java.lang.ref.WeakReference

internal class LabelCaptureBasicOverlayListenerReversedAdapter(
    private val listener: LabelCaptureBasicOverlayListener,
    overlay: LabelCaptureBasicOverlay,
    internal val proxyCache: ProxyCache = globalProxyCache
) : NativeLabelCaptureBasicOverlayListener() {

    /**
     * Held weakly so that registering this adapter on the native overlay does not by itself keep
     * the Kotlin overlay reachable.
     */
    private val overlayReference = WeakReference(overlay)

    override fun brushForLabel(
        overlay: NativeLabelCaptureBasicOverlay,
        label: NativeCapturedLabel
    ): NativeBrush? {
        val proxyOverlay = overlayReference.get()
        if (proxyOverlay != null) {
            // Looks up the Kotlin object stored under the native overlay's class and instance. If
            // none is found, it falls back to the given BasicOverlayProvider built from the weakly
            // held overlay, and the result is cast to LabelCaptureBasicOverlay.
            val labelCaptureBasicOverlay = proxyCache.getOrPut(
                NativeLabelCaptureBasicOverlay::class, null, overlay, BasicOverlayProvider(proxyOverlay)
            ) as LabelCaptureBasicOverlay
            // Labels registered by setBrushForLabel or setBrushForField are stored under this same
            // native key, so the listener can receive the very instance the caller passed in.
            val capturedLabel = proxyCache.getOrPut(
                NativeCapturedLabel::class, null, label, CapturedLabelConverter2(label)
            ) as CapturedLabel
            val brush = listener.brushForLabel(labelCaptureBasicOverlay, capturedLabel)
            if (brush != null) {
                // Only a non-null listener brush is converted; a null from the listener is
                // returned to the native overlay as null.
                return CoreNativeTypeFactory.convert(brush)
            }
        }
        return null
    }

    override fun brushForField(
        overlay: NativeLabelCaptureBasicOverlay,
        field: NativeLabelField,
        label: NativeCapturedLabel
    ): NativeBrush? {
        val proxyOverlay = overlayReference.get()
        if (proxyOverlay != null) {
            val labelCaptureBasicOverlay = proxyCache.getOrPut(
                NativeLabelCaptureBasicOverlay::class, null, overlay, BasicOverlaySupplier(proxyOverlay)
            ) as LabelCaptureBasicOverlay
            // The field lookup mirrors the label lookup and is keyed by NativeLabelField and the
            // native field.
            val labelField = proxyCache.getOrPut(
                NativeLabelField::class, null, field, FieldConverter(field)
            ) as LabelField
            val capturedLabel = proxyCache.getOrPut(
                NativeCapturedLabel::class, null, label, CapturedLabelConverter(label)
            ) as CapturedLabel
            val brush = listener.brushForField(labelCaptureBasicOverlay, labelField, capturedLabel)
            if (brush != null) {
                return CoreNativeTypeFactory.convert(brush)
            }
        }
        // Also reached when the Kotlin overlay is gone, in which case the listener is never asked.
        return null
    }

    override fun onLabelTapped(
        overlay: NativeLabelCaptureBasicOverlay,
        label: NativeCapturedLabel
    ) {
        val proxyOverlay = overlayReference.get()
        if (proxyOverlay != null) {
            val labelCaptureBasicOverlay = proxyCache.getOrPut(
                NativeLabelCaptureBasicOverlay::class, null, overlay, BasicOverlayGetter(proxyOverlay)
            ) as LabelCaptureBasicOverlay
            val capturedLabel = proxyCache.getOrPut(
                NativeCapturedLabel::class, null, label, CapturedLabelConverter3(label)
            ) as CapturedLabel
            // Tap callbacks return nothing, so a collected overlay just means this call is
            // skipped.
            listener.onLabelTapped(labelCaptureBasicOverlay, capturedLabel)
        }
    }
}
