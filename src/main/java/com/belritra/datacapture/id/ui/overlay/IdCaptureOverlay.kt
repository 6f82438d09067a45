/*
 * Public overlay for ID capture that forwards its overlay API to a native overlay through
 * IdCaptureOverlayProxy delegation. newInstance first checks that the mode and view share a data
 * capture context. It then builds a native overlay for the mode and adds it to the view when one
 * is given. The companion also exposes default brushes and layout styles taken from the native
 * overlay, with deprecated constant fields kept alongside the functions.
 */
package com.belritra.datacapture.id.ui.overlay

import com.belritra.datacapture.core.internal.sdk.annotations.Mockable
import com.belritra.datacapture.core.internal.sdk.extensions.of
import com.belritra.datacapture.core.internal.sdk.ui.overlay.checkAttachedToSameDataCaptureContext
import com.belritra.datacapture.core.ui.DataCaptureView
import com.belritra.datacapture.core.ui.overlay.DataCaptureOverlay
import com.belritra.datacapture.core.ui.style.Brush
import com.belritra.datacapture.id.capture.IdCapture
import com.belritra.datacapture.id.internal.module.ui.NativeIdCaptureOverlay
import com.belritra.datacapture.id.ui.IdLayoutLineStyle
import com.belritra.datacapture.id.ui.IdLayoutStyle

@Mockable
class IdCaptureOverlay(
    impl: NativeIdCaptureOverlay
) :
    DataCaptureOverlay, IdCaptureOverlayProxy by IdCaptureOverlayProxyAdapter(impl) {

    /**
     * Private path used by newInstance, creating the native overlay from the mode's internal
     * implementation.
     */
    private constructor(idCapture: IdCapture) : this(NativeIdCaptureOverlay.create(idCapture._impl()))

    companion object {

        @JvmStatic
        fun newInstance(mode: IdCapture, view: DataCaptureView?): IdCaptureOverlay {
            // The check runs before any overlay is created, and the lambda supplies its failure
            // message.
            mode.checkAttachedToSameDataCaptureContext(view) {
                "This overlay's mode and view are attached to different data capture contexts!"
            }
            return IdCaptureOverlay(mode).apply {
                // With a null view the overlay is created but not attached, so the caller has to
                // add it to a view itself.
                view?.addOverlay(this)
            }
        }

        // Each deprecated constant is evaluated once, when the companion is initialised, so it
        // keeps a single Brush. The matching function calls Brush.of again on every call.
        @Deprecated("Use defaultLocalizedBrush() instead.")
        @JvmField
        val DEFAULT_LOCALIZED_BRUSH: Brush = defaultLocalizedBrush()

        @Deprecated("Use defaultRejectedBrush() instead.")
        @JvmField
        val DEFAULT_REJECTED_BRUSH: Brush = defaultRejectedBrush()

        @Deprecated("Use defaultCapturedBrush() instead.")
        @JvmField
        val DEFAULT_CAPTURED_BRUSH: Brush = defaultCapturedBrush()

        @JvmStatic
        fun defaultLocalizedBrush(): Brush = Brush.of(NativeIdCaptureOverlay.defaultLocalizedBrush())

        @JvmStatic
        fun defaultRejectedBrush(): Brush = Brush.of(NativeIdCaptureOverlay.defaultRejectedBrush())

        @JvmStatic
        fun defaultCapturedBrush(): Brush = Brush.of(NativeIdCaptureOverlay.defaultCapturedBrush())

        @JvmStatic
        fun defaultIdLayoutStyle(): IdLayoutStyle = NativeIdCaptureOverlay.defaultIdLayoutStyle()

        @JvmStatic
        fun defaultIdLayoutLineStyle(): IdLayoutLineStyle = NativeIdCaptureOverlay.defaultIdLayoutLineStyle()
    }
}
